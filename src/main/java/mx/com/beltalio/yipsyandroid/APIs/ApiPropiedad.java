/*
 * Retrofit declarations for property listings: a filtered search that posts a Filtro body, and a
 * paged favorites list for one user where idUsuario, pagina and cantidad travel as query
 * parameters. Both deliver an ArrayList of Propiedad to the Callback.
 */
package mx.com.beltalio.yipsyandroid.APIs;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Models.Filtro;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiPropiedad {
    @POST("/api/Propiedad/ObtenerPropiedades")
    void obtenerPropiedades(@Header("Authorization") String tipo, @Body Filtro filtro, Callback<ArrayList<Propiedad>> response);

    @GET("/api/Propiedad/ObtenerPropiedadesFavorito")
    void obtenerPropiedadesFavorito(@Header("Authorization") String tipo, @Query("idUsuario") int idUsuario, @Query("pagina") int pagina, @Query("cantidad") int cantidad, Callback<ArrayList<Propiedad>> response);
}
