/*
 * Retrofit declarations for reference data: lists of Estado and Municipio and one Destacados
 * object, fetched by parameterless GETs that send no Authorization header, with results delivered
 * to each Callback.
 */
package mx.com.beltalio.yipsyandroid.APIs;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Models.Destacados;
import mx.com.beltalio.yipsyandroid.Models.Estado;
import mx.com.beltalio.yipsyandroid.Models.Municipio;

import retrofit.Callback;
import retrofit.http.GET;

public interface ApiData {

    @GET("/api/Data/ObtenerEstados")
    void obtenerEstados(Callback<ArrayList<Estado>> response);

    @GET("/api/Data/ObtenerMunicipios")
    void obtenerMunicipios(Callback<ArrayList<Municipio>> response);

    @GET("/api/Data/ObtenerDestacados")
    void obtenerDestacados(Callback<Destacados> response);
}
