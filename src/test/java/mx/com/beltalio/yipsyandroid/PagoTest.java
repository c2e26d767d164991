/*
 * Walks a guest's approved reservation from its detail screen through the payment summary to the
 * payment methods, then fills the card and buyer forms against the simulated server and card
 * gateway. metodos builds that chain and checks the total. tarjeta takes the methods screen and a
 * card number; it fills the card form, first with a phone that is too short to check the message,
 * then fills the buyer form and returns its controller so that tests can pay and drive its
 * lifecycle. The tests cover gateway refusals, an approved card payment recorded on the
 * reservation, and the two voucher methods, which leave the reservation pending and send mail.
 */
package mx.com.beltalio.yipsyandroid;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import mx.com.beltalio.yipsyandroid.Classes.ClsConexion;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import servidor.ServidorSimulado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an approved reservation. */
public class PagoTest extends PruebaBase {

    /** The approved pending stay 402 of the guest, from its detail screen to the payment methods. */
    private ActivityController<MetodosPagoActivity> metodos() {
        // Reservation 402 sits at index 1 of the server's reservation list, where the tests later
        // read its status.
        sesion(2);
        Reservacion r = reservacion(402);
        // The first server property is attached so that the detail screen has property data to
        // show.
        r.setPropiedad(servidor.datos.Propiedades.get(0));
        // The detail screen reads the reservation as JSON under "Reservacion" along with the
        // "Tipo" extra.
        Intent intent = new Intent().putExtra("Reservacion", new Gson().toJson(r)).putExtra("Tipo", "2");
        DetalleRentaActivity d = Robolectric.buildActivity(DetalleRentaActivity.class, intent).setup().get();
        clic(d, R.id.btnPagar);
        ResumenPagoActivity resumen = siguiente(d, ResumenPagoActivity.class);
        clic(resumen, R.id.btnSiguiente);
        // The controller is returned rather than the activity so that tests can pause or destroy
        // the methods screen.
        ActivityController<MetodosPagoActivity> m = siguienteControlado(resumen, MetodosPagoActivity.class);
        // The ".0" shows that the total is rendered from a floating-point value.
        assertEquals("$5500.0 MXN", ((TextView) m.get().findViewById(R.id.lblTotal)).getText().toString());
        return m;
    }

    /**
     * Casting to TextView covers EditText fields as well.
     */
    private static void escribir(android.app.Activity a, int id, String texto) {
        ((TextView) a.findViewById(id)).setText(texto);
    }

    private ActivityController<DatosCompradorActivity> tarjeta(MetodosPagoActivity m, String numero) {
        // A fixed, non-empty device id is stored in secure settings before the card screen opens,
        // so any read of it during the flow returns this value.
        Settings.Secure.putString(m.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        clic(m, R.id.lytVisaMaster);
        DatosTarjetaActivity t = siguiente(m, DatosTarjetaActivity.class);
        escribir(t, R.id.txtNombre, "Luis Pérez");
        escribir(t, R.id.txtNumTarjeta, numero);
        escribir(t, R.id.txtCVV, "123");
        escribir(t, R.id.txtCalle, "Olas Altas 5");
        escribir(t, R.id.txtCP, "48300");
        escribir(t, R.id.txtCorreo, "luis@yipsy.test");
        escribir(t, R.id.txtCodigoPais, "52");
        // Nine digits are refused; the ten-digit number below is accepted.
        escribir(t, R.id.txtTelefono, "322123456");
        clic(t, R.id.btnSiguiente);
        assertEquals("Completa tu teléfono.", mensaje());
        escribir(t, R.id.txtTelefono, "3221234567");
        clic(t, R.id.btnSiguiente);
        ActivityController<DatosCompradorActivity> controlador = siguienteControlado(t, DatosCompradorActivity.class);
        DatosCompradorActivity c = controlador.get();
        // The buyer screen loads its state list asynchronously; the adapter is awaited before any
        // field is filled.
        esperar(() -> ((android.widget.Spinner) c.findViewById(R.id.spinEstado)).getAdapter() != null);
        escribir(c, R.id.txtNombre, "Luis");
        escribir(c, R.id.txtApellidoP, "Pérez");
        escribir(c, R.id.txtApellidoM, "Soto");
        escribir(c, R.id.txtCalle, "Olas Altas 5");
        escribir(c, R.id.txtCP, "48300");
        escribir(c, R.id.txtCiudad, "Puerto Vallarta");
        escribir(c, R.id.txtCodigoPais, "52");
        escribir(c, R.id.txtTelefono, "3221234567");
        // Nothing is paid yet; each test presses btnPagar itself.
        return controlador;
    }

    @Test
    public void laTarjetaEsRechazadaPorLaPasarela() {
        MetodosPagoActivity m = metodos().get();
        // This number is expected to make the gateway answer with the generic error.
        ActivityController<DatosCompradorActivity> invalida = tarjeta(m, "4111111111111112");
        clic(invalida.get(), R.id.btnPagar);
        esperarMensaje("Ha ocurrido un error.");
        // Each buyer screen is torn down before the next one is built from the same methods
        // screen.
        invalida.pause().stop().destroy();

        // a gateway refusal that carries no error code
        String pasarela = ClsConexion.getApiTarjetaUrl();
        // Refusals at this path carry no error code; the original URL is put back afterwards so
        // later steps use the normal gateway.
        ClsConexion.setApiTarjetaUrl(pasarela + "/sin-pasarela");
        ActivityController<DatosCompradorActivity> sinCodigo = tarjeta(m, "4111111111111111");
        clic(sinCodigo.get(), R.id.btnPagar);
        esperarMensaje("Ha ocurrido un error.");
        sinCodigo.pause().stop().destroy();
        ClsConexion.setApiTarjetaUrl(pasarela);

        // the answer arrives while the buyer is away from the screen
        ActivityController<DatosCompradorActivity> c = tarjeta(m, "4111111111111111");
        c.get().findViewById(R.id.btnPagar).performClick();
        ausente(c);
        esperarMensaje("Parece que tu tarjeta fue rechazada, te recomendamos ponerte en contacto con tu banco.");
        // Status 2 is the value the voucher test also expects for a pending payment; a refused
        // card leaves it there.
        assertEquals(2, servidor.datos.Reservaciones.get(1).getEstatus());
    }

    @Test
    public void conLaPasarelaAprobandoElPagoQuedaRegistrado() {
        // This static flag makes the simulated gateway approve the card.
        ServidorSimulado.pasarelaAprueba = true;
        DatosCompradorActivity c = tarjeta(metodos().get(), "4111111111111111").get();
        clic(c, R.id.btnPagar);
        esperarMensaje("Tu pago se ha completado correctamente!.");
        Reservacion r = servidor.datos.Reservaciones.get(1);
        assertEquals(1, r.getEstatus());
        // The payment reference is expected to be recorded with the "card:T" prefix.
        assertTrue(r.getReferencia().startsWith("card:T"));
    }

    @Test
    public void oxxoYSpeiDejanElPagoPendienteConSuCorreo() {
        ActivityController<MetodosPagoActivity> controlador = metodos();
        MetodosPagoActivity m = controlador.get();
        // the gateway refuses a voucher that has no email to go to
        servidor.datos.Usuarios.get(1).setCorreo("");
        sesion(2);
        clic(m, R.id.lytOXXO);
        esperarMensaje("Ha ocurrido un error.");

        servidor.datos.Usuarios.get(1).setCorreo("luis@yipsy.test");
        sesion(2);
        m.findViewById(R.id.lytOXXO).performClick();
        // The voucher answer is handled while the methods screen is away.
        ausente(controlador);
        esperarMensaje("Te hemos enviado un correo con información para completar tu pago.");
        // Pending work from the first voucher is run before the second method is clicked.
        idle();
        clic(m, R.id.lytSPEI);
        // Only the second method's mail is expected in correosEnviados, and it is expected only
        // once.
        esperar(() -> servidor.correosEnviados.size() == 1);
        // The fields are method, email, first name, the shown prefix plus eleven digits, and the
        // reservation id 402.
        assertTrue(servidor.correosEnviados.get(0).matches("SPEI:luis@yipsy.test:Luis:6461801\\d{11}:402"));
        assertEquals(2, servidor.datos.Reservaciones.get(1).getEstatus());
    }
}
