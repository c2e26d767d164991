package mx.com.beltalio.yipsyandroid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mikepenz.materialdrawer.Drawer;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsConexion;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsHelper;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Models.Usuario;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import retrofit.RetrofitError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in and register, log out, and the providers answering on the bus. */
public class AccesoTest extends PruebaBase {

    private View acceso;

    /** The notifications button without a session opens the access fragment. */
    private BusquedaActivity abrirAcceso() {
        BusquedaActivity a = abrirBusqueda();
        a.onOptionsItemSelected(shadowOf(a).getOptionsMenu().findItem(R.id.btnNotificacion));
        idle();
        acceso = a.getFragmentManager().findFragmentByTag("tagAcceso").getView();
        return a;
    }

    private void escribir(int id, String texto) {
        ((EditText) acceso.findViewById(id)).setText(texto);
    }

    private void clic(int id) {
        clic(acceso.findViewById(id));
    }

    @Test
    public void entraConCorreoYAbreLaPantallaElegida() {
        BusquedaActivity a = abrirAcceso();
        clic(R.id.btnEntrar);
        assertEquals("Verifica que los datos estén completos.", mensaje());

        escribir(R.id.txtCorreo, "ana@yipsy.test");
        escribir(R.id.txtContrasena, "otra");
        clic(R.id.btnEntrar);
        esperarMensaje("Verifica que tus datos sean correctos.");
        assertNull(ClsLogin.verificarSesion(a));

        escribir(R.id.txtContrasena, "secreto");
        clic(R.id.btnEntrar);
        esperar(() -> ClsLogin.verificarSesion(a) != null);
        assertEquals(1, ClsLogin.verificarSesion(a).getIdUsuario());
        Intent siguiente = shadowOf(a).getNextStartedActivity();
        assertEquals(NotificacionesActivity.class.getName(), siguiente.getComponent().getClassName());
    }

    @Test
    public void seRegistraRevisandoContrasenasYCorreo() {
        BusquedaActivity a = abrirAcceso();
        escribir(R.id.txtNombre, "Eva");
        escribir(R.id.txtApellidos, "Luna");
        escribir(R.id.txtCorreoR, "eva@yipsy.test");
        clic(R.id.btnRegistrar);
        assertEquals("Verifica que los datos esten completos.", mensaje());

        escribir(R.id.txtCorreoR, "ana@yipsy.test");
        escribir(R.id.txtContrasenaR, "uno");
        escribir(R.id.txtContrasenaC, "dos");
        clic(R.id.btnRegistrar);
        assertEquals("Las contraseñas no coinciden.", mensaje());

        escribir(R.id.txtContrasenaC, "uno");
        clic(R.id.btnRegistrar);
        esperarMensaje("Ese correo ya esta en uso.");

        escribir(R.id.txtCorreoR, "eva@yipsy.test");
        clic(R.id.btnRegistrar);
        esperar(() -> ClsLogin.verificarSesion(a) != null);
        Usuario eva = servidor.datos.Usuarios.get(servidor.datos.Usuarios.size() - 1);
        assertEquals("eva@yipsy.test", eva.getCorreo());
        assertEquals(ClsHelper.ObtenerSha256("uno"), eva.getContrasena());
    }

    @Test
    public void pideLaContrasenaOlvidadaYEntraConFacebook() {
        BusquedaActivity a = abrirAcceso();
        clic(R.id.lblOlvidar);
        View olvidar = a.getFragmentManager().findFragmentByTag("OlvidarContrasena").getView();
        ((EditText) olvidar.findViewById(R.id.txtCorreo)).setText("luis@yipsy.test");
        // with the server out of reach no email is promised
        sinConexion(() -> {
            clic(olvidar.findViewById(R.id.btnSolicitar));
            esperarMensaje("No hay internet.");
        });
        clic(olvidar.findViewById(R.id.btnSolicitar));
        esperarMensaje("Te hemos enviado un correo con instrucciones para recuperar tu contraseña.");
        assertTrue(servidor.correosEnviados.contains("RecuperarContrasena:luis@yipsy.test"));

        // the real SDK starts its own login screen; the sign-in service itself is not here, nor
        // Google's advertising-id service that the SDK asks for
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        clic(R.id.btnFacebook);
        ShadowActivity.IntentForResult facebook = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
        // the user backs out of the Facebook screen: the progress dialog goes
        shadowOf(a).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cierraSesionDesdeElMenuYDesdeLaCuenta() throws Exception {
        sesion(2);
        BusquedaActivity a = abrirBusqueda();
        Field f = BusquedaActivity.class.getDeclaredField("drawer");
        f.setAccessible(true);
        ((Drawer) f.get(a)).setSelection(7, true);
        assertNull(ClsLogin.verificarSesion(a));
        Intent reinicio = shadowOf(a).getNextStartedActivity();
        assertEquals(BusquedaActivity.class.getName(), reinicio.getComponent().getClassName());
        assertTrue((reinicio.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        sesion(2);
        CuentaActivity c = Robolectric.buildActivity(CuentaActivity.class).setup().get();
        c.findViewById(R.id.lytCerrar).performClick();
        assertNull(ClsLogin.verificarSesion(c));
        assertEquals(BusquedaActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    public static class Oyente {
        ClsEventos.IngresarEnd fin;

        @Subscribe
        public void ingresar(ClsEventos.IngresarEnd e) {
            fin = e;
        }
    }

    @Test
    public void elProveedorRespondeConElUsuarioOConElError() {
        ClsProvider.Registrar(contexto());
        Oyente oyente = new Oyente();
        ClsBus.getInstance().register(oyente);
        Usuario u = new Usuario();
        u.setIdFacebook("10001");
        ClsBus.getInstance().post(new ClsEventos.IngresarCall(u));
        esperar(() -> oyente.fin != null);
        assertTrue(oyente.fin.isSuccess());
        assertEquals("luis@yipsy.test", oyente.fin.getUsuario().getCorreo());

        oyente.fin = null;
        ClsConexion.setBaseUrl("http://127.0.0.1:1");
        ClsBus.getInstance().post(new ClsEventos.IngresarCall(u));
        esperar(() -> oyente.fin != null);
        assertFalse(oyente.fin.isSuccess());
        assertEquals(RetrofitError.Kind.NETWORK, oyente.fin.getError().getKind());
    }
}
