/*
 * Lets a signed-in user pick arrival and departure dates for one property and request a
 * reservation for it. On creation the property arrives as JSON in the intent, and a fetch of its
 * reserved ranges is posted on the event bus. The reply fills fechasReservadas, which both date
 * pickers turn into disabled days. onDateSet stores each chosen date as a dd/MM/yyyy string, and
 * once both exist it computes the night count and total. The reserve button posts a create request
 * built from those values, and its bus reply shows the outcome. One progress dialog field is
 * shared by both requests and dismissed by each reply.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;
import mx.com.beltalio.yipsyandroid.Providers.ClsRenta;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SolicitarReservaActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener  {

    @Bind((R.id.txtFechaLlegada)) EditText txtFechaLlegada;
    @Bind((R.id.txtFechaSalida)) EditText txtFechaSalida;

    @Bind(R.id.lblPrecio) TextView lblPrecio;
    @Bind(R.id.lblDias) TextView lblDias;
    @Bind(R.id.lblTotal) TextView lblTotal;
    @Bind(R.id.lblTitulo) TextView lblTitulo;
    @Bind(R.id.lblFechaLlegada) TextView lblFechaLlegada;
    @Bind(R.id.lblFechaSalida) TextView lblFechaSalida;

    @Bind(R.id.toolbar) Toolbar toolbar;

    /**
     * These hold the last picked arrival and departure days, and each picker opens on its
     * calendar's current day. abrirCalendarioSalida moves the departure calendar to the earliest
     * allowed day before opening.
     */
    Calendar calendarioLlegada = Calendar.getInstance();
    Calendar calendarioSalida = Calendar.getInstance();

    Propiedad propiedad;

    DatePickerDialog dpdLlegada;
    DatePickerDialog dpdSalida;

    Reservacion r;

    private ProgressDialog dialog;

    /**
     * Reserved ranges as "start;end" strings in dd/MM/yyyy, set only when the fetch reply
     * succeeds; both pickers read it.
     */
    List<String> fechasReservadas;

    /**
     * Nights between arrival and departure. The reserve button refuses to send while this is zero,
     * and it is reset to zero when a later arrival clears the departure.
     */
    long cantidadDias = 0;
    /**
     * Price times nights, kept for the request body; it is set together with cantidadDias in
     * onDateSet.
     */
    double total;

    /**
     * Chosen dates as dd/MM/yyyy text, empty until picked; they feed Daybetween and the request
     * dates.
     */
    String fechaL = "";
    String fechaS = "";

    /**
     * Gates the departure picker, which needs an arrival to compute its earliest day.
     */
    boolean llegadaSeleccionada = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solicitar_reserva);

        // Binding must come before inicializarDrawer and inicializar, which use the toolbar and
        // label fields.
        ButterKnife.bind(this);

        inicializarDrawer();

        // The provider must be on the bus before inicializar posts the fetch of reserved dates,
        // and this screen stays registered for the reply until onDestroy.
        if (!ClsProvider.isRegistrado()) {
            ClsProvider.Registrar(SolicitarReservaActivity.this);
        }
        ClsBus.getInstance().register(this);

        inicializar();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops bus replies from being delivered to this screen once it is
        // destroyed.
        ClsBus.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's back arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its font handling applies to views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // Both pickers share this listener, so the dialog instance tells which date was picked.
        if (view.equals(dpdLlegada)) {

            calendarioLlegada.set(Calendar.YEAR, year);
            calendarioLlegada.set(Calendar.MONTH, monthOfYear);
            calendarioLlegada.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

            // Stored as dd/MM/yyyy, the format every parse in this class expects.
            fechaL = sdf.format(calendarioLlegada.getTime());

            txtFechaLlegada.setText(fechaL);

            llegadaSeleccionada = true;

            // A new arrival later than the chosen departure clears the departure and its nights,
            // so the range never ends before it starts and no request goes without a departure.
            if (fechaS != "" && !fechaS.isEmpty()) {
                if (VerificarFecha(fechaL, fechaS)) {
                    fechaS = "";
                    txtFechaSalida.setText("");
                    cantidadDias = 0;
                }
            }

        } else if (view.equals(dpdSalida)) {

            // No check against arrival is made here; abrirCalendarioSalida limits which days this
            // picker offers.
            calendarioSalida.set(Calendar.YEAR, year);
            calendarioSalida.set(Calendar.MONTH, monthOfYear);
            calendarioSalida.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

            fechaS = sdf.format(calendarioSalida.getTime());

            txtFechaSalida.setText(fechaS);

        }

        // Runs after either pick once both dates exist. For example, arrival on the 10th and
        // departure on the 13th of one month give 3 nights, and a price of 500 then gives a total
        // of 1500.
        if (fechaL != "" && !fechaL.isEmpty() && fechaS != "" && !fechaS.isEmpty()) {
            cantidadDias = Daybetween(fechaL, fechaS);
            lblDias.setText(String.valueOf(cantidadDias) + " Dias =");
            total = propiedad.getPrecio() * cantidadDias;
            lblTotal.setText("$" + String.valueOf(propiedad.getPrecio() * cantidadDias));
        }



    }

    /**
     * When the intent carries no extras, the property is an empty Propiedad, and the price label
     * and fetch still run with whatever it returns.
     */
    public void inicializar() {

        Gson gson = new Gson();

        //Obtenemos los parametros del intent
        Bundle extras = getIntent().getExtras();

        if(extras == null) {
            propiedad = new Propiedad();
        } else {
            propiedad = gson.fromJson(extras.getString("Propiedad"), Propiedad.class);
        }

        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");

        lblTitulo.setTypeface(typeBold);
        lblPrecio.setTypeface(typeBold);
        lblDias.setTypeface(typeBold);
        lblTotal.setTypeface(typeBold);
        lblFechaLlegada.setTypeface(typeBold);
        lblFechaSalida.setTypeface(typeBold);

        lblPrecio.setText("$" + String.valueOf(propiedad.getPrecio()));

        // The progress dialog stays up until ObtenerFechasReservadasCompleted dismisses it.
        dialog = ProgressDialog.show(SolicitarReservaActivity.this,"","Cargando...", true);

        // The reply arrives as ObtenerFechasReservadasEnd in ObtenerFechasReservadasCompleted, so
        // the bus registration in onCreate must precede this post.
        ClsBus.getInstance().post(new ClsEventos.ObtenerFechasReservadasCall(propiedad.getIdPropiedad()));

    }

    /**
     * The toolbar becomes the action bar with its title cleared, and its back arrow reaches
     * onOptionsItemSelected.
     */
    private void inicializarDrawer() {
        /** Fijando toolbar como un ActionBar */
        toolbar.setNavigationIcon(R.drawable.back_android);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * With a null listener the OK button only dismisses the alert; callers pass a listener when OK
     * must also close the screen.
     */
    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener) {

        AlertDialog alertDialog = new AlertDialog.Builder(SolicitarReservaActivity.this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", listener == null ? new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        } : listener);

        alertDialog.show();

    }

    private void abrirCalendarioLlegada() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendarioMinimo = Calendar.getInstance();
        Calendar[] fechasProhibidas = null;
        String fechaHoy = sdf.format(Calendar.getInstance().getTime());

        ArrayList<Calendar> listafechasProhibidas = new ArrayList<>();

        long numeroFechas;

        try {
            // Formatting today and parsing it back yields today at midnight, so the earliest
            // arrival falls on a whole day. It is tomorrow plus the preparation days: for example,
            // 2 preparation days make the third day from today the first one offered.
            calendarioMinimo.setTime(sdf.parse(fechaHoy));
            calendarioMinimo.add(Calendar.DATE, 1);
            calendarioMinimo.add(Calendar.DATE, propiedad.getTiempoPreparacion());
        } catch (ParseException e) {
        }

        // Each "start;end" range disables its start day plus Daybetween(start, end) following
        // days, so the end day is included. A start and end three days apart disable four days.
        if (fechasReservadas.size() > 0) {
            for (String fr : fechasReservadas) {

                String inicio = fr.split(";")[0];
                String fin = fr.split(";")[1];

                numeroFechas = Daybetween(inicio, fin);

                Calendar calendarioFechasProhibidas = Calendar.getInstance();

                try {
                    calendarioFechasProhibidas.setTime(sdf.parse(inicio));
                } catch (ParseException e) {
                }

                listafechasProhibidas.add(calendarioFechasProhibidas);

                for (int i = 0; i < numeroFechas; i++) {

                    // A fresh Calendar per day is needed because the list keeps references;
                    // reusing one would leave every entry on the same day.
                    calendarioFechasProhibidas = Calendar.getInstance();

                    try {
                        calendarioFechasProhibidas.setTime(sdf.parse(inicio));
                    } catch (ParseException e) {
                    }

                    calendarioFechasProhibidas.add(Calendar.DATE, i + 1);

                    listafechasProhibidas.add(calendarioFechasProhibidas);

                }


            }
        }

        // The picker takes an array, so the list is copied. With no reserved days the array stays
        // null and no days are disabled.
        if (listafechasProhibidas.size() > 0) {

            //Obtenemos el rango de días no disponibles.
            fechasProhibidas = new Calendar[listafechasProhibidas.size()];

            for (int i = 0; i < listafechasProhibidas.size(); i++) {
                fechasProhibidas[i] = listafechasProhibidas.get(i);
            }
        }

        // The picker opens on the last chosen arrival, or on today before any choice.
        dpdLlegada = dpdLlegada.newInstance(SolicitarReservaActivity.this,calendarioLlegada.get(Calendar.YEAR), calendarioLlegada.get(Calendar.MONTH), calendarioLlegada.get(Calendar.DAY_OF_MONTH));

        dpdLlegada.setMinDate(calendarioMinimo);

        if (fechasProhibidas != null) {
            dpdLlegada.setDisabledDays(fechasProhibidas);
        }

        dpdLlegada.show(getFragmentManager(), "Datepickerdialog");

    }

    /**
     * The earliest departure is arrival plus minimoNoche nights, or one night when that is zero;
     * for example, a minimum of 3 makes the third day after arrival the first one offered.
     * Reserved days are expanded exactly as in abrirCalendarioLlegada.
     */
    private void abrirCalendarioSalida() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendarioMinimo = Calendar.getInstance();
        Calendar[] fechasProhibidas = null;
        ArrayList<Calendar> listafechasProhibidas = new ArrayList<>();
        boolean fechaUnica = false;

        long numeroFechas;

        try {
            calendarioMinimo.setTime(sdf.parse(fechaL));
        } catch (ParseException e) {
        }

        if (propiedad.getMinimoNoche() != 0) {
            calendarioMinimo.add(Calendar.DATE, propiedad.getMinimoNoche());
        } else {
            calendarioMinimo.add(Calendar.DATE, 1);
        }

        // Moving calendarioSalida to the earliest departure makes the picker open on that day
        // rather than on a stale earlier choice.
        calendarioSalida.set(Calendar.YEAR, calendarioMinimo.get(Calendar.YEAR));
        calendarioSalida.set(Calendar.MONTH, calendarioMinimo.get(Calendar.MONTH));
        calendarioSalida.set(Calendar.DAY_OF_MONTH, calendarioMinimo.get(Calendar.DAY_OF_MONTH));

        dpdSalida = DatePickerDialog.newInstance(SolicitarReservaActivity.this, calendarioSalida.get(Calendar.YEAR), calendarioSalida.get(Calendar.MONTH), calendarioSalida.get(Calendar.DAY_OF_MONTH));

        if (fechasReservadas.size() > 0) {
            for (String fr : fechasReservadas) {

                String inicio = fr.split(";")[0];
                String fin = fr.split(";")[1];

                numeroFechas = Daybetween(inicio, fin);

                Calendar calendarioFechasProhibidas = Calendar.getInstance();

                try {
                    calendarioFechasProhibidas.setTime(sdf.parse(inicio));
                } catch (ParseException e) {
                }

                listafechasProhibidas.add(calendarioFechasProhibidas);

                for (int i = 0; i < numeroFechas; i++) {

                    calendarioFechasProhibidas = Calendar.getInstance();
                    try {
                        calendarioFechasProhibidas.setTime(sdf.parse(inicio));
                    } catch (ParseException e) {
                    }
                    calendarioFechasProhibidas.add(Calendar.DATE, i + 1);

                    listafechasProhibidas.add(calendarioFechasProhibidas);

                }


            }
        }

        if (listafechasProhibidas.size() > 0) {

            //Obtenemos el rango de días no disponibles.
            fechasProhibidas = new Calendar[listafechasProhibidas.size()];

            for (int i = 0; i < listafechasProhibidas.size(); i++) {
                fechasProhibidas[i] = listafechasProhibidas.get(i);
            }
        }

        // If the earliest departure day is itself reserved, no valid departure exists.
        for (int i = 0; i < listafechasProhibidas.size(); i++){
            if (calendarioMinimo.get(Calendar.YEAR) == listafechasProhibidas.get(i).get(Calendar.YEAR) && calendarioMinimo.get(Calendar.DAY_OF_YEAR) == listafechasProhibidas.get(i).get(Calendar.DAY_OF_YEAR)) {
                fechaUnica = true;
                break;
            }
        }

        // The first reserved day after arrival bounds the stay, so a departure never lies past a
        // reserved block. One before the earliest departure is treated as one on it, below.
        Calendar primeraProhibida = null;
        try {
            Date llegada = sdf.parse(fechaL);
            for (Calendar prohibida : listafechasProhibidas) {
                if (prohibida.getTime().after(llegada) && (primeraProhibida == null || prohibida.before(primeraProhibida))) {
                    primeraProhibida = prohibida;
                }
            }
        } catch (ParseException e) {
        }
        if (primeraProhibida != null && primeraProhibida.before(calendarioMinimo)) {
            fechaUnica = true;
        }

        // In that case only the arrival day is selectable. Picking it gives 0 nights, which
        // btnReservarClick rejects with an error message.
        if (fechaUnica) {

            try {
                Calendar aux = Calendar.getInstance();
                aux.setTime(sdf.parse(fechaL));
                Calendar[] auxArr = {aux};
                dpdSalida.setSelectableDays(auxArr);
            } catch (ParseException e) {
            }

        } else {

            dpdSalida.setMinDate(calendarioMinimo);

            if (fechasProhibidas != null) {
                dpdSalida.setDisabledDays(fechasProhibidas);
            }

            if (primeraProhibida != null) {
                dpdSalida.setMaxDate(primeraProhibida);
            }

            // A nonzero maximoNoche lists the days from arrival+1 through arrival+maximoNoche as
            // selectable; for example, 5 allows the five days after arrival.
            if (propiedad.getMaximoNoche() != 0) {
                Calendar[] fechasMaximas = new Calendar[propiedad.getMaximoNoche()];

                for (int i = 0; i < propiedad.getMaximoNoche(); i++) {
                    Calendar calendarioMaximo = Calendar.getInstance();
                    try {
                        calendarioMaximo.setTime(sdf.parse(fechaL));
                    } catch (ParseException e) {
                    }
                    calendarioMaximo.add(Calendar.DATE, i + 1);
                    fechasMaximas[i] = calendarioMaximo;

                }

                dpdSalida.setSelectableDays(fechasMaximas);
            }
        }

        dpdSalida.show(SolicitarReservaActivity.this.getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Parses both strings in UTC so each is exact midnight and the difference is a whole multiple
     * of a day, free of daylight saving shifts. Integer division then gives days: the 10th to the
     * 13th gives 3, and the result is negative when date2 is earlier.
     */
    private long Daybetween(String date1, String date2)
    {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date Date1 = null;
        Date Date2 = null;

        try {
            Date1 = sdf.parse(date1);
            Date2 = sdf.parse(date2);
        }catch (Exception e) {
        }

        return (Date2.getTime() - Date1.getTime())/(24*3600*1000);
    }

    /**
     * Returns true only when inicio is strictly later than fin; the same day, or an unparsable
     * string, returns false.
     */
    private boolean VerificarFecha(String inicio, String fin) {

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        boolean posterior = false;

        try {

            Date dFechaFin = df.parse(fin);
            Date dFechaInicio = df.parse(inicio);
            posterior = dFechaInicio.after(dFechaFin);
        }
        catch (ParseException e) { }

        return posterior;

    }

    @OnClick(R.id.txtFechaLlegada)
    public void txtFechaLlegadaClick(View view) {

        abrirCalendarioLlegada();

    }

    /**
     * Ignored until an arrival is chosen, since the departure picker's earliest day is computed
     * from fechaL.
     */
    @OnClick(R.id.txtFechaSalida)
    public void txtFechaSalidaClick(View view) {

        if (llegadaSeleccionada) {
            abrirCalendarioSalida();
        }

    }

    @OnClick(R.id.btnReservar)
    public void btnReservarClick(View view) {

        // Zero nights covers no departure yet, a departure cleared by a later arrival, or the
        // arrival-only fechaUnica choice.
        if (cantidadDias > 0) {

            r = new Reservacion();

            // Dates go from dd/MM/yyyy to yyyy/MM/dd by reordering the three slash-separated
            // parts.
            r.setFechaInicio(fechaL.split("/")[2] + "/" + fechaL.split("/")[1] + "/" + fechaL.split("/")[0]);
            r.setFechaFin(fechaS.split("/")[2] + "/" + fechaS.split("/")[1] + "/" + fechaS.split("/")[0]);
            r.setEstatus(0);

            r.setIdArrendatario(ClsLogin.verificarSesion(SolicitarReservaActivity.this).getIdUsuario());
            r.setIdArrendador(propiedad.getIdUsuario());
            r.setIdPropiedad(propiedad.getIdPropiedad());

            r.setTotal(total);

            // The reservation total adds ten percent to the stay total; for example, 1500 becomes
            // 1650.
            r.setTotalReservacion(total + ((total * 10) / 100));

            // Reuses the shared dialog field, which CrearReservacionHolderCompleted dismisses.
            dialog = ProgressDialog.show(SolicitarReservaActivity.this, "Reserva", "Solicitando reserva...", true);

            ClsBus.getInstance().post(new ClsEventos.CrearReservacionHolderCall(r));

        } else {

            PresentarMensaje("Favor de seleccionar una fecha válida","Error", null );

        }

    }

    @Subscribe
    public void ObtenerFechasReservadasCompleted(ClsEventos.ObtenerFechasReservadasEnd end) {

        // Dismissed on both outcomes before any message is shown.
        dialog.dismiss();

        if(end.isSuccess()) {

            // A new list per reply means a repeated reply replaces the ranges rather than doubling
            // them.
            fechasReservadas = new ArrayList<>();

            fechasReservadas.addAll(end.getFechasReservadas());

        } else {

            // Both pickers read fechasReservadas, so on either error OK closes the screen instead
            // of leaving it without reserved dates.
            if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

        }

    }

    @Subscribe
    public void CrearReservacionHolderCompleted(ClsEventos.CrearReservacionHolderEnd end) {

        dialog.dismiss();

        if(end.isSuccess()) {

            // A reservaInmediata of 1 shows the created-and-payable message, and any other value
            // shows the awaiting-host message. Both paths set ClsRenta.reservo before finishing.
            if (propiedad.getReservaInmediata() == 1) {
                PresentarMensaje("Tu reserva ha sido creada correctamente y puedes proceder a pagarla.", "Reserva Completada", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        ClsRenta.reservo = true;
                        finish();
                    }

                });
            } else {

                PresentarMensaje("Se ha realizado la solicitud de reserva, te notificaremos cuando el anfitrión acepte para  completar la reservación.", "Reserva Solicitada", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        ClsRenta.reservo = true;
                        finish();
                    }

                });


            }

        } else {

            // On failure OK only dismisses, leaving the chosen dates in place so the reserve
            // button can be tapped again.
            if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error", null);
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error", null);
            }

        }

    }

}
