/*
 * Retrofit declarations for account changes: a multipart upload of a photo file as the part
 * "foto", and a JSON edit of a Usuario. Each sends the caller's token as the Authorization header
 * and answers through its Callback.
 */
package mx.com.beltalio.yipsyandroid.APIs;

import mx.com.beltalio.yipsyandroid.Models.Usuario;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

public interface ApiCuenta {

    @Multipart
    @POST("/api/ApiLibrary/SubirFotoMovil")
    void subirFotoUsuario(@Header("Authorization") String token, @Part("foto") TypedFile  typedFile, Callback<String> response);

    @POST("/api/Cuenta/EditarUsuario")
    void editarUsuario(@Header("Authorization") String token, @Body Usuario usuario, Callback<Usuario> response);
}
