/*
 * Answers three lookup events from the shared bus by requesting a Municipio list, an Estado list
 * or a Destacados object and posting the result back as the matching End event. Every handler
 * follows the same sequence: build a RestAdapter on ClsConexion.getBaseUrl, create the ApiData
 * proxy, call the API method with only a callback, then post the data on success or the
 * RetrofitError on failure.
 */
package mx.com.beltalio.yipsyandroid.Providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.APIs.ApiData;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsConexion;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.Destacados;
import mx.com.beltalio.yipsyandroid.Models.Estado;
import mx.com.beltalio.yipsyandroid.Models.Municipio;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsData {
    private Context context;

    public ClsData(Context context) {
        this.context = context;
        // Registration happens at construction, so the handlers fire only for events posted after
        // an instance exists. Otto does not replay earlier events to a new subscriber.
        ClsBus.getInstance().register(this);
    }

    @Subscribe
    public void obtenerMunicipios(ClsEventos.ObtenerMunicipiosCall call) {
        SharedPreferences sp = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String AccessToken = "Bearer " + sp.getString("AccessToken", null);

        // A fresh adapter and proxy are built for every event rather than kept in a field, so each
        // request uses whatever getBaseUrl returns at that moment.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ClsConexion.getBaseUrl())
                .build();

        ApiData apiData = restAdapter.create(ApiData.class);
        // The call is asynchronous: this method returns before the response arrives, and
        // subscribers learn the result only from the posted ObtenerMunicipiosEnd.
        apiData.obtenerMunicipios(new Callback<ArrayList<Municipio>>() {
            @Override
            public void success(ArrayList<Municipio> municipios, Response response) {
                ClsBus.getInstance().post(new ClsEventos.ObtenerMunicipiosEnd(municipios));
            }

            @Override
            public void failure(RetrofitError error) {
                ClsBus.getInstance().post(new ClsEventos.ObtenerMunicipiosEnd(error));
            }
        });
    }

    @Subscribe
    public void obtenerEstados(ClsEventos.ObtenerEstadosCall call) {
        SharedPreferences sp = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String AccessToken = "Bearer " +sp.getString("AccessToken",null);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ClsConexion.getBaseUrl())
                .build();

        ApiData apiData = restAdapter.create(ApiData.class);
        apiData.obtenerEstados(new Callback<ArrayList<Estado>>() {
            @Override
            public void success(ArrayList<Estado> estados, Response response) {
                ClsBus.getInstance().post(new ClsEventos.ObtenerEstadosEnd(estados));
            }

            @Override
            public void failure(RetrofitError error) {
                ClsBus.getInstance().post(new ClsEventos.ObtenerEstadosEnd(error));
            }
        });
    }

    @Subscribe
    public void obtenerDestacados(ClsEventos.ObtenerDestacadosCall call) {
        SharedPreferences sp = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String AccessToken = "Bearer " +sp.getString("AccessToken",null);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ClsConexion.getBaseUrl())
                .build();

        ApiData apiData = restAdapter.create(ApiData.class);
        // Unlike the two list lookups, this callback expects a single Destacados, so the response
        // body must be a JSON object rather than an array.
        apiData.obtenerDestacados(new Callback<Destacados>() {
            @Override
            public void success(Destacados destacados, Response response) {
                ClsBus.getInstance().post(new ClsEventos.ObtenerDestacadosEnd(destacados));
            }

            @Override
            public void failure(RetrofitError error) {
                // Failure posts the same event type as success, so a subscriber must tell the two
                // cases apart by what the event holds.
                ClsBus.getInstance().post(new ClsEventos.ObtenerDestacadosEnd(error));
            }
        });
    }
}
