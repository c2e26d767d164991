/*
 * Shows a reservation's total and lets the user choose how to pay for it. The reservation arrives
 * as JSON in the "Reserva" extra. The two card options pass it on to DatosTarjetaActivity with a
 * type code, while the OXXO and SPEI options build a request and post it on the shared event bus.
 * The replies come back as PagarOXXOEnd and PagarSPEIEnd events to the two subscriber methods,
 * which close the progress dialog the request opened and show a message. The activity is on the
 * bus from onCreate to onDestroy, and the dialog field is shared between each request and its
 * reply.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Models.PeticionOXXO;
import mx.com.beltalio.yipsyandroid.Models.PeticionSPEI;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MetodosPagoActivity extends AppCompatActivity {

    @Bind(R.id.lblTitulo) TextView lblTitulo;
    @Bind(R.id.lblDias) TextView lblDias;
    @Bind(R.id.lblTotal) TextView lblTotal;
    @Bind(R.id.lblTituloVisMaster) TextView lblTituloVisMaster;
    @Bind(R.id.lblTituloAmerican) TextView lblTituloAmerican;
    @Bind(R.id.lblOXXO) TextView lblOXXO;
    @Bind(R.id.toolbar) Toolbar toolbar;
    /**
     * Set once by inicializar. When the intent carries no extras it is a freshly constructed
     * Reservacion.
     */
    Reservacion reservacion;
    /**
     * Opened by each OXXO or SPEI click and dismissed by the matching reply handler. It stays null
     * until the first such click.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metodos_pago);
        // Must run before inicializarDrawer and inicializar, because both read the bound toolbar
        // and labels.
        ButterKnife.bind(this);
        inicializarDrawer();
        inicializar();

        // Registrar is called only while ClsProvider reports that it is not yet registered, so
        // reopening this screen does not register again.
        if(!ClsProvider.isRegistrado()){
            ClsProvider.Registrar(this);
        }
        // Reply events reach this screen until onDestroy, also while it is paused. Otto rejects
        // unregistering an object that is not registered, so these two calls must stay paired.
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ClsBus.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Every menu item closes the screen, and that includes the toolbar's up arrow.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that Calligraphy can apply custom fonts to the views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void inicializar (){
        Gson gson = new Gson();
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            reservacion = new Reservacion();
        } else {
            // If extras exist but hold no "Reserva" string, Gson returns null for the null input
            // and reservacion is left null. The total line below then needs a reservation, so
            // callers that pass extras must include this key.
            reservacion = gson.fromJson(extras.getString("Reserva"), Reservacion.class);

        }

        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");
        lblDias.setTypeface(typeBold);
        lblTotal.setTypeface(typeBold);
        lblTitulo.setTypeface(typeBold);
        lblTituloAmerican.setTypeface(typeBold);
        lblTituloVisMaster.setTypeface(typeBold);
        lblOXXO.setTypeface(typeBold);

        // The total is joined to "$" and " MXN" exactly as Java prints the value, with no rounding
        // or thousands separator.
        lblTotal.setText("$"+String.valueOf(reservacion.getTotalReservacion()+ " MXN"));
    }

    private void inicializarDrawer() {


        /** Seteamos el icono para regresar **/
        toolbar.setNavigationIcon(R.drawable.back_android);
        // setSupportActionBar must come before the getSupportActionBar calls below, because
        // getSupportActionBar returns null until a toolbar is set.
        setSupportActionBar(toolbar);
        /** Quitamos el titulo del Toolbar **/
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    /**
     * Shows an alert with a single OK button. A null listener is replaced by one that only
     * dismisses the alert, while a listener that is passed in runs in its place. AlertDialog
     * closes itself after a button's listener runs, so the empty listeners passed on success still
     * close the message.
     */
    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener){
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        if(listener==null){
            listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
        }
        alertDialog.setButton(android.app.AlertDialog.BUTTON_NEUTRAL, "OK", listener);

        alertDialog.show();
    }

    @OnClick(R.id.lytVisaMaster)
    public void lytVisaMasterClick(View view) {
        Gson gson = new Gson();
        Intent intent = new Intent(MetodosPagoActivity.this, DatosTarjetaActivity.class);
        intent.putExtra("Reserva", gson.toJson(reservacion));
        // Both card options send the same reservation JSON; only Tipo differs, with "1" from this
        // layout and "2" from lytAmerican.
        intent.putExtra("Tipo", "1");
        startActivity(intent);
    }
    @OnClick(R.id.lytAmerican)
    public void lytAmericanClick(View view) {
        Gson gson = new Gson();
        Intent intent = new Intent(MetodosPagoActivity.this, DatosTarjetaActivity.class);
        intent.putExtra("Reserva", gson.toJson(reservacion));
        intent.putExtra("Tipo", "2");
        startActivity(intent);
    }
    @OnClick(R.id.lytOXXO)
    public void lytOXXOClick(View view) {

        // The progress dialog is indeterminate and cannot be cancelled, so it stays up until
        // pagoOXXOCompleted dismisses it.
        dialog = ProgressDialog.show(this, "Pago", "Cargando...", true);
        PeticionOXXO peticion = new PeticionOXXO();
        peticion.setUsuario("demo_user");
        // The reservation's holder id, written as text, is sent as the payment reference.
        peticion.setReferencia(String.valueOf(reservacion.getIdHolder()));
        peticion.setDias_vigencia(1);
        peticion.setMonto(reservacion.getTotalReservacion());
        peticion.setUrl_respuesta("http://reservas.example/Data/RecibirNotificacionOXXO");
        // verificarSesion is called here and again for the email, and both results are
        // dereferenced, so a session must exist whenever this option is tapped.
        peticion.setCliente(ClsLogin.verificarSesion(this).getNombre());
        peticion.setFormato("JSON");
        peticion.setEmail(ClsLogin.verificarSesion(this).getCorreo());
        peticion.setSendPDF(true);
        // The answer comes back as PagarOXXOEnd, and only while this activity is registered on
        // the bus.
        ClsBus.getInstance().post(new ClsEventos.PagarOXXOCall(peticion));
    }

    @OnClick(R.id.lytSPEI)
    public void lytSPEIClick(View view) {
        // Same as OXXO: the holder id is the reference, and pagoSPEICompleted closes the dialog.
        dialog = ProgressDialog.show(this, "Pago", "Cargando...", true);
        // Unlike the OXXO request, this one sets only the reference, amount, name and email.
        PeticionSPEI peticion = new PeticionSPEI();
        peticion.setReferencia(String.valueOf(reservacion.getIdHolder()));
        peticion.setMonto(reservacion.getTotalReservacion());
        peticion.setCliente(ClsLogin.verificarSesion(this).getNombre());
        peticion.setEmail(ClsLogin.verificarSesion(this).getCorreo());
        ClsBus.getInstance().post(new ClsEventos.PagarSPEICall(peticion));
    }

    @Subscribe
    public void pagoOXXOCompleted(ClsEventos.PagarOXXOEnd e) {
        // The dialog opened by lytOXXOClick is closed first, however the call ended.
        dialog.dismiss();
        if(e.isSuccess()){
            // If the call succeeds but the response reports an error, the generic error is shown.
            if (!e.getRespuesta().isError()){
                PresentarMensaje("Te hemos enviado un correo con información para completar tu pago.", "Pago con OXXO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error", null);
            }

        }else{
            // On failure only a network error gets its own message; every other kind of error
            // shows the generic one.
            if(e.getError().getKind()== RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error", null);
            }else{
                PresentarMensaje("Ha ocurrido un error.", "Error", null);
            }

        }
    }

    @Subscribe
    public void pagoSPEICompleted(ClsEventos.PagarSPEIEnd e) {
        dialog.dismiss();
        if(e.isSuccess()){
            // On success a second event is posted asking for the email. It carries the CLABE and
            // reference from the reply, together with the session's name and address. Success here
            // depends on isSuccess alone, because this reply has no error flag that is checked.
            ClsBus.getInstance().post(new ClsEventos.EnviarCorreoSPEICall(e.getRespuesta().getClabe(), ClsLogin.verificarSesion(this).getNombre(),
                    ClsLogin.verificarSesion(this).getCorreo(), e.getRespuesta().getReference()));

            PresentarMensaje("Te hemos enviado un correo con información para completar tu pago.", "Transferencia", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

        }else{
            // Failure is handled the same way as in pagoOXXOCompleted: a network error gets its
            // own message and anything else shows the generic one.
            if(e.getError().getKind()== RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error", null);
            }else{
                PresentarMensaje("Ha ocurrido un error.", "Error", null);
            }

        }
    }

}
