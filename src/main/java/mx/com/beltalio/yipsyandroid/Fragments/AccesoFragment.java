/*
 * Runs the screen for signing in and signing up, either with an email and password or through
 * Facebook. Each path posts a request event on the shared bus, and the fragment waits for the
 * matching result event to dismiss the progress dialog, save the user in preferences, announce
 * LoginEnd and remove itself. The Facebook paths share one callback registered in inicializar,
 * which reads the accion field to tell login from registration. The fragment receives result
 * events only between onResume and onPause, while it is registered on the bus.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.Arrays;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsHelper;
import mx.com.beltalio.yipsyandroid.Models.Usuario;
import mx.com.beltalio.yipsyandroid.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;

public class AccesoFragment extends Fragment {

    @Bind(R.id.lytLogin)
    LinearLayout lytLogin;
    @Bind(R.id.lytRegistro)
    LinearLayout lytRegistro;
    @Bind(R.id.lytLoginV)
    LinearLayout lytLoginV;
    @Bind(R.id.lytRegistroV)
    LinearLayout lytRegistroV;
    @Bind(R.id.txtCorreo)
    EditText txtCorreo;
    @Bind(R.id.txtContrasena)
    EditText txtContrasena;
    @Bind(R.id.txtNombre)
    EditText txtNombre;
    @Bind(R.id.txtCorreoR)
    EditText txtCorreoR;
    @Bind(R.id.txtContrasenaR)
    EditText txtContrasenaR;
    @Bind(R.id.txtContrasenaC)
    EditText txtContrasenaC;
    @Bind(R.id.txtApellidos)
    EditText txtApellidos;

    /**
     * Created anew in each inicializar call. Activity results are forwarded to it so the Facebook
     * callback can run.
     */
    private CallbackManager callbackManager;
    /**
     * Replaced on each button press that starts a request and dismissed when the result or a
     * Facebook failure arrives.
     */
    private ProgressDialog dialog;
    /**
     * Set to 1 by the Facebook login button and 2 by the Facebook registration button. With 0, the
     * success callback does nothing.
     */
    private int accion = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_acceso, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to the screen builds a new callback manager and
        // registers the Facebook callback again.
        inicializar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits delivery of IngresarEnd and
        // RegistrarEnd to the time the fragment is in the foreground.
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the Facebook login screen's result never reaches the callback
        // registered in inicializar.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void inicializar(){
        // The SDK is initialized before the callback manager is created and the LoginManager
        // instance is used.
        FacebookSdk.sdkInitialize(getActivity());
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                final AccessToken accessToken = loginResult.getAccessToken();
                final Profile profile = Profile.getCurrentProfile();

                // Login needs only the Facebook id. It comes from the current profile when one is
                // loaded, or else from the access token.
                if (accion==1) {
                    String id;
                    if (profile != null) {
                        id = Profile.getCurrentProfile().getId();
                    }
                    else{
                        id= accessToken.getUserId();
                    }

                    Usuario usr=new Usuario();
                    usr.setIdFacebook(id);

                    // The server's answer comes back as IngresarEnd, handled in
                    // iniciarSesionCompleted.
                    ClsBus.getInstance().post(new ClsEventos.IngresarCall(usr));
                }
                else if (accion==2){
                    // Registration asks the Graph API for the user's own record to get the email
                    // and names the sign-up needs.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject me, GraphResponse response) {
                            FacebookRequestError error = response.getError();
                            try {
                                if (error == null) {
                                    Usuario usr=new Usuario();

                                    // getString throws JSONException when the response has no
                                    // email, which the catch below turns into the error message.
                                    usr.setCorreo(me.getString("email"));
                                    usr.setIdFacebook(accessToken.getUserId());
                                    if (profile != null) {
                                        usr.setNombre(profile.getFirstName());
                                        usr.setApellidos(profile.getLastName());
                                    }
                                    else{
                                        usr.setNombre(me.getString("first_name"));
                                        usr.setApellidos(me.getString("last_name"));
                                    }

                                    // All four values must be present and non-empty before the
                                    // sign-up is sent. An empty email or name ends here with the
                                    // dialog closed and an error shown.
                                    if (usr.getCorreo()!=null && !usr.getCorreo().isEmpty() &&
                                            usr.getNombre()!=null && !usr.getNombre().isEmpty() &&
                                            usr.getIdFacebook()!=null && !usr.getIdFacebook().isEmpty() &&
                                            usr.getApellidos()!=null && !usr.getApellidos().isEmpty()){
                                        ClsBus.getInstance().post(new ClsEventos.RegistrarCall(usr));
                                    }
                                    else{
                                        dialog.dismiss();
                                        PresentarMensaje("No pudimos conectarnos con Faceboook.", "Error");
                                    }
                                }
                                else {
                                    dialog.dismiss();
                                    PresentarMensaje("No pudimos conectarnos con Faceboook.", "Error");
                                }
                            } catch (JSONException e) {
                                dialog.dismiss();
                                PresentarMensaje("No pudimos conectarnos con Faceboook.", "Error");
                            }
                        }
                    });

                    Bundle parameters = new Bundle();
                    // Lists the fields the Graph API returns, and the callback above reads these
                    // names.
                    parameters.putString("fields", "email,name,last_name,first_name");
                    request.setParameters(parameters);
                    // Runs off the main thread, so onCompleted runs later and the dialog stays up
                    // until then.
                    request.executeAsync();
                }
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook login closes the progress dialog and shows no message.
                dialog.dismiss();
            }

            @Override
            public void onError(FacebookException exception) {
                dialog.dismiss();
                PresentarMensaje("No pudimos conectarnos con Facebook.", "Error");
            }
        });
    }

    private void PresentarMensaje(String mensaje, String titulo){
        // Builds a one-button alert with a neutral OK button that only closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                });

        alertDialog.show();
        // The message view exists only after show, so it is looked up afterwards. setTextSize with
        // a plain number uses scaled pixels, here 25.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(25);
    }

    @OnClick(R.id.btnFacebook)
    public void btnFacebookOnClick(View view) {
        dialog = ProgressDialog.show(getActivity(), "Login",
                "Iniciando sesión...", true);

        // Marks the Facebook callback as a login before the Facebook flow starts.
        accion=1;
        // Logging out first clears the stored access token and profile, so the callback gets a
        // fresh login instead of reusing the earlier session.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile", "email"));
    }

    @OnClick(R.id.btnFacebookR)
    public void btnFacebookROnClick(View view) {
        dialog = ProgressDialog.show(getActivity(), "Registro",
                "Registrando...", true);

        // Unlike the login button, this path does not log out, so an existing Facebook session may
        // be reused.
        accion=2;
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile", "email"));
    }

    @OnClick(R.id.btnEntrar)
    public void btnEntrarClick(View view){
        String correo=txtCorreo.getText().toString();
        // The password is hashed before the check, but the check below uses the typed text,
        // because the hash of an empty string is still 64 characters long.
        String contrasena=ClsHelper.ObtenerSha256(txtContrasena.getText().toString());

        if (!correo.isEmpty() && !txtContrasena.getText().toString().isEmpty()){

            dialog = ProgressDialog.show(getActivity(), "Login",
                    "Iniciando sesión...", true);

            Usuario usr=new Usuario();
            usr.setCorreo(correo);
            usr.setContrasena(contrasena);

            // Only the email and the hashed password go to the server. The reply arrives as
            // IngresarEnd.
            ClsBus.getInstance().post(new ClsEventos.IngresarCall(usr));
        }
        else{
            PresentarMensaje("Verifica que los datos estén completos.", "Datos faltantes");
        }
    }

    @OnClick(R.id.btnRegistrar)
    public void btnRegistrarOnClick(View view){
        Usuario usr=new Usuario();

        // The two password fields are compared first. Two empty fields count as equal, pass this
        // check and are then stopped by the completeness check below.
        if (txtContrasenaR.getText().toString().equals(txtContrasenaC.getText().toString())){

            usr.setCorreo(txtCorreoR.getText().toString());
            usr.setNombre(txtNombre.getText().toString());
            usr.setApellidos(txtApellidos.getText().toString());
            usr.setContrasena(ClsHelper.ObtenerSha256(txtContrasenaR.getText().toString()));

            // The typed password is checked, as its hash is never empty.
            if (!usr.getCorreo().isEmpty() && !usr.getNombre().isEmpty() &&
                    !usr.getApellidos().isEmpty() &&
                    !txtContrasenaR.getText().toString().isEmpty()){

                dialog = ProgressDialog.show(getActivity(), "Registro",
                        "Registrando...", true);

                // The reply arrives as RegistrarEnd, handled in crearUsuarioCompleted.
                ClsBus.getInstance().post(new ClsEventos.RegistrarCall(usr));
            }
            else{
                PresentarMensaje("Verifica que los datos esten completos.", "Datos faltantes");
            }
        }
        else{
            PresentarMensaje("Las contraseñas no coinciden.", "Error");
        }
    }

    @OnClick(R.id.lblOlvidar)
    public void lblOlvidarClick(View view){
        OlvidarContrasenaFragment dialogFragment = new OlvidarContrasenaFragment();
        dialogFragment.show(getFragmentManager(), "OlvidarContrasena");
    }

    @OnClick(R.id.btnLogin)
    public void lytLoginClick(View view){
        // Highlights the login tab, clears the other tab, and shows the login form. GONE removes
        // the registration form from the layout, so it takes no space.
        lytLogin.setBackgroundColor(getResources().getColor(R.color.negroTrans));
        lytRegistro.setBackgroundColor(Color.TRANSPARENT);
        lytLoginV.setVisibility(View.VISIBLE);
        lytRegistroV.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnRegistro)
    public void lytRegistroClick(View view){
        // Mirrors lytLoginClick, with the registration tab and form shown and the login ones
        // hidden.
        lytRegistro.setBackgroundColor(getResources().getColor(R.color.negroTrans));
        lytLogin.setBackgroundColor(Color.TRANSPARENT);
        lytRegistroV.setVisibility(View.VISIBLE);
        lytLoginV.setVisibility(View.GONE);
    }

    @Subscribe
    public void iniciarSesionCompleted(ClsEventos.IngresarEnd end){
        // dialog is expected to be set by the button that started the request, since this line
        // does not check it for null.
        dialog.dismiss();

        // A success with no user means the server found no match for the credentials, so it gets
        // the same message as a rejected request.
        if (end.isSuccess()){
            if (end.getUsuario()!=null){
                Gson gson=new Gson();
                SharedPreferences prefs = getActivity().getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putString("Usuario", gson.toJson(end.getUsuario()));
                // commit writes synchronously, so any LoginEnd subscriber that reads the Usuario
                // preference finds the new user.
                prefsEditor.commit();

                Toast.makeText(getActivity(), "¡Bienvenido " + end.getUsuario().getNombre() + "!", Toast.LENGTH_LONG).show();
                ClsBus.getInstance().post(new ClsEventos.LoginEnd());
                // Removes this fragment through the activity's fragment manager once the user is
                // saved.
                getActivity().getFragmentManager().beginTransaction().remove(this).commit();
            }
            else{
                PresentarMensaje("Verifica que tus datos sean correctos.", "Datos incorrectos");
            }
        }
        else{
            // Only a network failure gets the no-internet message. Every other failure kind is
            // reported as wrong credentials.
            if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            } else {
                PresentarMensaje("Verifica que tus datos sean correctos.", "Datos incorrectos");
            }
        }
    }

    /**
     * Follows the same steps as iniciarSesionCompleted, but checks dialog for null first and
     * clears all stored preferences before saving the new user.
     */
    @Subscribe
    public void crearUsuarioCompleted(ClsEventos.RegistrarEnd end){
        if (dialog!=null)
            dialog.dismiss();

        if (end.isSuccess()){
            if (end.getUsuario()!=null){
                Gson gson=new Gson();
                SharedPreferences prefs = getActivity().getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = prefs.edit();
                // clear removes every earlier key in the Yipsy preferences, while the login path
                // keeps them and only overwrites Usuario.
                prefsEditor.clear();
                prefsEditor.putString("Usuario", gson.toJson(end.getUsuario()));
                prefsEditor.commit();

                Toast.makeText(getActivity(), "¡Bienvenido " + end.getUsuario().getNombre() + "!", Toast.LENGTH_LONG).show();
                ClsBus.getInstance().post(new ClsEventos.LoginEnd());
                getActivity().getFragmentManager().beginTransaction().remove(this).commit();
            }
            else{
                // A success with no user is reported as an email already in use, which is the same
                // message as for any failure other than a network one.
                PresentarMensaje("Ese correo ya esta en uso.", "Error");
                dialog.dismiss();
            }
        }
        else{
            if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            } else {
                PresentarMensaje("Ese correo ya esta en uso.", "Error");
                dialog.dismiss();
            }
        }
    }
}
