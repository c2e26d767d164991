/*
 * Covers the account screen and the notifications screen with the base helpers. The account test
 * saves the personal description inline, cancels a later edit, and saves again while the activity
 * is away (ausente); it then opens the edit screen, answers its image request with a temporary
 * file and saves a phone number. It checks the simulated server's user record, the uploaded bytes
 * and the locally stored session. The notifications test seeds twelve notifications, checks that
 * the toolbar icon switches to the new-notifications drawable, pages the list by ten, opens
 * reservations from a row, and expects the plain icon once they have been seen.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import mx.com.beltalio.yipsyandroid.Models.Notificacion;
import mx.com.beltalio.yipsyandroid.Models.Usuario;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The account and the notifications. */
public class CuentaTest extends PruebaBase {

    @Test
    public void editaLaDescripcionYLosDatosConSuFoto() throws Exception {
        // The user opened with sesion(2) is the one at index 1 of the server's user list, where
        // the later assertions read it.
        sesion(2);
        ActivityController<CuentaActivity> controlador = Robolectric.buildActivity(CuentaActivity.class).setup();
        CuentaActivity c = controlador.get();
        assertEquals("Luis Pérez", ((TextView) c.findViewById(R.id.lblNombreUsuario)).getText().toString());
        EditText descripcion = (EditText) c.findViewById(R.id.lblDescripcionUsuario);
        clic(c, R.id.imgEditar);
        descripcion.setText("Me gusta la playa.");
        c.findViewById(R.id.lblGuardar).performClick();
        // verificarSesion reads the locally stored session, which only holds the new description
        // once the save answer has been handled.
        esperar(() -> "Me gusta la playa.".equals(ClsLogin.verificarSesion(c).getDescripcionPersonal()));
        // cancelling a later edit goes back to the saved text
        clic(c, R.id.imgEditar);
        descripcion.setText("Borrador");
        // Cancel puts back the last saved text, not the draft.
        clic(c, R.id.lblCancelar);
        assertEquals("Me gusta la playa.", descripcion.getText().toString());

        // the answer arrives while the user is away from the screen
        clic(c, R.id.imgEditar);
        descripcion.setText("Me gusta el mar.");
        c.findViewById(R.id.lblGuardar).performClick();
        ausente(controlador);
        esperar(() -> "Me gusta el mar.".equals(ClsLogin.verificarSesion(c).getDescripcionPersonal()));
        assertEquals("Me gusta el mar.", servidor.datos.Usuarios.get(1).getDescripcionPersonal());
        // After the answer is handled while away, the save label is hidden with INVISIBLE, not
        // GONE.
        assertEquals(View.INVISIBLE, c.findViewById(R.id.lblGuardar).getVisibility());

        clic(c, R.id.lytEditar);
        CuentaEditarActivity e = siguiente(c, CuentaEditarActivity.class);
        // The photo button asks for content with startActivityForResult, which the shadow records.
        e.findViewById(R.id.btnFoto).performClick();
        ShadowActivity.IntentForResult pedido = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pedido.intent.getAction());
        // Five known bytes are written so that the upload can be compared byte for byte with the
        // stored file.
        File imagen = File.createTempFile("foto", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(imagen.toPath(), bytes);
        // receiveResult delivers the picked file's Uri to the edit screen as a RESULT_OK answer to
        // the recorded request.
        shadowOf(e).receiveResult(pedido.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(imagen)));
        esperar(() -> "Foto subida correctamente".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) e.findViewById(R.id.txtTelefono)).setText("3221234567");
        e.findViewById(R.id.btnGuardar).performClick();
        // Saving finishes the edit screen once the server has answered.
        esperar(e::isFinishing);
        Usuario luis = servidor.datos.Usuarios.get(1);
        assertEquals("3221234567", luis.getTelefono());
        // The description saved earlier must survive the data edit.
        assertEquals("Me gusta el mar.", luis.getDescripcionPersonal());
        // servidor.foto maps the stored photo name to the file the upload produced.
        assertArrayEquals(bytes, Files.readAllBytes(servidor.foto(luis.getFoto()).toPath()));
        assertEquals(luis.getFoto(), ClsLogin.verificarSesion(e).getFoto());
    }

    @Test
    public void lasNotificacionesCambianElIconoYSePaginan() {
        // with no session nothing is asked for, and no progress dialog stays in the way
        Robolectric.buildActivity(NotificacionesActivity.class).setup();
        // getLatestDialog is the progress dialog the screen opened, and it must not be left
        // showing without a session.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        sesion(1);
        // Twelve notifications for user 1, ids 900 to 911, alternating two types; the day part 1 +
        // i % 9 runs 1 to 9 and then 1, 2, 3.
        for (int i = 0; i < 12; i++) {
            Notificacion n = new Notificacion();
            n.setIdNotificacion(900 + i);
            n.setIdUsuario(1);
            n.setTipo(i % 2 == 0 ? "SolicitudReservaArrendador" : "NuevaReservaArrendador");
            n.setFechaHora("07/0" + (1 + i % 9) + "/2030 10:00:00");
            servidor.datos.Notificaciones.add(n);
        }
        BusquedaActivity a = abrirBusqueda();
        MenuItem boton = shadowOf(a).getOptionsMenu().findItem(R.id.btnNotificacion);
        // Unseen notifications are expected to switch the icon to the notificaciones_nuevas
        // resource; it is set asynchronously.
        esperar(() -> shadowOf(boton.getIcon()).getCreatedFromResId() == R.drawable.notificaciones_nuevas);

        a.onOptionsItemSelected(boton);
        NotificacionesActivity n = siguiente(a, NotificacionesActivity.class);
        ListView lista = (ListView) n.findViewById(R.id.lstNotificaciones);
        // The first page shows ten of the twelve.
        esperar(() -> renglones(lista) == 10);
        View renglon = lista.getAdapter().getView(lista.getHeaderViewsCount(), null, lista);
        assertEquals("Nueva Reserva.", ((TextView) renglon.findViewById(R.id.txtTitulo)).getText().toString());
        // The first row matches i = 11, id 911: odd i gives the NuevaReservaArrendador type, and 1
        // + 11 % 9 = 3 gives "07/03/2030", shown here as "03/07/2030".
        assertEquals("03/07/2030", ((TextView) renglon.findViewById(R.id.txtFecha)).getText().toString());

        // 12 is the row count expected once the remaining two have loaded.
        cargarTrasUnFallo(lista, 12);

        // Clicking a notification is expected to open the reservations screen.
        lista.performItemClick(null, 1, 0);
        assertEquals(ReservasActivity.class.getName(), shadowOf(n).getNextStartedActivity().getComponent().getClassName());

        BusquedaActivity otra = abrirBusqueda();
        MenuItem vistas = shadowOf(otra).getOptionsMenu().findItem(R.id.btnNotificacion);
        // On a new screen the icon falls back to the plain resource; getIcon is checked for null
        // because it is set asynchronously.
        esperar(() -> vistas.getIcon() != null && shadowOf(vistas.getIcon()).getCreatedFromResId() == R.drawable.notificaciones);
    }
}
