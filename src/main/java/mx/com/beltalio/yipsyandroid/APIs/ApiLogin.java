/*
 * Retrofit declarations for sign-in, registration and password recovery. Each posts a Usuario as
 * the JSON body with the given string as the Authorization header, and hands the server's Usuario
 * reply to the Callback.
 */
package mx.com.beltalio.yipsyandroid.APIs;

import mx.com.beltalio.yipsyandroid.Models.Usuario;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

public interface ApiLogin {
    @POST("/api/Login/Ingresar")
    void ingresar(@Header("Authorization") String tipo, @Body Usuario usuario, Callback<Usuario> response);

    @POST("/api/Login/RegistrarUsuario")
    void registrar(@Header("Authorization") String tipo, @Body Usuario usuario, Callback<Usuario> response);

    @POST("/api/Login/RecuperarContrasena")
    void recuperarContrasena(@Header("Authorization") String tipo, @Body Usuario usuario, Callback<Usuario> response);
}
