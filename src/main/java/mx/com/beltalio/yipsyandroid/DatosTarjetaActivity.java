/*
 * Collects a card's number, CVV and expiry together with contact and address data for a
 * reservation, and checks the fields one by one. onCreate binds the views before inicializarDrawer
 * and inicializar use them. inicializar reads the reservation and a card kind (tipo) from the
 * intent extras. tipo then sets the number and CVV lengths that btnSiguienteClick demands: 16 and
 * 3 for tipo 1, 15 and 4 for tipo 2. When every check passes, the inputs go into a
 * PeticionTarjeta, which is sent as JSON with the reservation to DatosCompradorActivity.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mx.com.beltalio.yipsyandroid.Models.PeticionTarjeta;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DatosTarjetaActivity extends AppCompatActivity {

    @Bind(R.id.lblTitulo)
    TextView lblTitulo;

    @Bind(R.id.lblDias)
    TextView lblDias;

    @Bind(R.id.lblTotal)
    TextView lblTotal;

    @Bind(R.id.lblNumTarjeta)
    TextView lblNumTarjeta;

    @Bind(R.id.lblCorreo)
    TextView lblCorreo;

    @Bind(R.id.lblCodigoTelefono)
    TextView lblCodigoTelefono;

    @Bind(R.id.lblNombre)
    TextView lblNombre;

    @Bind(R.id.lblCP)
    TextView lblCP;

    @Bind(R.id.lblCVV)
    TextView lblCVV;

    @Bind(R.id.lblMes)
    TextView lblMes;

    @Bind(R.id.lblAnio)
    TextView lblAnio;

    @Bind(R.id.lblCalle)
    TextView lblCalle;

    @Bind(R.id.txtCorreo)
    TextView txtCorreo;

    @Bind(R.id.txtCodigoPais)
    TextView txtCodigoPais;

    @Bind(R.id.txtTelefono)
    TextView txtTelefono;

    @Bind(R.id.txtNombre)
    TextView txtNombre;

    @Bind(R.id.txtCP)
    TextView txtCP;

    @Bind(R.id.txtCalle)
    TextView txtCalle;

    @Bind(R.id.txtNumTarjeta)
    TextView txtNumTarjeta;

    /**
     * The expiry month and year are Spinners filled in inicializar, not free-text fields.
     */
    @Bind(R.id.txtMes)
    Spinner txtMes;

    @Bind(R.id.txtAnio)
    Spinner txtAnio;

    @Bind(R.id.txtCVV)
    TextView txtCVV;

    @Bind(R.id.lblAvisoPago)
    TextView lblAvisoPago;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Card kind from the "Tipo" extra, or 0 without extras. With 0, the card-number check in
     * btnSiguienteClick can never pass.
     */
    int tipo;

    /**
     * Reservation being paid. Its total is shown in lblTotal, copied into the order amounts and
     * forwarded to the next screen.
     */
    Reservacion reservacion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datos_tarjeta);
        // The binding has to come after setContentView, because the views are found in that
        // content. It also has to come before the two init calls, which dereference the bound
        // fields.
        ButterKnife.bind(this);

        inicializarDrawer();
        inicializar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Any menu item, including the back arrow set up in inicializarDrawer, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void inicializar(){
        Gson gson = new Gson();
        Bundle bundle = this.getIntent().getExtras();
        if ( bundle == null ){
            reservacion = new Reservacion();
            tipo = 0;
        }else{
            // With extras present, both "Reserva" (a Gson JSON string) and "Tipo" (a decimal
            // string) are expected. A missing or non-numeric "Tipo" makes Integer.valueOf throw
            // NumberFormatException.
            reservacion = gson.fromJson(bundle.getString("Reserva"), Reservacion.class);
            tipo = Integer.valueOf( bundle.getString("Tipo") );
        }

        // The bold face is applied only to the labels. Input fields and spinners keep the default
        // font.
        Typeface openSans = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans_Bold.ttf");
        lblAvisoPago.setTypeface(openSans);
        lblCalle.setTypeface(openSans);
        lblCodigoTelefono.setTypeface(openSans);
        lblCorreo.setTypeface(openSans);
        lblCP.setTypeface(openSans);
        lblDias.setTypeface(openSans);
        lblNombre.setTypeface(openSans);
        lblTitulo.setTypeface(openSans);
        lblTotal.setTypeface(openSans);
        lblNumTarjeta.setTypeface(openSans);
        lblMes.setTypeface(openSans);
        lblAnio.setTypeface(openSans);
        lblCVV.setTypeface(openSans);

        //Implementación del spinner
        String[] arregloSpinnerAnio = {"17","18","19","20","21","22","23","24","25","26"};
        // Years are two digits, so together with the month they form an MMYY expiry. For example,
        // month "03" and year "19" give "0319".
        ArrayAdapter<String> adapterSpinAnio = new ArrayAdapter< String > (this,android.R.layout.simple_spinner_dropdown_item, arregloSpinnerAnio);
        txtAnio.setAdapter(adapterSpinAnio);
        // Being focusable in touch mode lets the spinner take focus when the user moves from a
        // text field. The focus listener then opens its dropdown.
        txtAnio.setFocusableInTouchMode(true);
        txtAnio.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The window-token check keeps performClick from opening the popup before the
                // spinner is attached to a window.
                if ( hasFocus && txtAnio.getWindowToken() != null ) {
                    txtAnio.performClick();
                }
            }
        });

        //Implementación para el spinner de mes
        String[] arregloSpinnerMes = {"01","02","03","04","05","06","07","08","09","10","11","12"};
        ArrayAdapter<String> adapterSpinMes = new ArrayAdapter< String > (this,android.R.layout.simple_spinner_dropdown_item, arregloSpinnerMes);
        txtMes.setAdapter(adapterSpinMes);
        txtMes.setFocusableInTouchMode(true);
        txtMes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && txtMes.getWindowToken() != null) {
                    txtMes.performClick();
                }
            }
        });

        // Only tipo 1 and tipo 2 get a hint. Any other value leaves the number field without one.
        if( tipo == 1 ){
            txtNumTarjeta.setHint("16 dígitos de tu tarjeta");
        }else if ( tipo == 2){
            txtNumTarjeta.setHint("15 dígitos de tu tarjeta");
        }

        // The total's string form is wrapped in a dollar sign and an "MXN" suffix.
        lblTotal.setText( "$" + String.valueOf( reservacion.getTotalReservacion() + " MXN" ) );
    }

    private void inicializarDrawer(){
        // A null title hides the default app title. Home-as-up makes the back icon clickable, and
        // its tap reaches onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.back_android);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private boolean validarCorreo(String correo){
        Pattern pat = Pattern.compile("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?", Pattern.CASE_INSENSITIVE);
        Matcher mat = pat.matcher(correo);
        return mat.matches();
    }

    private void PresentarMensaje(String mensaje, String titulo) {
        AlertDialog alertDialog = new AlertDialog.Builder(DatosTarjetaActivity.this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        // A single neutral OK button just dismisses the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
        // The message view can only be found after show() has built the dialog's content. Its size
        // is then raised to 25 scaled pixels.
        TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
        messageView.setTextSize(25);
    }

    /**
     * Returns the 32-character lowercase hex MD5 of s's bytes in the platform default charset, or
     * an empty string if MD5 is unavailable.
     */
    public String md5(String s) {
        String StrRetono = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i=0; i<messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            StrRetono = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return StrRetono;
    }



    @OnClick(R.id.btnSiguiente)
    public void btnSiguienteClick(View v){
        // The card number is not in this empty check. Its exact-length test below also rejects an
        // empty number.
        if( !txtNombre.getText().toString().isEmpty() && !txtCVV.getText().toString().isEmpty() && !txtCalle.getText().toString().isEmpty() &&
                !txtCP.getText().toString().isEmpty() && !txtCorreo.getText().toString().isEmpty() && !txtCodigoPais.getText().toString().isEmpty() &&
                !txtCorreo.getText().toString().isEmpty() && !txtTelefono.getText().toString().isEmpty() ){

            // The phone must be exactly 10 characters. The country code lives in its own field.
            if( txtTelefono.getText().toString().length() == 10 ){
                if( validarCorreo( txtCorreo.getText().toString() ) ){
                    // && binds tighter than ||, so this reads as (16 digits and tipo 1) or (15
                    // digits and tipo 2).
                    if(txtNumTarjeta.getText().toString().length() == 16 && tipo == 1 ||
                            txtNumTarjeta.getText().toString().length() == 15 && tipo == 2){
                        if( (txtCVV.getText().toString().length() == 3 && tipo == 1 || txtCVV.getText().toString().length() == 4 && tipo == 2) ){
                            // The postal code may be 5 to 7 characters, both ends inclusive.
                            if(txtCP.getText().toString().length() >= 5 && txtCP.getText().toString().length() <= 7){
                                PeticionTarjeta peticionTarjeta = new PeticionTarjeta();
                                peticionTarjeta.setCUST_EMAIL( txtCorreo.getText().toString() );
                                peticionTarjeta.setSHIP_EMAIL( txtCorreo.getText().toString() );
                                // Country code and number are joined with no separator. For
                                // example, "52" and "5512345678" give "525512345678".
                                peticionTarjeta.setCUST_PHONE( txtCodigoPais.getText().toString() + txtTelefono.getText().toString() );
                                peticionTarjeta.setCARD_OWN( txtNombre.getText().toString() );
                                peticionTarjeta.setCARD_NUM( txtNumTarjeta.getText().toString() );
                                // Month then year, each a fixed two-digit string, gives a
                                // four-character MMYY value.
                                peticionTarjeta.setCARD_EXP_DT( txtMes.getSelectedItem().toString() + txtAnio.getSelectedItem().toString() );
                                peticionTarjeta.setCARD_CVV( txtCVV.getText().toString() );
                                peticionTarjeta.setCARD_AVS_ADDR( txtCalle.getText().toString() );
                                peticionTarjeta.setCARD_AVS_ZIPCODE( txtCP.getText().toString() );
                                peticionTarjeta.setORD_ID( String.valueOf( reservacion.getIdHolder() ) );
                                peticionTarjeta.setORD_AMT( reservacion.getTotalReservacion() );
                                peticionTarjeta.setORD_CURR_CD( "MXN" );
                                peticionTarjeta.setORD_CONCEPT( "Reservación App" );
                                peticionTarjeta.setUser( "merchant_user" );
                                peticionTarjeta.setCUST_IP( "192.168.1.1" );
                                peticionTarjeta.setNOTIFY_URL( "http://booking-site.example/Data/RecibirNotificacionTarjeta" );
                                peticionTarjeta.setPROD_DEL_CD( "SVC" );
                                // The customer id comes from the session object returned by
                                // ClsLogin.verificarSesion.
                                peticionTarjeta.setCUST_USER_ID( String.valueOf( ClsLogin.verificarSesion(this).getIdUsuario() ) );
                                peticionTarjeta.setEbWEBSITE( "http://booking-site.example/" );
                                peticionTarjeta.setEBT_PREVCUST( "N" );

                                // For tipo 1, a leading 4 selects "visa" and any other first digit
                                // selects "mastercard". Every other tipo reaching here, which can
                                // only be 2, gets "amex".
                                if( tipo == 1 ){
                                    // The 16-character length is already checked, so substring(0,
                                    // 1) always exists. A non-digit first character makes
                                    // Integer.valueOf throw NumberFormatException.
                                    if( Integer.valueOf( txtNumTarjeta.getText().toString().substring( 0, 1 ) ) == 4 ) {
                                        peticionTarjeta.setCARD_TYPE( "visa" );
                                    }else{
                                        peticionTarjeta.setCARD_TYPE( "mastercard" );
                                    }
                                }else{
                                    peticionTarjeta.setCARD_TYPE( "amex" );
                                }

                                String android_id = Settings.Secure.getString(this.getContentResolver(),
                                        Settings.Secure.ANDROID_ID);

                                // The device identifier is hashed and upper-cased into 32 hex
                                // characters used as the device print.
                                String deviceId = md5(android_id).toUpperCase();

                                peticionTarjeta.setEBT_DEVICEPRINT( deviceId );
                                // One line item with quantity 1 carries the full reservation
                                // total, so its cost and amount equal ORD_AMT.
                                peticionTarjeta.setITEM_QTY1( 1 );
                                peticionTarjeta.setITEM_CST_AMT1( reservacion.getTotalReservacion() );
                                peticionTarjeta.setITEM_AMT1( reservacion.getTotalReservacion() );
                                peticionTarjeta.setITEM_DESC1( "Reservación Hospedaje" );

                                Gson g = new Gson();
                                // Both objects travel as JSON strings under "PeticionTarjeta" and
                                // "Reserva". This activity is not finished, so back returns to the
                                // form.
                                Intent i = new Intent(this, DatosCompradorActivity.class);
                                i.putExtra("PeticionTarjeta", g.toJson(peticionTarjeta));
                                i.putExtra("Reserva", g.toJson(reservacion));
                                startActivity(i);
                            }else{
                                // The checks run in a fixed order and each failure shows one
                                // dialog, so only the first problem found is reported.
                                PresentarMensaje("Verifica que el código postal este completo.", "Error");
                            }
                        }else{
                            PresentarMensaje("Verifica que el CVV de tu tarjeta esté commpleto.", "Error");
                        }
                    }else{
                        PresentarMensaje("Verifica que el número de tu tarjeta esté completo.", "Error");
                    }
                }else{
                    PresentarMensaje("Verifica que tu correo sea correcto.", "Error");
                }
            }else{
                PresentarMensaje("Completa tu teléfono.", "Error");
            }
        }else{
            PresentarMensaje("Completa todos los campos.", "Error");
        }
    }
}
