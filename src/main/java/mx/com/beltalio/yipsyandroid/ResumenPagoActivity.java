/*
 * Shows the payment summary for a reservation that arrives as JSON in the "Reserva" extra.
 * inicializar decodes it, sets bold fonts, turns the start and end dates into a day count, and
 * fills in the totals and a 10% commission. btnSiguienteClick passes the same reservation on to
 * MetodosPagoActivity, while the cancel button and any menu item close the screen.
 */
package mx.com.beltalio.yipsyandroid;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import mx.com.beltalio.yipsyandroid.Models.Reservacion;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ResumenPagoActivity extends AppCompatActivity {

    @Bind(R.id.lblTitulo) TextView lblTitulo;
    @Bind(R.id.lblDias) TextView lblDias;
    @Bind(R.id.lblTotal) TextView lblTotal;
    @Bind(R.id.lblDescripcion) TextView lblDescripcion;
    @Bind(R.id.lblTituloConcepto) TextView lblTituloConcepto;
    @Bind(R.id.lblTituloTotal) TextView lblTituloTotal;
    @Bind(R.id.lblTituloTotalPagar) TextView lblTituloTotalPagar;
    @Bind(R.id.lblTotalPagar) TextView lblTotalPagar;
    @Bind(R.id.lblPrecioPropiedad) TextView lblPrecioPropiedad;
    @Bind(R.id.lblPrecioComision) TextView lblPrecioComision;
    @Bind(R.id.toolbar) Toolbar toolbar;
    /**
     * Decoded from the incoming intent and sent on unchanged by btnSiguienteClick.
     */
    Reservacion reservacion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumen_pago);
        ButterKnife.bind(this);

        inicializarDrawer();
        inicializar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void inicializar()
    {
        Gson gson = new Gson();

        Bundle extras = getIntent().getExtras();
        if(extras == null)
        {
            // With no extras, the screen works from an empty Reservacion.
            reservacion = new Reservacion();
        }
        else
        {
            reservacion = gson.fromJson(extras.getString("Reserva"), Reservacion.class);
        }

        // Only the eight title and total labels get the bold font; the two price labels keep their
        // default.
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");
        lblTitulo.setTypeface(typeBold);
        lblDias.setTypeface(typeBold);
        lblTotal.setTypeface(typeBold);
        lblDescripcion.setTypeface(typeBold);
        lblTituloConcepto.setTypeface(typeBold);
        lblTituloTotal.setTypeface(typeBold);
        lblTituloTotalPagar.setTypeface(typeBold);
        lblTotalPagar.setTypeface(typeBold);

        // yyyy-MM-ddT... -> dd/MM/yyyy
        String fechaInicio = reservacion.getFechaInicio().split("T")[0];
        // After the split on "-", index 0 is the year, 1 the month and 2 the day, so they are
        // joined in reverse order to match Daybetween's dd/MM/yyyy pattern.
        fechaInicio = fechaInicio.split("-")[2] + "/" + fechaInicio.split("-")[1] + "/" + fechaInicio.split("-")[0];

        String fechaFin = reservacion.getFechaFin().split("T")[0];
        fechaFin = fechaFin.split("-")[2] + "/" + fechaFin.split("-")[1] + "/" + fechaFin.split("-")[0];

        // For example, a start on day 1 and an end on day 4 of the same month gives "3 Dias = ".
        lblDias.setText(String.valueOf(Daybetween(fechaInicio, fechaFin)) + " Dias = ");
        lblTotal.setText("$" + String.valueOf(reservacion.getTotal()));
        // The amount to pay uses getTotalReservacion, while the other three amounts are derived
        // from getTotal.
        lblTotalPagar.setText("$" + String.valueOf(reservacion.getTotalReservacion()) + " MXN");
        lblPrecioPropiedad.setText("$" + String.valueOf(reservacion.getTotal()));
        // The commission is 10% of the total, so a total of 1500 shows "$150.0".
        lblPrecioComision.setText("$" + String.valueOf(reservacion.getTotal() * 10.0 / 100.0));
    }

    private void inicializarDrawer()
    {
        // The navigation icon is set on the toolbar before it becomes the action bar.
        toolbar.setNavigationIcon(R.drawable.back_android);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private long Daybetween(String date1, String date2)
    {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // Both dates are parsed in UTC, so no daylight-saving change makes a day 23 or 25 hours
        // long, and the division below stays exact.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date Date1 = null;
        Date Date2 = null;

        try {
            Date1 = sdf.parse(date1);
            Date2 = sdf.parse(date2);
        }
        catch (Exception ex) {}

        // Integer division keeps whole days; 259,200,000 ms divided by 86,400,000 gives 3.
        return (Date2.getTime() - Date1.getTime() )/( 24 * 60 * 60 * 1000 );
    }

    @OnClick(R.id.btnSiguiente)
    public void btnSiguienteClick(View view)
    {
        Gson gson = new Gson();

        Intent intent = new Intent(this, MetodosPagoActivity.class);
        // Sends the reservation on under the same "Reserva" key and JSON form it came in with.
        intent.putExtra("Reserva", gson.toJson(reservacion));
        startActivity(intent);
    }

    @OnClick(R.id.btnCancelar)
    public void btnCancelarClick(View view)
    {
        // Closes this screen and goes back to the previous one, with no other change.
        finish();
    }
}
