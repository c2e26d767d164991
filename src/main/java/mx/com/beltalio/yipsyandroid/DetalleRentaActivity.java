/*
 * Shows one rental reservation in detail and lets the user act on it. inicializar reads the
 * reservation as JSON and an integer tipo from the launching intent, then fills the labels, dates,
 * price and image. It then enables or greys out the pay and cancel buttons, and shows either the
 * stars or the rate prompt, according to tipo and the reservation's status (1 paid, 2 pending, 3
 * cancelled). Click handlers open confirmation dialogs, fragments or other activities, and the
 * accept/reject path posts a request on the shared ClsBus. Results come back as bus events,
 * handled only while the activity is resumed, which update the local reservation, the widgets and
 * the JSON copy in ClsRenta.reservaEditada.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Fragments.CancelacionFragment;
import mx.com.beltalio.yipsyandroid.Fragments.ResenaFragment;
import mx.com.beltalio.yipsyandroid.Fragments.ResenaPropiedadFragment;
import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Providers.ClsRenta;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DetalleRentaActivity extends AppCompatActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.imgPropiedad) ImageView imgPropiedad;
    @Bind(R.id.imgEstrella1) ImageView imgEstrella1;
    @Bind(R.id.imgEstrella2) ImageView imgEstrella2;
    @Bind(R.id.imgEstrella3) ImageView imgEstrella3;
    @Bind(R.id.imgEstrella4) ImageView imgEstrella4;
    @Bind(R.id.imgEstrella5) ImageView imgEstrella5;
    @Bind(R.id.txtPrecio) TextView txtPrecio;
    @Bind(R.id.txtTipo) TextView txtTipo;
    @Bind(R.id.txtCategoria) TextView txtCategoria;
    @Bind(R.id.txtDescripcion) TextView txtDescripcion;
    @Bind(R.id.txtEstatus) TextView txtEstatus;
    @Bind(R.id.txtSinResena) TextView txtSinResena;
    @Bind(R.id.txtCalificar) TextView txtCalificar;
    @Bind(R.id.txtLlegada) TextView txtLlegada;
    @Bind(R.id.txtSalida) TextView txtSalida;
    @Bind(R.id.txtFechas) TextView txtFechas;
    @Bind(R.id.txtTotal) TextView txtTotal;
    @Bind(R.id.btnPagar) Button btnPagar;
    @Bind(R.id.btnCancelar) Button btnCancelar;
    @Bind(R.id.btnPropiedad) Button btnPropiedad;

    /**
     * The reservation being displayed. Every handler reads it and the bus handlers change it, so
     * its status is what the button states must reflect.
     */
    Reservacion reservacion;
    /**
     * tipo 1 turns the two buttons into accepting or rejecting a request, and 2 is the view that
     * can pay and rate. tipo 0 is used when there are no extras, and neither tipo branch runs for
     * it.
     */
    int tipo;

    /**
     * Set when an accept or reject request is posted and dismissed by
     * GuardarRespuestaSolicitudCompleted, which therefore relies on it having been shown first.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detalle_renta);
        // Binding must come before inicializarDrawer and inicializar, because both use the bound
        // fields straight away.
        ButterKnife.bind(this);

        inicializarDrawer();
        inicializar();

        // Registration runs only when isRegistrado reports false, so creating the screen again
        // does not register twice.
        if (!ClsProvider.isRegistrado()) {
            ClsProvider.Registrar(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means the @Subscribe handlers
        // receive events only while this screen is in the foreground. An event posted while the
        // screen is paused is not delivered to it.
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen, including the toolbar's up arrow enabled in
        // inicializarDrawer.
        finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Runs once from onCreate. It decodes the intent, fills every label, then sets button states
     * and the visibility of the stars and prompts by tipo and status.
     */
    public void inicializar() {
        Gson gson = new Gson();
        Bundle extras = getIntent().getExtras();

        // With no extras the screen falls back to an empty Reservacion and tipo 0.
        if (extras == null) {
            reservacion = new Reservacion();
            tipo = 0;
        } else {
            reservacion = gson.fromJson(extras.getString("Reservacion"), Reservacion.class);
            // "Tipo" arrives as a string and must be a decimal integer; Integer.valueOf throws
            // NumberFormatException otherwise.
            tipo = Integer.valueOf(extras.getString("Tipo"));
        }

        // FONTS
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");

        txtEstatus.setTypeface(typeBold);
        txtCalificar.setTypeface(typeBold);
        txtCategoria.setTypeface(typeBold);
        txtPrecio.setTypeface(typeBold);
        txtTipo.setTypeface(typeBold);
        txtDescripcion.setTypeface(typeBold);
        txtTotal.setTypeface(typeBold);

        txtTipo.setText(reservacion.getPropiedad().getTipoHabitacion().getNombre().toUpperCase());
        // Keeps only the second space-separated word of the zone classification. The string needs
        // at least one space, or the index is out of range.
        txtCategoria.setText(reservacion.getPropiedad().getClasificacionZona().split(" ")[1]);
        txtDescripcion.setText(reservacion.getPropiedad().getNombreAnuncio());
        // Shows the first five characters of the time. For example, "14:00:00" becomes "14:00".
        txtLlegada.setText("Llegada " + reservacion.getPropiedad().getHoraLlegada().substring(0, 5));
        txtSalida.setText("Salida " + reservacion.getPropiedad().getHoraSalida().substring(0, 5));

        // Keeps the date part before the T of the timestamp and rebuilds its yyyy-MM-dd pieces as
        // dd/MM/yyyy, the format that Daybetween and VerificarFecha parse.
        String fechaInicio = reservacion.getFechaInicio().split("T")[0];
        fechaInicio = fechaInicio.split("-")[2] + "/" + fechaInicio.split("-")[1] + "/" + fechaInicio.split("-")[0];
        String fechaFin = reservacion.getFechaFin().split("T")[0];
        fechaFin = fechaFin.split("-")[2] + "/" + fechaFin.split("-")[1] + "/" + fechaFin.split("-")[0];

        txtFechas.setText(fechaInicio + " a " + fechaFin);

        // The nightly price is getTotal divided by the whole days between the two dates. For
        // example, a total of 3000 over dates three days apart gives 1000, which the "##.00"
        // pattern prints with two decimals as 1000.00.
        double precio = reservacion.getTotal() / Daybetween(fechaInicio, fechaFin);
        DecimalFormat f = new DecimalFormat("##.00");

        txtPrecio.setText("$" + f.format(precio) + " MXN");
        // The total line shows getTotalReservacion unformatted, which is a different getter from
        // the getTotal used for the nightly price.
        txtTotal.setText("$" + String.valueOf(reservacion.getTotalReservacion()) + " MXN");

        // Loads only the first property image, so the image list must not be empty. fit and
        // centerCrop scale the image to fill imgPropiedad.
        Picasso.with(this)
                .load("http://rentals.example/" + reservacion.getPropiedad().getImagenes().get(0).getImagen())
                .fit()
                .centerCrop()
                .into(imgPropiedad);

        // Status codes 1, 2 and 3 each get a label and a colour; any other value leaves txtEstatus
        // as the layout defines it.
        if (reservacion.getEstatus() == 1) {
            txtEstatus.setText("PAGADO");
            txtEstatus.setBackgroundColor(getResources().getColor(R.color.verdeRentas));
        }
        if (reservacion.getEstatus() == 2) {
            txtEstatus.setText("PENDIENTE");
            txtEstatus.setBackgroundColor(getResources().getColor(R.color.amarilloRentas));
        }
        if (reservacion.getEstatus() == 3) {
            txtEstatus.setText("CANCELADO");
            txtEstatus.setBackgroundColor(getResources().getColor(R.color.rojoRentas));
        }

        // In this branch the buttons are only ever disabled, never re-enabled, so each later check
        // can only add to the earlier restrictions.
        if (tipo == 1) {
            // VerificarFecha returns true once today is strictly after the start date; in that
            // case both buttons are disabled.
            if (VerificarFecha(fechaInicio)) {
                btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnPagar.setEnabled(false);
                btnCancelar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnCancelar.setEnabled(false);
                txtCalificar.setText("CALIFICAR");
            }

            // txtCalificar is hidden for tipo 1 whatever the date check above did, so rating is
            // never offered in this view.
            txtCalificar.setVisibility(View.GONE);

            btnPagar.setText("Aceptar");
            btnCancelar.setText("Rechazar");

            // Without a review the stars are hidden and txtSinResena stays visible. With a review
            // the stars show and that note is hidden.
            if (reservacion.getResenaPropiedad() == null) {
                imgEstrella1.setVisibility(View.GONE);
                imgEstrella2.setVisibility(View.GONE);
                imgEstrella3.setVisibility(View.GONE);
                imgEstrella4.setVisibility(View.GONE);
                imgEstrella5.setVisibility(View.GONE);
            } else {
                txtSinResena.setVisibility(View.GONE);
            }

            if (reservacion.getEstatus() == 1) {
                btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnPagar.setEnabled(false);
                btnCancelar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnCancelar.setEnabled(false);
            }

            // An approved pending request can no longer be accepted. The right-hand button stays
            // active, relabelled Cancelar, and btnCancelarClick routes it to CancelacionFragment.
            if (reservacion.getEstatus() == 2 && reservacion.isAprobado()) {
                btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnPagar.setEnabled(false);

                btnCancelar.setText("Cancelar");
            }

            if (reservacion.getEstatus() == 3) {
                btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnPagar.setEnabled(false);
                btnCancelar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnCancelar.setEnabled(false);
            }
        }

        // tipo 2 never shows txtSinResena. A missing review instead leaves txtCalificar visible as
        // the way to add one.
        if (tipo == 2) {
            txtSinResena.setVisibility(View.GONE);

            if (reservacion.getResenaPropiedad() == null) {
                imgEstrella1.setVisibility(View.GONE);
                imgEstrella2.setVisibility(View.GONE);
                imgEstrella3.setVisibility(View.GONE);
                imgEstrella4.setVisibility(View.GONE);
                imgEstrella5.setVisibility(View.GONE);
            } else {
                txtCalificar.setVisibility(View.GONE);
            }

            // A paid reservation always loses the pay button, but cancelling stays possible until
            // the start date has passed. For example, on the start day itself VerificarFecha
            // returns false, so Cancelar is still enabled.
            if (reservacion.getEstatus() == 1) {
                if (VerificarFecha(fechaInicio)) {
                    btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                    btnPagar.setEnabled(false);
                    btnCancelar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                    btnCancelar.setEnabled(false);
                    txtCalificar.setText("CALIFICAR");
                } else {
                    btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                    btnPagar.setEnabled(false);
                }
            }

            // A pending reservation can be paid only once it is approved, and only until its start
            // date has passed.
            if (reservacion.getEstatus() == 2) {
                if (!reservacion.isAprobado()) {
                    btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                    btnPagar.setEnabled(false);
                } else {
                    if (VerificarFecha(fechaInicio)) {
                        btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                        btnPagar.setEnabled(false);
                        btnCancelar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                        btnCancelar.setEnabled(false);
                    }
                }
            }

            if (reservacion.getEstatus() == 3) {
                btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnPagar.setEnabled(false);
                btnCancelar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnCancelar.setEnabled(false);
            }
        }

        // Stars are painted only when a review exists, since PintarEstrellas reads the review's
        // rating.
        if (reservacion.getResenaPropiedad() != null)
            PintarEstrellas();
    }

    private void inicializarDrawer() {
        // setSupportActionBar must come before getSupportActionBar, which returns the
        // toolbar-backed action bar only after it is set. The null title leaves only the back icon
        // showing.
        toolbar.setNavigationIcon(R.drawable.back_android);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void PresentarMensajeOpciones(String titulo, DialogInterface.OnClickListener dialogClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetalleRentaActivity.this);
        // Both buttons share one listener, which tells them apart by the which argument. Callers
        // act only on BUTTON_POSITIVE, so "No" simply closes the dialog.
        builder.setMessage(titulo).setPositiveButton("Si", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    private void PresentarMensaje(String mensaje, String titulo) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();

        // The message view is looked up after show() because the dialog builds its content views
        // when it is first shown. setTextSize takes the value in scaled pixels.
        TextView messageText = (TextView)alertDialog.findViewById(android.R.id.message);
        messageText.setTextSize(25.0f);
    }

    /**
     * Fills the first n stars for a calificacion of n; for example, 3 gives three full stars and
     * two empty ones. Values outside 0 to 5 match no branch and leave the images unchanged.
     */
    private void PintarEstrellas() {
        int entero = reservacion.getResenaPropiedad().getCalificacion();

        if (entero == 0) {
            imgEstrella1.setImageResource(R.drawable.star_empty);
            imgEstrella2.setImageResource(R.drawable.star_empty);
            imgEstrella3.setImageResource(R.drawable.star_empty);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        } else if (entero == 1) {
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_empty);
            imgEstrella3.setImageResource(R.drawable.star_empty);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        } else if (entero == 2) {
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_empty);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        } else if (entero == 3) {
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_full);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        } else if (entero == 4) {
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_full);
            imgEstrella4.setImageResource(R.drawable.star_full);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        } else if (entero == 5) {
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_full);
            imgEstrella4.setImageResource(R.drawable.star_full);
            imgEstrella5.setImageResource(R.drawable.star_full);
        }
    }

    /**
     * Returns the whole days between two dd/MM/yyyy strings. Both parse to UTC midnight, so the
     * millisecond difference has no daylight-saving hour and is an exact multiple of 86,400,000.
     * Dates three days apart give 3, and a later first date gives a negative count.
     */
    private long Daybetween(String date1, String date2) {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date Date1 = null;
        Date Date2 = null;

        try {
            Date1 = sdf.parse(date1);
            Date2 = sdf.parse(date2);
        } catch (Exception e) {

        }

        long result = (Date2.getTime() - Date1.getTime()) / (24 * 60 * 60 * 1000);
        return result;
    }

    private boolean VerificarFecha(String fin) {
        boolean vencida = false;

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Formatting today and parsing it back drops the time of day, so today and the given date
        // are compared as midnights in the default time zone.
        String fechaHoy = df.format(Calendar.getInstance().getTime());

        Date dFechaFin;
        Date dFechaHoy;

        try {
            dFechaFin = df.parse(fin);
            dFechaHoy = df.parse(fechaHoy);
            // after() is strict, so the result is true only from the day after the given date
            // onward.
            vencida = dFechaHoy.after(dFechaFin);
        } catch (ParseException e) {

        }

        return vencida;
    }

    @OnClick(R.id.btnPropiedad)
    public void btnPropiedadClick(View view) {
        Gson gson = new Gson();

        Intent intent = new Intent(this, DetallePropiedadActivity.class);
        // Passes the property as JSON under "Propiedad" for DetallePropiedadActivity to read.
        intent.putExtra("Propiedad", gson.toJson(reservacion.getPropiedad()));
        startActivity(intent);
    }

    @OnClick(R.id.btnPagar)
    public void btnPagarClick(View view) {
        // For tipo 1 this button accepts the request after confirmation. For any other tipo it
        // opens the payment summary with the whole reservation as JSON under "Reserva".
        if (tipo == 1) {
            PresentarMensajeOpciones("¿Estás seguro de aceptar la solicitud?",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // The progress dialog is shown before posting, so
                                    // GuardarRespuestaSolicitudCompleted has one to dismiss.
                                    // "true" marks an acceptance for the holder id.
                                    progressDialog = ProgressDialog.show(DetalleRentaActivity.this, "Renta",
                                            "Aceptando solicitud...", true);
                                    ClsBus.getInstance().post(new ClsEventos.GuardarRespuestaSolicitudCall(reservacion.getIdHolder(), "true"));
                                    break;
                            }
                        }
                    });
        } else {
            Gson gson = new Gson();

            Intent intent = new Intent(this, ResumenPagoActivity.class);
            intent.putExtra("Reserva", gson.toJson(reservacion));
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnCancelar)
    public void btnCancelarClick(View view) {
        if (tipo == 1) {
            // Only a pending request that is not yet approved is rejected directly through the
            // bus; every other case goes through CancelacionFragment.
            if (reservacion.getEstatus() == 2 && !reservacion.isAprobado()) {
                PresentarMensajeOpciones("¿Estás seguro de rechazar la solicitud?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        progressDialog = ProgressDialog.show(DetalleRentaActivity.this, "Renta",
                                                "Cancelando solicitud...", true);
                                        // "false" marks a rejection; the outcome arrives in
                                        // GuardarRespuestaSolicitudCompleted like an acceptance
                                        // does.
                                        ClsBus.getInstance().post(new ClsEventos.GuardarRespuestaSolicitudCall(reservacion.getIdHolder(), "false"));
                                        break;
                                }
                            }
                        });
            } else {
                CancelacionFragment dialog = new CancelacionFragment();
                Bundle args = new Bundle();

                // The fragment gets tipo "1" with the holder id for an approved pending request,
                // and tipo "2" with the reservation id for a paid one. Any other status leaves the
                // bundle empty.
                if (reservacion.getEstatus() == 2 && reservacion.isAprobado()) {
                    args.putString("tipo", "1");
                    args.putString("id", String.valueOf(reservacion.getIdHolder()));
                } else if (reservacion.getEstatus() == 1) {
                    args.putString("tipo", "2");
                    args.putString("id", String.valueOf(reservacion.getIdReservacion()));
                }

                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "CancelacionReserva");
            }
        } else {
            CancelacionFragment dialog = new CancelacionFragment();
            Bundle args = new Bundle();

            // Outside tipo 1, a pending reservation is cancelled by holder id as tipo "1", and
            // every other status by reservation id as tipo "2".
            if (reservacion.getEstatus() == 2) {
                args.putString("tipo", "1");
                args.putString("id", String.valueOf(reservacion.getIdHolder()));
            } else {
                args.putString("tipo", "2");
                args.putString("id", String.valueOf(reservacion.getIdReservacion()));
            }

            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "CancelacionReserva");
        }
    }

    /**
     * Each star opens the same dialog, and imgEstrella2Click through imgEstrella5Click repeat this
     * body. Nothing happens unless a review exists.
     */
    @OnClick(R.id.imgEstrella1)
    public void imgEstrella1Click(View view) {
        if (reservacion.getResenaPropiedad() != null) {
            // For tipo 1 the review is shown in ResenaFragment together with the arrendatario's
            // photo and full name.
            if (tipo == 1) {
                Gson gson = new Gson();

                ResenaFragment dialog = new ResenaFragment();
                Bundle args = new Bundle();

                args.putString("imagen", reservacion.getArrendatario().getFoto());
                args.putString("nombre", reservacion.getArrendatario().getNombre() + " " + reservacion.getArrendatario().getApellidos());
                args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            } else if (tipo == 2 && reservacion.getEstatus() == 1) {
                ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();
                Gson gson = new Gson();

                Bundle args = new Bundle();

                if (reservacion.getResenaPropiedad() != null) {
                    args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                } else {
                    ResenaPropiedad res = new ResenaPropiedad();

                    res.setIdReservacion(reservacion.getIdReservacion());
                    res.setIdArrendatario(reservacion.getIdArrendatario());
                    res.setIdPropiedad(reservacion.getIdPropiedad());

                    args.putString("resena", gson.toJson(res));
                }

                args.putString("fecha", reservacion.getFechaFin());

                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            }
        }
    }

    /**
     * Same behaviour as imgEstrella1Click.
     */
    @OnClick(R.id.imgEstrella2)
    public void imgEstrella2Click(View view) {
        if (reservacion.getResenaPropiedad() != null) {
            if (tipo == 1) {
                Gson gson = new Gson();

                ResenaFragment dialog = new ResenaFragment();
                Bundle args = new Bundle();

                args.putString("imagen", reservacion.getArrendatario().getFoto());
                args.putString("nombre", reservacion.getArrendatario().getNombre() + " " + reservacion.getArrendatario().getApellidos());
                args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            } else if (tipo == 2 && reservacion.getEstatus() == 1) {
                ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();
                Gson gson = new Gson();

                Bundle args = new Bundle();

                if (reservacion.getResenaPropiedad() != null) {
                    args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                } else {
                    ResenaPropiedad res = new ResenaPropiedad();

                    res.setIdReservacion(reservacion.getIdReservacion());
                    res.setIdArrendatario(reservacion.getIdArrendatario());
                    res.setIdPropiedad(reservacion.getIdPropiedad());

                    args.putString("resena", gson.toJson(res));
                }

                args.putString("fecha", reservacion.getFechaFin());

                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            }
        }
    }

    /**
     * Same behaviour as imgEstrella1Click.
     */
    @OnClick(R.id.imgEstrella3)
    public void imgEstrella3Click(View view) {
        if (reservacion.getResenaPropiedad() != null) {
            if (tipo == 1) {
                Gson gson = new Gson();

                ResenaFragment dialog = new ResenaFragment();
                Bundle args = new Bundle();

                args.putString("imagen", reservacion.getArrendatario().getFoto());
                args.putString("nombre", reservacion.getArrendatario().getNombre() + " " + reservacion.getArrendatario().getApellidos());
                args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            } else if (tipo == 2 && reservacion.getEstatus() == 1) {
                ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();
                Gson gson = new Gson();

                Bundle args = new Bundle();

                if (reservacion.getResenaPropiedad() != null) {
                    args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                } else {
                    ResenaPropiedad res = new ResenaPropiedad();

                    res.setIdReservacion(reservacion.getIdReservacion());
                    res.setIdArrendatario(reservacion.getIdArrendatario());
                    res.setIdPropiedad(reservacion.getIdPropiedad());

                    args.putString("resena", gson.toJson(res));
                }

                args.putString("fecha", reservacion.getFechaFin());

                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            }
        }
    }

    /**
     * Same behaviour as imgEstrella1Click.
     */
    @OnClick(R.id.imgEstrella4)
    public void imgEstrella4Click(View view) {
        if (reservacion.getResenaPropiedad() != null) {
            if (tipo == 1) {
                Gson gson = new Gson();

                ResenaFragment dialog = new ResenaFragment();
                Bundle args = new Bundle();

                args.putString("imagen", reservacion.getArrendatario().getFoto());
                args.putString("nombre", reservacion.getArrendatario().getNombre() + " " + reservacion.getArrendatario().getApellidos());
                args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            } else if (tipo == 2 && reservacion.getEstatus() == 1) {
                ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();
                Gson gson = new Gson();

                Bundle args = new Bundle();

                if (reservacion.getResenaPropiedad() != null) {
                    args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                } else {
                    ResenaPropiedad res = new ResenaPropiedad();

                    res.setIdReservacion(reservacion.getIdReservacion());
                    res.setIdArrendatario(reservacion.getIdArrendatario());
                    res.setIdPropiedad(reservacion.getIdPropiedad());

                    args.putString("resena", gson.toJson(res));
                }

                args.putString("fecha", reservacion.getFechaFin());

                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            }
        }
    }

    /**
     * Same behaviour as imgEstrella1Click.
     */
    @OnClick(R.id.imgEstrella5)
    public void imgEstrella5Click(View view) {
        if (reservacion.getResenaPropiedad() != null) {
            if (tipo == 1) {
                Gson gson = new Gson();

                ResenaFragment dialog = new ResenaFragment();
                Bundle args = new Bundle();

                args.putString("imagen", reservacion.getArrendatario().getFoto());
                args.putString("nombre", reservacion.getArrendatario().getNombre() + " " + reservacion.getArrendatario().getApellidos());
                args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            } else if (tipo == 2 && reservacion.getEstatus() == 1) {
                ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();
                Gson gson = new Gson();

                Bundle args = new Bundle();

                if (reservacion.getResenaPropiedad() != null) {
                    args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
                } else {
                    ResenaPropiedad res = new ResenaPropiedad();

                    res.setIdReservacion(reservacion.getIdReservacion());
                    res.setIdArrendatario(reservacion.getIdArrendatario());
                    res.setIdPropiedad(reservacion.getIdPropiedad());

                    args.putString("resena", gson.toJson(res));
                }

                args.putString("fecha", reservacion.getFechaFin());

                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "Resena");
            }
        }
    }

    @OnClick(R.id.txtCalificar)
    public void txtCalificarClick(View view) {
        // Rating is offered only for tipo 2 with status 1, the same condition the star handlers
        // check.
        if (tipo == 2 && reservacion.getEstatus() == 1) {
            ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();
            Gson gson = new Gson();

            Bundle args = new Bundle();

            // A missing review is seeded with the reservation, arrendatario and property ids, so
            // the fragment receives the keys of the reservation being rated.
            if (reservacion.getResenaPropiedad() != null) {
                args.putString("resena", gson.toJson(reservacion.getResenaPropiedad()));
            } else {
                ResenaPropiedad res = new ResenaPropiedad();

                res.setIdReservacion(reservacion.getIdReservacion());
                res.setIdArrendatario(reservacion.getIdArrendatario());
                res.setIdPropiedad(reservacion.getIdPropiedad());

                args.putString("resena", gson.toJson(res));
            }

            args.putString("fecha", reservacion.getFechaFin());

            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "Resena");
        }
    }

    @Subscribe
    public void ResenaCompleted(ClsEventos.ResenaPropiedadEnd end) {
        // Stores the returned review and copies its property rating onto the property, keeping the
        // reservation consistent with what was just submitted.
        reservacion.setResenaPropiedad(end.getResenaPropiedad());
        reservacion.getPropiedad().setCalificacion(end.getResenaPropiedad().getCalificacionPropiedad());

        // The stars hidden while there was no review take the place of txtCalificar.
        imgEstrella1.setVisibility(View.VISIBLE);
        imgEstrella2.setVisibility(View.VISIBLE);
        imgEstrella3.setVisibility(View.VISIBLE);
        imgEstrella4.setVisibility(View.VISIBLE);
        imgEstrella5.setVisibility(View.VISIBLE);
        txtCalificar.setVisibility(View.GONE);
        // PintarEstrellas reads the review stored above, so it must run after setResenaPropiedad.
        PintarEstrellas();

        Gson gson = new Gson();
        // The edited reservation is left as JSON in the static ClsRenta.reservaEditada, where code
        // outside this activity can read it after the screen closes.
        ClsRenta.reservaEditada = gson.toJson(reservacion);
    }

    @Subscribe
    public void CancelacionCompleted(ClsEventos.CancelarEnd end) {
        // Reproduces the status 3 state that inicializar sets up: the CANCELADO label, the red
        // colour and both buttons disabled.
        reservacion.setEstatus(3);
        txtEstatus.setText("CANCELADO");
        txtEstatus.setBackgroundColor(getResources().getColor(R.color.rojoRentas));
        btnCancelar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
        btnCancelar.setEnabled(false);
        btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
        btnPagar.setEnabled(false);

        Gson gson = new Gson();
        ClsRenta.reservaEditada = gson.toJson(reservacion);
    }

    @Subscribe
    public void GuardarRespuestaSolicitudCompleted(ClsEventos.GuardarRespuestaSolicitudEnd end) {
        // Relies on progressDialog having been shown by the accept or reject confirmation before
        // the call was posted.
        progressDialog.dismiss();

        if (end.isSuccess()) {
            // getTipo 1 means the request was accepted. The reservation becomes pending and
            // approved, matching inicializar's tipo 1 state for status 2 with approval.
            if (end.getTipo() == 1) {
                reservacion.setEstatus(2);
                reservacion.setAprobado(true);
                btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnPagar.setEnabled(false);
                btnCancelar.setText("Cancelar");

                Gson gson = new Gson();
                ClsRenta.reservaEditada = gson.toJson(reservacion);
            } else if (end.getTipo() == 2) {
                reservacion.setEstatus(3);
                txtEstatus.setText("CANCELADO");
                txtEstatus.setBackgroundColor(getResources().getColor(R.color.rojoRentas));
                btnCancelar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnCancelar.setEnabled(false);
                btnPagar.setBackgroundResource(R.drawable.fondo_gris_deshabilitado);
                btnPagar.setEnabled(false);

                Gson gson = new Gson();
                ClsRenta.reservaEditada = gson.toJson(reservacion);
            }
        } else {
            // A NETWORK kind from Retrofit means an I/O failure while talking to the server, which
            // is shown as no internet. Every other failure gets a generic message.
            if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error");
                progressDialog.dismiss();
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error");
                progressDialog.dismiss();
            }
        }
    }
}
