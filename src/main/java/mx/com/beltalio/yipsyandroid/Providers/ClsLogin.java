/*
 * Connects login-related bus events to the remote login API, and keeps the saved session in the
 * app's private "Yipsy" preferences. Creating an instance registers it on the shared bus. After
 * that, each posted IngresarCall, RegistrarCall or RecuperarContrasenaCall starts an asynchronous
 * request sent with the stored "AccessToken". Each outcome returns as the matching End event,
 * built from the server's reply or from the RetrofitError. The two static helpers need no
 * instance: one rebuilds the saved user from JSON and the other deletes it.
 */
package mx.com.beltalio.yipsyandroid.Providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import mx.com.beltalio.yipsyandroid.APIs.ApiLogin;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsConexion;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.Usuario;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsLogin {

    private Context context;
    /**
     * Static, so a single value starting at 0 is shared by every instance and every caller in the
     * process.
     */
    public static int accionLogin = 0;

    public ClsLogin(Context context) {

        this.context = context;
        // Registration is what lets the @Subscribe methods below receive events. Each constructed
        // instance is a separate subscriber.
        ClsBus.getInstance().register(this);

    }

    /**
     * Verfica si hay un usuario previamente logeado
     *
     * @return Objeto usuario en caso de haber alguna sesion abierta
     */
    public static Usuario verificarSesion(Context context) {

        Usuario usuario = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);

        //Verificamos si hay o no un usuario existente
        if (sharedPreferences.contains("Usuario")) {

            // The stored value is the user serialized as JSON. Gson returns null for a null string
            // and throws if the text is not valid JSON for Usuario.
            String strUsuario = sharedPreferences.getString("Usuario", null);
            Gson gson = new Gson();
            usuario = gson.fromJson(strUsuario, Usuario.class);

        }

        return usuario;

    }

    /**
     * Remueve el usuario guardado en preferencias para cerrar sesión
     */
    public static void cerrarSesion(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only the "Usuario" entry is removed and "AccessToken" stays. apply() updates the
        // in-memory preferences at once and writes to disk in the background, so a verificarSesion
        // right after this already returns null.
        editor.remove("Usuario");
        editor.apply();

    }

    @Subscribe
    public void ingresar(ClsEventos.IngresarCall ingresarCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        // The token is read on every event rather than cached, so a newly saved token applies to
        // the next request. If the key is absent, getString returns null and the concatenation
        // yields "Bearer null".
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        // A new adapter and API proxy are built per event. The call is asynchronous, so this
        // method returns before the server answers.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiLogin apiLogin = restAdapter.create(ApiLogin.class);
        apiLogin.ingresar(accessToken, ingresarCall.getUsuario(), new Callback<Usuario>() {
            @Override
            public void success(Usuario usuario, Response response) {
                // The returned user is only forwarded. Nothing in this class writes it under
                // "Usuario", so verificarSesion finds it only once other code saves it.
                ClsBus.getInstance().post(new ClsEventos.IngresarEnd(usuario));
            }

            @Override
            public void failure(RetrofitError error) {
                ClsBus.getInstance().post(new ClsEventos.IngresarEnd(error));
            }
        });

    }

    @Subscribe
    public void registrar(ClsEventos.RegistrarCall registrarCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        accessToken = "Bearer " + accessToken;
        final ApiLogin apiLogin = restAdapter.create(ApiLogin.class);
        apiLogin.registrar(accessToken, registrarCall.getUsuario(), new Callback<Usuario>() {
            @Override
            public void success(Usuario usuario, Response response) {
                ClsBus.getInstance().post(new ClsEventos.RegistrarEnd(usuario));
            }

            @Override
            public void failure(RetrofitError error) {
                ClsBus.getInstance().post(new ClsEventos.RegistrarEnd(error));
            }
        });

    }

    @Subscribe
    public void recuperarContrasena(ClsEventos.RecuperarContrasenaCall recuperarContrasenaCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiLogin apiLogin = restAdapter.create(ApiLogin.class);
        apiLogin.recuperarContrasena(accessToken, recuperarContrasenaCall.getUsuario(), new Callback<Usuario>() {
            @Override
            public void success(Usuario usuario, Response response) {
                // The Usuario in the reply is dropped: success posts an end event with no payload,
                // while failure carries the error.
                ClsBus.getInstance().post(new ClsEventos.RecuperarContrasenaEnd());
            }

            @Override
            public void failure(RetrofitError error) {
                ClsBus.getInstance().post(new ClsEventos.RecuperarContrasenaEnd(error));
            }
        });

    }

}
