/*
 * Answers property-listing events from the shared bus by calling the remote property API and
 * posting the results back. The constructor registers the instance. Each handler then reads
 * "AccessToken" from the "Yipsy" preferences, sends it as a "Bearer " header with the event's
 * parameters, and asynchronously posts the matching End event. That event carries either the list
 * of Propiedad objects or the RetrofitError.
 */
package mx.com.beltalio.yipsyandroid.Providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.APIs.ApiPropiedad;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsConexion;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsPropiedad {

    private Context context;

    public ClsPropiedad(Context context) {

        this.context = context;
        // Until this runs, ObtenerPropiedadesCall and ObtenerPropiedadesFavoritoCall events reach
        // no handler in this class.
        ClsBus.getInstance().register(this);

    }

    @Subscribe
    public void obtenerPropiedades(ClsEventos.ObtenerPropiedadesCall obtenerPropiedadesCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        // Read per request, so a token saved after construction is used. A missing key makes the
        // header "Bearer null".
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiPropiedad apiPropiedad = restAdapter.create(ApiPropiedad.class);
        // The filter object from the event is passed through unchanged, and the server interprets
        // it.
        apiPropiedad.obtenerPropiedades(accessToken, obtenerPropiedadesCall.getFiltro(), new Callback<ArrayList<Propiedad>>() {
            @Override
            public void success(ArrayList<Propiedad> propiedades, Response response) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerPropiedadesEnd(propiedades));

            }

            @Override
            public void failure(RetrofitError error) {

                // Network failures, non-2xx statuses and conversion errors all arrive here as one
                // RetrofitError and reuse the same end event type.
                ClsBus.getInstance().post(new ClsEventos.ObtenerPropiedadesEnd(error));

            }
        });

    }

    @Subscribe
    public void obtenerPropiedadesFavorito(ClsEventos.ObtenerPropiedadesFavoritoCall obtenerPropiedadesFavoritoCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiPropiedad apiPropiedad = restAdapter.create(ApiPropiedad.class);
        // Paging is left to the caller: user id, page number and page size go to the server as
        // given, with no checks here for zero or negative values.
        apiPropiedad.obtenerPropiedadesFavorito(accessToken, obtenerPropiedadesFavoritoCall.getIdUsuario(), obtenerPropiedadesFavoritoCall.getPagina(), obtenerPropiedadesFavoritoCall.getCantidad(), new Callback<ArrayList<Propiedad>>() {
            @Override
            public void success(ArrayList<Propiedad> propiedades, Response response) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerPropiedadesFavoritoEnd(propiedades));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerPropiedadesFavoritoEnd(error));

            }
        });

    }

}
