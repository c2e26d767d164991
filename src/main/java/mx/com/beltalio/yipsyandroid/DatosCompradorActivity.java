/*
 * Collects a buyer's name, address and phone for a reservation and runs a two-step card payment
 * through the event bus in ClsBus, with replies received by the @Subscribe methods. inicializar
 * restores the card request and reservation from JSON extras, shows the total and asks for the
 * list of states, which LeerCiudadesCompleted puts in the spinner. btnPagarClick checks the form,
 * copies it into peticionTarjeta and posts PagarTarjetaCall. pagoTarjetaCompleted reports a
 * refusal or posts RealizarPagoCall, and realizarPagoCompleted reports the result. The single
 * dialog field is shown by each request and dismissed by a later reply handler.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Models.Estado;
import mx.com.beltalio.yipsyandroid.Models.PeticionTarjeta;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Models.RespuestaTarjeta;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DatosCompradorActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Arrives pre-filled from the extras and receives the buyer and shipping fields in
     * btnPagarClick before being posted.
     */
    PeticionTarjeta peticionTarjeta;
    /**
     * Only read for the total shown on the label and the pay button.
     */
    Reservacion reservacion;
    /**
     * inicializar and btnPagarClick each replace this with a new progress dialog, and the reply
     * handler for that request dismisses it.
     */
    private ProgressDialog dialog;

    @Bind(R.id.txtTelefono)
    TextView txtTelefono;
    @Bind(R.id.txtCodigoPais)
    TextView txtCodigoPais;
    @Bind(R.id.btnPagar)
    Button btnPagar;
    @Bind(R.id.spinEstado)
    Spinner spinEstado;
    @Bind(R.id.lblPais)
    TextView lblPais;
    @Bind(R.id.txtPais)
    EditText txtPais;
    @Bind(R.id.lblTitulo)
    TextView lblTitulo;
    @Bind(R.id.lblNombre)
    TextView lblNombre;
    @Bind(R.id.lblDias)
    TextView lblDias;
    @Bind(R.id.lblTotal)
    TextView lblTotal;
    @Bind(R.id.lblApellidoP)
    TextView lblApellidoP;
    @Bind(R.id.lblApellidoM)
    TextView lblApellidoM;
    @Bind(R.id.lblCodigoTelefono)
    TextView lblCodigoTelefono;
    @Bind(R.id.lblCalle)
    TextView lblCalle;
    @Bind(R.id.lblCP)
    TextView lblCP;
    @Bind(R.id.lblCiudad)
    TextView lblCiudad;
    @Bind(R.id.lblEstado)
    TextView lblEstado;
    @Bind(R.id.txtNombre)
    EditText txtNombre;
    @Bind(R.id.txtApellidoP)
    EditText txtApellidoP;
    @Bind(R.id.txtApellidoM)
    EditText txtApellidoM;
    @Bind(R.id.txtCalle)
    EditText txtCalle;
    @Bind(R.id.txtCP)
    EditText txtCP;
    @Bind(R.id.txtCiudad)
    EditText txtCiudad;

    /**
     * Backing list for the state spinner; the same instance is cleared and refilled when states
     * arrive.
     */
    List<Estado> estados;
    ArrayAdapter adapterEstado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datos_comprador);
        // Views are bound right after the layout is set and before inicializarDrawer and
        // inicializar, which both use the bound fields.
        ButterKnife.bind(this);
        // Registrar is called only when isRegistrado returns false.
        if (!ClsProvider.isRegistrado()) {
            ClsProvider.Registrar(this);
        }
        // Registered until onDestroy, so a reply that arrives while the screen is paused still
        // closes its progress dialog.
        ClsBus.getInstance().register(this);
        inicializarDrawer();
        inicializar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no reply handler runs on this activity after
        // it is destroyed.
        ClsBus.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the toolbar's up arrow enabled in inicializarDrawer, closes
        // this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void inicializar() {
        Gson gson = new Gson();
        Bundle extras = getIntent().getExtras();
        // With no extras, empty request and reservation objects are used; otherwise Gson rebuilds
        // both from the JSON strings under the keys PeticionTarjeta and Reserva.
        if (extras == null) {
            peticionTarjeta = new PeticionTarjeta();
            reservacion = new Reservacion();
        } else {
            peticionTarjeta = gson.fromJson(extras.getString("PeticionTarjeta"), PeticionTarjeta.class);
            reservacion = gson.fromJson(extras.getString("Reserva"), Reservacion.class);
        }
        estados = new ArrayList<>();
        // Being focusable in touch mode lets the spinner take focus when the user moves on from
        // the field before it, and the listener then opens its dropdown as if tapped; the
        // window-token check skips this while the spinner is not attached to a window, when no
        // dropdown can be shown.
        spinEstado.setFocusableInTouchMode(true);
        spinEstado.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && spinEstado.getWindowToken() != null) {
                    spinEstado.performClick();
                }
            }
        });
        // The request's country codes are set to MEX in btnPagarClick, separately from this text.
        txtPais.setText("MÉXICO");
        // Loaded once from the app assets and applied to every label and the pay button.
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");
        lblApellidoM.setTypeface(typeBold);
        lblApellidoP.setTypeface(typeBold);
        lblCalle.setTypeface(typeBold);
        lblCiudad.setTypeface(typeBold);
        lblCP.setTypeface(typeBold);
        lblDias.setTypeface(typeBold);
        lblEstado.setTypeface(typeBold);
        lblNombre.setTypeface(typeBold);
        lblPais.setTypeface(typeBold);
        lblTitulo.setTypeface(typeBold);
        lblTotal.setTypeface(typeBold);
        lblCodigoTelefono.setTypeface(typeBold);
        btnPagar.setTypeface(typeBold);
        // Both texts embed the same total: if getTotalReservacion gives 1500, the label reads
        // $1500 MXN and the button Pagar $1500 MXN.
        lblTotal.setText("$" + String.valueOf(reservacion.getTotalReservacion()) + " MXN");
        btnPagar.setText("Pagar $" + String.valueOf(reservacion.getTotalReservacion()) + " MXN");
        // This form of ProgressDialog.show gives a dialog the user cannot cancel, so it stays up
        // until LeerCiudadesCompleted dismisses it; the bus registration in onCreate happens
        // before this post, so the reply can reach that handler.
        dialog = ProgressDialog.show(this, "Obteniendo municipios...", "Municipios", true);
        ClsBus.getInstance().post(new ClsEventos.ObtenerEstadosCall());
    }

    private void inicializarDrawer() {
        toolbar.setNavigationIcon(R.drawable.back_android);
        // The toolbar becomes the action bar with no title and a home button shown as up, which
        // onOptionsItemSelected handles by finishing.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        // With no listener, OK only dismisses the dialog; a given listener runs instead, as in the
        // handlers that finish the activity or move to BusquedaActivity.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", listener == null ? new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        } : listener);
        alertDialog.show();
    }

    @OnClick(R.id.btnPagar)
    public void btnPagarClick(View view) {
        // Every text field but the second surname is required before any request field is set; an
        // empty second surname is sent as " ".
        if (txtNombre.getText().toString().isEmpty() || txtApellidoP.getText().toString().isEmpty()
                || txtCalle.getText().toString().isEmpty()
                || txtCP.getText().toString().isEmpty() || txtTelefono.getText().toString().isEmpty()
                || txtCodigoPais.getText().toString().isEmpty() || txtCiudad.getText().toString().isEmpty()) {
            PresentarMensaje("Completa todos los campos.", "Error", null);
        } else if (txtCP.getText().toString().length() != 5) {
            PresentarMensaje("Verifica que el código postal este completo.", "Error", null);
        } else {
            peticionTarjeta.setCUST_FNAME(txtNombre.getText().toString());
            peticionTarjeta.setCUST_LNAME(txtApellidoP.getText().toString());
            // Country code and number are joined without a separator, so 52 and 5512345678 become
            // 525512345678; the shipping phone gets the same value.
            peticionTarjeta.setCUST_WORK_PHONE(txtCodigoPais.getText().toString() + txtTelefono.getText().toString());
            peticionTarjeta.setCUST_ADDR1(txtCalle.getText().toString());
            peticionTarjeta.setCUST_CITY(txtCiudad.getText().toString());
            peticionTarjeta.setCUST_CNTRY_CD("MEX");
            peticionTarjeta.setCUST_POSTAL_CD(txtCP.getText().toString());
            if (txtApellidoM.getText().toString().isEmpty()) {
                peticionTarjeta.setCUST_MNAME(" ");
            } else {
                peticionTarjeta.setCUST_MNAME(txtApellidoM.getText().toString());
            }
            // The selected Estado supplies the ISO code used for both the customer and the
            // shipping state.
            Estado e = (Estado) spinEstado.getSelectedItem();
            peticionTarjeta.setCUST_STPR_CD(e.getCodigoISO());
            // Shipping fields mirror the customer fields, plus fixed ship id 1 and method code O.
            peticionTarjeta.setSHIP_ID("1");
            peticionTarjeta.setSHIP_HOME_PHONE(txtCodigoPais.getText().toString() + txtTelefono.getText().toString());
            peticionTarjeta.setSHIP_FNAME(txtNombre.getText().toString());
            if (txtApellidoM.getText().toString().isEmpty()) {
                peticionTarjeta.setSHIP_MNAME(" ");
            } else {
                peticionTarjeta.setSHIP_MNAME(txtApellidoM.getText().toString());
            }
            peticionTarjeta.setSHIP_LNAME(txtApellidoP.getText().toString());
            peticionTarjeta.setSHIP_MTHD_CD("O");
            peticionTarjeta.setSHIP_ADDR1(txtCalle.getText().toString());
            peticionTarjeta.setSHIP_CITY(txtCiudad.getText().toString());
            peticionTarjeta.setSHIP_STPR_CD(e.getCodigoISO());
            peticionTarjeta.setSHIP_POSTAL_CD(txtCP.getText().toString());
            peticionTarjeta.setSHIP_CNTRY_CD("MEX");

            // This dialog stays open through both payment steps until pagoTarjetaCompleted or
            // realizarPagoCompleted dismisses it.
            dialog = ProgressDialog.show(this, "Pago", "Cargando...", true);
            ClsBus.getInstance().post(new ClsEventos.PagarTarjetaCall(peticionTarjeta));
        }
    }

    @Subscribe
    public void LeerCiudadesCompleted(ClsEventos.ObtenerEstadosEnd end) {
        // Closes the dialog shown by inicializar whether or not the request worked.
        dialog.dismiss();
        if (end.isSuccess()) {
            estados.clear();
            estados.addAll(end.getEstados());
            // ArrayAdapter labels each row with the Estado's toString.
            adapterEstado = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, estados);
            spinEstado.setAdapter(adapterEstado);
        } else if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
            PresentarMensaje("No hay internet.", "Error", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        } else {
            PresentarMensaje("Ha ocurrido un error.", "Error", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    @Subscribe
    public void pagoTarjetaCompleted(ClsEventos.PagarTarjetaEnd end) {
        if (end.isSuccess()) {
            // An AUTH_CODE of 0 counts as not authorized: code 0 is a declined card and any other
            // code a generic error. Any other value continues to RealizarPagoCall, and the
            // progress dialog stays open until realizarPagoCompleted dismisses it.
            if (end.getRespuesta().getAUTH_CODE() == 0) {
                dialog.dismiss();
                if (end.getRespuesta().getCode() == 0) {
                    PresentarMensaje("Parece que tu tarjeta fue rechazada, te recomendamos ponerte en contacto con tu banco.", "Error", null);
                } else {
                    PresentarMensaje("Ha ocurrido un error.", "Error", null);
                }
            } else {
                // ORD_ID goes through Integer.valueOf and is sent with the method name card and
                // the response ID; for ORD_ID 123 the call carries 123, card and that ID.
                ClsBus.getInstance().post(new ClsEventos.RealizarPagoCall(Integer.valueOf(end.getRespuesta().getORD_ID()), "card", end.getRespuesta().getID()));
            }
        } else {
            // Failures here only show a message and leave the activity open, so pay can be pressed
            // again.
            if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
                dialog.dismiss();
                PresentarMensaje("No hay internet.", "Error", null);
            } else {
                dialog.dismiss();
                // On a non-network failure the error body is read as RespuestaTarjeta. An
                // ERROR_CODE of "0" is shown as a declined card, and every other code, a missing
                // code or an empty body as a generic error.
                RespuestaTarjeta error = (RespuestaTarjeta) end.getError().getBody();
                if (error != null && error.getERROR_CODE() != null && Integer.valueOf(error.getERROR_CODE()) == 0) {
                    PresentarMensaje("Parece que tu tarjeta fue rechazada, te recomendamos ponerte en contacto con tu banco.", "Error", null);
                } else {
                    PresentarMensaje("Ha ocurrido un error.", "Error", null);
                }
            }
        }
    }

    @Subscribe
    public void realizarPagoCompleted(ClsEventos.RealizarPagoEnd end) {
        // Ends the progress dialog that stayed open since btnPagarClick.
        dialog.dismiss();
        if (end.isSuccess()) {
            // Only the exact text Correcto counts as success.
            if (end.getCorrecto().equals("Correcto")) {
                PresentarMensaje("Tu pago se ha completado correctamente!.", "Pago", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(DatosCompradorActivity.this, BusquedaActivity.class);
                        // NEW_TASK with CLEAR_TASK removes the activities of the existing task, so
                        // back cannot return to this form after paying.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            } else {
                // Any other answer leaves the payment unconfirmed, so the buyer is told.
                PresentarMensaje("Ha ocurrido un error.", "Error", null);
            }
        } else {
            // Unlike a failed states request, these errors keep the activity open.
            if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error", null);
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error", null);
            }
        }
    }
}
