/*
 * Retrofit declarations for checking, adding and removing a favorite, keyed by user id and
 * property id. The check and the removal pass both ids as query parameters of a GET, the insertion
 * posts a Favorito body, and every reply is read as a Favorito for the Callback.
 */
package mx.com.beltalio.yipsyandroid.APIs;

import mx.com.beltalio.yipsyandroid.Models.Favorito;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiFavorito {
    @GET("/api/Favorito/VerficarFavorito")
    void verificarFavorito(@Header("Authorization") String tipo, @Query("idUsuario") int idUsuario, @Query("idPropiedad") int idPropiedad, Callback<Favorito> response);

    @POST("/api/Favorito/InsertarFavorito")
    void insertarFavorito(@Header("Authorization") String tipo, @Body Favorito favorito, Callback<Favorito> response);

    @GET("/api/Favorito/EliminarFavorito")
    void eliminarFavorito(@Header("Authorization") String tipo, @Query("idUsuario") int idUsuario, @Query("idPropiedad") int idPropiedad, Callback<Favorito> response);
}
