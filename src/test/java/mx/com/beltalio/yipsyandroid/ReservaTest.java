/*
 * Drives the reservation screens through Robolectric against the local HTTP server that PruebaBase
 * starts, reading and changing that server's in-memory `datos` directly. Each test first opens a
 * session with `sesion`, because the screens take the user from the stored session, and only then
 * builds its first activity. The screens are then driven by clicks, date callbacks and dialog
 * buttons. Each test waits with `esperar` for the answers that Retrofit posts to the main looper,
 * then checks both the screen and the server's own records.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Providers.ClsRenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Request a reservation, the host's rentals, the guest's reservations. */
public class ReservaTest extends PruebaBase {

    /**
     * Reaches the request screen as a user would, through the results list and the property's
     * detail, so the caller must already have opened a session.
     */
    private SolicitarReservaActivity solicitar(int idPropiedad) {
        DetallePropiedadActivity d = detalle(idPropiedad);
        d.findViewById(R.id.btnReservar).performClick();
        return siguiente(d, SolicitarReservaActivity.class);
    }

    /**
     * `clic` idles the main looper, so the transaction that shows the picker has run before the
     * lookup by its tag; without that idle the lookup could give null.
     */
    private DatePickerDialog calendario(SolicitarReservaActivity s, int campo) {
        clic(s, campo);
        return (DatePickerDialog) s.getFragmentManager().findFragmentByTag("Datepickerdialog");
    }

    @Test
    public void solicitaUnaReservaConLasFechasOcupadasBloqueadas() {
        sesion(2);
        // the first screen of a restarted app: nothing else has put the providers on the bus
        Intent intent = new Intent().putExtra("Propiedad", new Gson().toJson(servidor.datos.Propiedades.get(0)));
        // Built straight from an intent carrying the property's JSON, so this screen is the first
        // to meet the bus that PruebaBase emptied.
        SolicitarReservaActivity s = Robolectric.buildActivity(SolicitarReservaActivity.class, intent).setup().get();
        // The loading dialog closes once the reserved dates have come back, so the picker opened
        // next already carries them.
        esperar(() -> !ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog llegada = calendario(s, R.id.txtFechaLlegada);
        List<String> bloqueadas = new ArrayList<>();
        // The server sends one "dd/MM/yyyy;dd/MM/yyyy" range per reservation of the property that
        // is not cancelled (status 3); the picker gets each day as a disabled Calendar.
        for (Calendar c : llegada.getDisabledDays()) bloqueadas.add(new SimpleDateFormat("dd/MM/yyyy").format(c.getTime()));
        assertEquals(List.of("10/07/2030", "11/07/2030", "12/07/2030"), bloqueadas);

        // from the 8th, departure stops at the reserved block of the 10th
        s.onDateSet(llegada, 2030, Calendar.JULY, 8);
        idle();
        DatePickerDialog salida = calendario(s, R.id.txtFechaSalida);
        assertFalse(salida.isOutOfRange(2030, Calendar.JULY, 9));
        // The 14th lies beyond the blocked 10th–12th, so no departure may cross the first blocked
        // day after the arrival.
        assertTrue(salida.isOutOfRange(2030, Calendar.JULY, 14));
        s.onDateSet(salida, 2030, Calendar.JULY, 9);
        // an arrival after that departure clears it, and no request goes out
        s.onDateSet(calendario(s, R.id.txtFechaLlegada), 2030, Calendar.JULY, 20);
        idle();
        // With no departure chosen, the click only shows the validation message and nothing is
        // sent to the server.
        clic(s, R.id.btnReservar);
        assertEquals("Favor de seleccionar una fecha válida", mensaje());
        s.onDateSet(calendario(s, R.id.txtFechaSalida), 2030, Calendar.JULY, 23);
        // The 20th to the 23rd is three nights; the label prints the total as a double, hence
        // "$7500.0".
        assertEquals("$7500.0", ((TextView) s.findViewById(R.id.lblTotal)).getText().toString());

        clic(s, R.id.btnReservar);
        // The expected text holds a double space and must match the app's message exactly.
        esperarMensaje("Se ha realizado la solicitud de reserva, te notificaremos cuando el anfitrión acepte para  completar la reservación.");
        // The server appends each new request to the end of the list, so the last record is the
        // one just made.
        Reservacion r = servidor.datos.Reservaciones.get(servidor.datos.Reservaciones.size() - 1);
        // The server appends "T00:00:00" to the date it is sent.
        assertEquals("2030-07-20T00:00:00", r.getFechaInicio());
        assertEquals(7500, r.getTotal(), 0);
        assertEquals(8250, r.getTotalReservacion(), 0);
        // Status 2 is pending; the request stays unapproved because the server approves at once
        // only properties whose ReservaInmediata is 1.
        assertEquals(2, r.getEstatus());
        assertFalse(r.isAprobado());
        // The server notifies the host before the guest.
        assertEquals("SolicitudReservaArrendador", servidor.datos.Notificaciones.get(0).getTipo());
    }

    @Test
    public void laReservaInmediataQuedaAprobada() {
        sesion(2);
        // Property 2 is reserved at once: the server marks the request approved on creation, and
        // the app answers with the payment message.
        SolicitarReservaActivity s = solicitar(2);
        DatePickerDialog llegada = calendario(s, R.id.txtFechaLlegada);
        s.onDateSet(llegada, 2030, Calendar.MARCH, 1);
        idle();
        s.onDateSet(calendario(s, R.id.txtFechaSalida), 2030, Calendar.MARCH, 2);
        clic(s, R.id.btnReservar);
        esperarMensaje("Tu reserva ha sido creada correctamente y puedes proceder a pagarla.");
        assertTrue(servidor.datos.Reservaciones.get(servidor.datos.Reservaciones.size() - 1).isAprobado());
    }

    private DetalleRentaActivity abrir(android.app.Activity lista, ListView l, int idHolder) {
        return abrirControlado(lista, l, idHolder).get();
    }

    /**
     * Clicks the row whose holder id matches, adding the header count because `renglon` counts
     * rows without headers. If no row matches, no activity is started and `siguienteControlado`
     * fails on the missing intent.
     */
    private ActivityController<DetalleRentaActivity> abrirControlado(android.app.Activity lista, ListView l, int idHolder) {
        for (int i = 0; i < renglones(l); i++) {
            if (((Reservacion) renglon(l, i)).getIdHolder() == idHolder) l.performItemClick(null, i + l.getHeaderViewsCount(), 0);
        }
        return siguienteControlado(lista, DetalleRentaActivity.class);
    }

    private void confirmar() {
        // Presses the positive button of the newest dialog, so it must follow the click that shows
        // the confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static String texto(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void elAnfitrionFiltraAceptaYRechaza() {
        sesion(1);
        // three nights over the spring change of clocks are still three nights
        reservacion(404).setFechaInicio("2030-03-08T00:00:00");
        reservacion(404).setFechaFin("2030-03-11T00:00:00");
        TimeZone zona = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        RentasActivity r = Robolectric.buildActivity(RentasActivity.class).setup().get();
        ListView lista = (ListView) r.findViewById(R.id.lstRentas);
        try {
            esperar(() -> renglones(lista) == 4);
            int i = 0;
            while (((Reservacion) renglon(lista, i)).getIdHolder() != 404) i++;
            View fila = lista.getAdapter().getView(i + lista.getHeaderViewsCount(), null, lista);
            assertEquals("$2400.00 MXN", ((TextView) fila.findViewById(R.id.txtPrecio)).getText().toString());
        } finally {
            TimeZone.setDefault(zona);
        }

        // Only paid is checked, so the server returns just the status 1 stays: two of the four.
        filtrar(r, true, false, false);
        esperar(() -> renglones(lista) == 2);
        for (int i = 0; i < 2; i++) assertEquals(1, ((Reservacion) renglon(lista, i)).getEstatus());
        filtrar(r, true, true, true);
        esperar(() -> renglones(lista) == 4);

        DetalleRentaActivity d = abrir(r, lista, 403);
        assertEquals("PENDIENTE", texto(d, R.id.txtEstatus));
        assertEquals("Aceptar", texto(d, R.id.btnPagar));
        // Accepting sends the answer true; the server then approves the stay but leaves its status
        // at 2, so the label still reads pending while the button turns off.
        clic(d, R.id.btnPagar);
        confirmar();
        esperar(() -> reservacion(403).isAprobado() && !d.findViewById(R.id.btnPagar).isEnabled());
        assertEquals("Cancelar", texto(d, R.id.btnCancelar));

        // Set back to unapproved directly on the server, so the screen opened next loads it in
        // that state. The server then cancels it as a pending request rather than as an approved
        // one.
        servidor.datos.Reservaciones.get(2).setAprobado(false);
        DetalleRentaActivity otra = abrir(r, lista, 403);
        clic(otra, R.id.btnCancelar);
        confirmar();
        // The server record and the label are awaited separately, because the label changes only
        // after the answer is delivered on the main looper.
        esperar(() -> reservacion(403).getEstatus() == 3);
        esperar(() -> texto(otra, R.id.txtEstatus).equals("CANCELADO"));
    }

    @Test
    public void lasListasSiguenTrasUnaPaginaFallidaYReciclanSusFilas() {
        Gson gson = new Gson();
        for (int i = 0; i < 7; i++) {
            // A round trip through Gson gives each copy its own objects. The copies keep 404's
            // host and guest, so both lists grow from 4 rows to 11: a first page of 10 and an
            // eleventh row on the second page.
            Reservacion copia = gson.fromJson(gson.toJson(reservacion(404)), Reservacion.class);
            copia.setIdHolder(500 + i);
            servidor.datos.Reservaciones.add(copia);
        }
        sesion(2);
        ReservasActivity reservas = Robolectric.buildActivity(ReservasActivity.class).setup().get();
        ListView lista = (ListView) reservas.findViewById(R.id.lstReservas);
        esperar(() -> renglones(lista) == 10);
        // Page two is first requested with the server unreachable, then again, and the eleventh
        // row must arrive.
        cargarTrasUnFallo(lista, 11);

        sesion(1);
        // Removes the photos of the second property and the second user, so that some stays in the
        // host's list have none.
        servidor.datos.Propiedades.get(1).getImagenes().clear();
        servidor.datos.Usuarios.get(1).setFoto(null);
        RentasActivity rentas = Robolectric.buildActivity(RentasActivity.class).setup().get();
        ListView l = (ListView) rentas.findViewById(R.id.lstRentas);
        esperar(() -> renglones(l) == 10);
        cargarTrasUnFallo(l, 11);
        // a row reused for a stay without photos drops those of its previous stay
        View fila = l.getAdapter().getView(l.getHeaderViewsCount() + 1, null, l);
        ImageView propiedad = fila.findViewById(R.id.imgPropiedad);
        ImageView arrendatario = fila.findViewById(R.id.imgUsuario);
        propiedad.setImageResource(R.drawable.star_full);
        arrendatario.setImageResource(R.drawable.star_full);
        Drawable foto = arrendatario.getDrawable();
        assertEquals(401, ((Reservacion) renglon(l, 0)).getIdHolder());
        // The same view is rebound as the recycled view for row 0 (holder 401). Its property image
        // must end null rather than keep the star.
        l.getAdapter().getView(l.getHeaderViewsCount(), fila, l);
        assertNull(propiedad.getDrawable());
        // the rounded view wraps the placeholder it is given
        assertNotNull(arrendatario.getDrawable());
        assertNotSame(foto, arrendatario.getDrawable());
    }

    /** The filter of the rentals and reservations lists, from their toolbar. */
    private void filtrar(android.support.v7.app.AppCompatActivity a, boolean pagadas, boolean pendientes, boolean canceladas) {
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        // The toolbar's menu may not be inflated yet when the list first loads, so the filter item
        // is awaited.
        esperar(() -> menu.findItem(R.id.btnFiltro) != null);
        a.onOptionsItemSelected(menu.findItem(R.id.btnFiltro));
        // Lets the filter fragment attach before its view is read.
        idle();
        View filtro = a.getFragmentManager().findFragmentByTag("tagFiltro").getView();
        ((CheckBox) filtro.findViewById(R.id.checkPa)).setChecked(pagadas);
        ((CheckBox) filtro.findViewById(R.id.checkPe)).setChecked(pendientes);
        ((CheckBox) filtro.findViewById(R.id.checkC)).setChecked(canceladas);
        // Saving reloads the list; the caller then waits for the new row count.
        filtro.findViewById(R.id.btnGuardar).performClick();
        idle();
    }

    private void cancelar(DetalleRentaActivity d) {
        clic(d, R.id.btnCancelar);
        View c = d.getFragmentManager().findFragmentByTag("CancelacionReserva").getView();
        ((Spinner) c.findViewById(R.id.spinMotivos)).setSelection(1);
        ((EditText) c.findViewById(R.id.txtMotivo)).setText("Cambio de planes");
        c.findViewById(R.id.btnGuardar).performClick();
    }

    @Test
    public void elHuespedCancelaYCalificaSuEstancia() {
        sesion(2);
        ActivityController<ReservasActivity> controlador = Robolectric.buildActivity(ReservasActivity.class).setup();
        ReservasActivity r = controlador.get();
        ListView lista = (ListView) r.findViewById(R.id.lstReservas);
        esperar(() -> renglones(lista) == 4);
        // a reload that arrives while the guest is away from the screen
        r.onRefresh();
        ausente(controlador);
        esperar(() -> renglones(lista) == 4);
        // the footer, outside its button, opens nothing
        lista.performItemClick(null, renglones(lista) + 1, 0);
        assertNull(shadowOf(r).getNextStartedActivity());
        filtrar(r, false, true, false);
        esperar(() -> renglones(lista) == 2);
        filtrar(r, true, true, true);
        esperar(() -> renglones(lista) == 4);

        DetalleRentaActivity pendiente = abrir(r, lista, 402);
        cancelar(pendiente);
        esperar(() -> reservacion(402).getEstatus() == 3 && texto(pendiente, R.id.txtEstatus).equals("CANCELADO"));
        // A cancelled stay leaves the cancel button disabled.
        assertFalse(pendiente.findViewById(R.id.btnCancelar).isEnabled());

        DetalleRentaActivity pagada = abrir(r, lista, 404);
        assertEquals("PAGADO", texto(pagada, R.id.txtEstatus));
        cancelar(pagada);
        esperar(() -> reservacion(404).getEstatus() == 3 && texto(pagada, R.id.txtEstatus).equals("CANCELADO"));

        // the server refuses: the stay stays as it was
        reservacion(403).setEstatus(3);
        DetalleRentaActivity rechazada = abrir(r, lista, 403);
        cancelar(rechazada);
        esperarMensaje("Ha ocurrido un error.");
        assertEquals("PENDIENTE", texto(rechazada, R.id.txtEstatus));

        ActivityController<DetalleRentaActivity> pasada = abrirControlado(r, lista, 401);
        // Holder 401 is a past stay, so the review dialog can open from its detail.
        clic(pasada.get(), R.id.txtCalificar);
        View resena = pasada.get().getFragmentManager().findFragmentByTag("Resena").getView();
        clic(resena.findViewById(R.id.imgEstrella4));
        ((EditText) resena.findViewById(R.id.lblResena)).setText("Buen lugar.");
        // the chosen stars and the text outlast leaving the app for a moment
        ausente(pasada);
        assertEquals(R.drawable.star_full, shadowOf(((ImageView) resena.findViewById(R.id.imgEstrella4)).getDrawable()).getCreatedFromResId());
        resena.findViewById(R.id.btnGuardar).performClick();
        // The server finds the stay by its reservation id, attaches the review to it and averages
        // it into the property's rating.
        esperar(() -> reservacion(401).getResenaPropiedad() != null);
        assertEquals(4, reservacion(401).getResenaPropiedad().getCalificacion());
        esperar(() -> ClsRenta.reservaEditada.contains("Buen lugar."));

        sesion(1);
        RentasActivity rentas = Robolectric.buildActivity(RentasActivity.class).setup().get();
        ListView l = (ListView) rentas.findViewById(R.id.lstRentas);
        esperar(() -> renglones(l) == 4);
        // The host opens the same stay; a star click opens the review fragment showing the guest's
        // text and name.
        DetalleRentaActivity anfitrion = abrir(rentas, l, 401);
        clic(anfitrion, R.id.imgEstrella1);
        View vista = anfitrion.getFragmentManager().findFragmentByTag("Resena").getView();
        assertEquals("Buen lugar.", ((TextView) vista.findViewById(R.id.lblResena)).getText().toString());
        assertEquals("Luis Pérez", ((TextView) vista.findViewById(R.id.lblNombre)).getText().toString());
    }
}
