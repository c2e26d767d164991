/*
 * Turns two account events posted on the shared bus into Retrofit requests and answers each one
 * with a matching End event. Constructing an instance registers it on the ClsBus singleton. Both
 * handlers send the access token stored in the "Yipsy" preferences as a Bearer header. Success and
 * failure post the same End type, carrying either the result or the RetrofitError.
 */
package mx.com.beltalio.yipsyandroid.Providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import java.io.File;

import mx.com.beltalio.yipsyandroid.APIs.ApiCuenta;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsConexion;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.Usuario;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ClsCuenta {
    private Context context;

    public ClsCuenta(Context context) {
        this.context = context;
        // Otto registers each object separately, so two live instances would both handle every
        // posted call and send each request twice.
        ClsBus.getInstance().register(this);
    }

    @Subscribe
    public void editarUsuario(ClsEventos.EditarUsuarioCall call) {
        SharedPreferences sp = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ClsConexion.getBaseUrl())
                .build();

        // If no token was saved, getString returns null and the header becomes the text "Bearer
        // null".
        String token = "Bearer " + sp.getString("AccessToken", null);
        ApiCuenta apiCuenta = restAdapter.create(ApiCuenta.class);

        apiCuenta.editarUsuario(token, call.getUsuario(), new Callback<Usuario>() {
            @Override
            public void success(Usuario usuario, Response response) {
                ClsBus.getInstance().post(new ClsEventos.EditarUsuarioEnd(usuario));
            }

            @Override
            public void failure(RetrofitError error) {
                ClsBus.getInstance().post(new ClsEventos.EditarUsuarioEnd(error));
            }
        });
    }

    @Subscribe
    public void subirFoto(ClsEventos.SubirFotoUsuarioCall call) {
        SharedPreferences sp = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);

        // The upload uses ClsConexion.getBaseWebUrl, while editarUsuario uses getBaseUrl, so the
        // two requests can go to different hosts.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ClsConexion.getBaseWebUrl())
                .build();

        String token = "Bearer " + sp.getString("AccessToken", null);
        ApiCuenta apiCuenta = restAdapter.create(ApiCuenta.class);

        // The file at the path taken from the event's photo is not checked for existence before it
        // is wrapped.
        TypedFile foto = new TypedFile("multipart/form-data", new File(call.getFoto().getArchivo().getPath()));

        apiCuenta.subirFotoUsuario(token, foto, new Callback<String>() {
            @Override
            public void success(String s, Response response) {
                ClsBus.getInstance().post(new ClsEventos.SubirFotoUsuarioEnd(s));
            }

            @Override
            public void failure(RetrofitError error) {
                ClsBus.getInstance().post(new ClsEventos.SubirFotoUsuarioEnd(error));
            }
        });
    }
}
