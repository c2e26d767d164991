/*
 * Serves three favourite events from the shared bus: one request sends a Favorito object, and the
 * other two send a user id and a property id taken from the event. Each handler reads the saved
 * token from the "Yipsy" preferences and builds a RestAdapter on ClsConexion.getBaseUrl. It then
 * calls ApiFavorito and posts the matching End event with either the returned Favorito or the
 * RetrofitError.
 */
package mx.com.beltalio.yipsyandroid.Providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import mx.com.beltalio.yipsyandroid.APIs.ApiFavorito;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsConexion;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.Favorito;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsFavorito {
    private Context context;
    /**
     * These three fields are public and static, so one value is shared by every instance and any
     * class can change it; they start as false, 0 and 0.
     */
    public static boolean inicioSesion = false;
    public static int id = 0;
    public static int accionBotonFavorito = 0;

    public ClsFavorito(Context context) {
        this.context = context;
        ClsBus.getInstance().register(this);
    }

    @Subscribe
    public void insertarFavorito(final ClsEventos.InsertarFavoritoCall call) {
        SharedPreferences sp = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        // A missing token yields the header text "Bearer null".
        String token = "Bearer " + sp.getString("AccessToken", null);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ClsConexion.getBaseUrl())
                .build();

        ApiFavorito apiFavorito = restAdapter.create(ApiFavorito.class);

        // Sends the event's Favorito exactly as it arrives; nothing here checks its contents
        // first.
        apiFavorito.insertarFavorito(token, call.getFavorito(), new Callback<Favorito>() {
            @Override
            public void success(Favorito favorito, Response response) {
                ClsBus.getInstance().post(new ClsEventos.InsertarFavoritoEnd(favorito));
            }

            @Override
            public void failure(RetrofitError error) {
                ClsBus.getInstance().post(new ClsEventos.InsertarFavoritoEnd(error));
            }
        });
    }

    @Subscribe
    public void eliminarFavorito(final ClsEventos.EliminarFavoritoCall call) {
        SharedPreferences sp = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String token = "Bearer " + sp.getString("AccessToken", null);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ClsConexion.getBaseUrl())
                .build();

        ApiFavorito apiFavorito = restAdapter.create(ApiFavorito.class);

        // Deletion is addressed by two ids rather than by a Favorito object, so the event must
        // carry both the user id and the property id.
        apiFavorito.eliminarFavorito(token, call.getIdUsuario(), call.getIdPropiedad(), new Callback<Favorito>() {
            @Override
            public void success(Favorito favorito, Response response) {
                ClsBus.getInstance().post(new ClsEventos.EliminarFavoritoEnd(favorito));
            }

            @Override
            public void failure(RetrofitError error) {
                ClsBus.getInstance().post(new ClsEventos.EliminarFavoritoEnd(error));
            }
        });
    }

    @Subscribe
    public void verificarFavorito(final ClsEventos.VerificarFavoritoCall call) {
        SharedPreferences sp = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String token = "Bearer " + sp.getString("AccessToken", null);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ClsConexion.getBaseUrl())
                .build();

        ApiFavorito apiFavorito = restAdapter.create(ApiFavorito.class);

        // Takes the same two ids as eliminarFavorito, and its answer reaches subscribers only
        // through VerificarFavoritoEnd.
        apiFavorito.verificarFavorito(token, call.getIdUsuario(), call.getIdPropiedad(), new Callback<Favorito>() {
            @Override
            public void success(Favorito favorito, Response response) {
                ClsBus.getInstance().post(new ClsEventos.VerificarFavoritoEnd(favorito));
            }

            @Override
            public void failure(RetrofitError error) {
                // A network error or a non-2xx status both land here, so the End event carries the
                // RetrofitError instead of a Favorito.
                ClsBus.getInstance().post(new ClsEventos.VerificarFavoritoEnd(error));
            }
        });
    }
}
