package mx.com.beltalio.yipsyandroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.DrawableInflater;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsConexion;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Models.Estado;
import mx.com.beltalio.yipsyandroid.Models.Filtro;
import mx.com.beltalio.yipsyandroid.Models.Municipio;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Models.Usuario;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;
import mx.com.beltalio.yipsyandroid.Providers.ClsRenta;
import servidor.ServidorSimulado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh stand-in server on a free loopback port, the app pointed at it, and an
 * empty bus, so that the first screen registers the providers again as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public abstract class PruebaBase {

    protected ServidorSimulado servidor;

    @Before
    public void iniciarServidor() throws Exception {
        servidor = new ServidorSimulado(new File("stubs/datos.json"));
        String url = servidor.iniciar(0);
        ClsConexion.setBaseUrl(url);
        ClsConexion.setBaseWebUrl(url);
        ClsConexion.setApiOXXOUrl(url);
        ClsConexion.setApiSPEIUrl(url);
        ClsConexion.setApiTarjetaUrl(url);
        ServidorSimulado.pasarelaAprueba = false;

        for (String mapa : new String[]{"handlersByType", "producersByType"}) {
            Field f = ClsBus.getInstance().getClass().getDeclaredField(mapa);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(ClsBus.getInstance())).clear();
        }
        ClsProvider.setRegistrado(false);

        // AppCompat's resources wrapper loads drawable classes through the system class loader,
        // which under Robolectric holds the uninstrumented framework: the progress spinner's
        // drawable is handed the sandbox's class instead.
        Field mapa = DrawableInflater.class.getDeclaredField("CONSTRUCTOR_MAP");
        mapa.setAccessible(true);
        String spinner = "com.android.internal.graphics.drawable.AnimationScaleListDrawable";
        ((Map<String, Object>) mapa.get(null)).put(spinner, Class.forName(spinner).getConstructor());
        ClsLogin.accionLogin = 0;
        ClsFavorito.accionBotonFavorito = 0;
        ClsFavorito.id = 0;
        ClsFavorito.inicioSesion = false;
        ClsRenta.reservaEditada = "";
        ClsRenta.reservo = false;
    }

    @After
    public void detenerServidor() {
        // runs what is still queued, such as ButterKnife's re-enabling of clicks after the last one
        idle();
        servidor.detener();
    }

    protected Context contexto() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a session for a user of the server's data, as AccesoFragment stores it. */
    protected Usuario sesion(int idUsuario) {
        for (Usuario u : servidor.datos.Usuarios) {
            if (u.getIdUsuario() == idUsuario) {
                contexto().getSharedPreferences("Yipsy", Context.MODE_PRIVATE).edit().putString("Usuario", new Gson().toJson(u)).commit();
                return u;
            }
        }
        throw new IllegalArgumentException("usuario " + idUsuario);
    }

    /** The server's own record of a reservation, by holder id. */
    protected Reservacion reservacion(int idHolder) {
        for (Reservacion r : servidor.datos.Reservaciones) if (r.getIdHolder() == idHolder) return r;
        return null;
    }

    /** Idles the main looper until the condition holds, for the answers that Retrofit delivers there. */
    protected void esperar(BooleanSupplier condicion) {
        long limite = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < limite) {
            idle();
            if (condicion.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("la condición no se cumplió a tiempo");
    }

    /**
     * The launcher as a device shows it: its window and toolbar menu are up before the first
     * answer of the server arrives (a loopback server here answers faster than a frame).
     */
    protected BusquedaActivity abrirBusqueda() {
        return Robolectric.buildActivity(BusquedaActivity.class).create().start().postCreate(null).visible().resume().get();
    }

    protected static int renglones(ListView lista) {
        return lista.getAdapter().getCount() - lista.getHeaderViewsCount() - lista.getFooterViewsCount();
    }

    protected static <T> T renglon(ListView lista, int i) {
        return (T) lista.getAdapter().getItem(i + lista.getHeaderViewsCount());
    }

    /** Clicks a view, then lets the frame pass after which ButterKnife takes the next click. */
    protected static void clic(Activity a, int id) {
        clic(a.findViewById(id));
    }

    protected static void clic(android.view.View v) {
        v.performClick();
        idle();
    }

    /** Clicks a view of the row as the list shows it. */
    protected static void clicEnRenglon(ListView lista, int i, int id) {
        lista.getAdapter().getView(i + lista.getHeaderViewsCount(), null, lista).findViewById(id).performClick();
    }

    /** Saves a search as BusquedaActivity does and opens the results. */
    protected PropiedadesActivity resultados(int idMunicipio, int huespedes) {
        Filtro f = new Filtro();
        f.setIdMunicipio(idMunicipio);
        for (Estado e : servidor.datos.Estados) {
            for (Municipio m : e.getMunicipio()) {
                if (m.getIdMunicipio() == idMunicipio) f.setIdEstado(e.getIdEstado());
            }
        }
        f.setHuespedes(huespedes);
        f.setMinimoPrecio(1);
        f.setMaximoPrecio(100000);
        f.setClaseA(true);
        f.setClaseB(true);
        f.setClaseC(true);
        contexto().getSharedPreferences("Yipsy", Context.MODE_PRIVATE).edit().putString("Filtro", new Gson().toJson(f)).commit();
        return Robolectric.buildActivity(PropiedadesActivity.class).setup().get();
    }

    /** Opens a property's detail from the results list of its municipality. */
    protected DetallePropiedadActivity detalle(int idPropiedad) {
        PropiedadesActivity p = resultados(servidor.datos.Propiedades.get(idPropiedad - 1).getIdMunicipio(), 1);
        ListView lista = (ListView) p.findViewById(R.id.lstPropiedades);
        esperar(() -> renglones(lista) > 0);
        for (int i = 0; i < renglones(lista); i++) {
            if (((Propiedad) renglon(lista, i)).getIdPropiedad() == idPropiedad) lista.performItemClick(null, i, 0);
        }
        return siguiente(p, DetallePropiedadActivity.class);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T siguiente(Activity a, Class<T> clase) {
        return siguienteControlado(a, clase).get();
    }

    /** The next screen with its controller, for the tests that leave it and come back. */
    protected <T extends Activity> ActivityController<T> siguienteControlado(Activity a, Class<T> clase) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase, intent).setup();
    }

    /** Leaves the screen, as for a call or another app, while the server answers, then comes back. */
    protected static void ausente(ActivityController<?> c) {
        c.pause().stop();
        for (int i = 0; i < 50; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        c.restart().start().resume();
    }

    /** Runs the steps with the server out of reach, as on a device without a connection. */
    protected static void sinConexion(Runnable pasos) {
        String url = ClsConexion.getBaseUrl();
        ClsConexion.setBaseUrl("http://127.0.0.1:1");
        try {
            pasos.run();
        } finally {
            ClsConexion.setBaseUrl(url);
        }
    }

    /** The load-more button of the list's footer. */
    protected static android.view.View botonCargar(ListView lista) {
        return lista.getAdapter().getView(lista.getAdapter().getCount() - 1, null, lista).findViewById(R.id.btnCargar);
    }

    /** Load more, first with the server out of reach and then again: the page that failed comes. */
    protected void cargarTrasUnFallo(ListView lista, int filas) {
        sinConexion(() -> {
            clic(botonCargar(lista));
            esperarMensaje("No hay internet.");
        });
        clic(botonCargar(lista));
        esperar(() -> renglones(lista) == filas);
    }

    /** The message of the newest AlertDialog, or null. */
    protected String mensaje() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (d == null || !d.isShowing()) return null;
        TextView t = (TextView) d.findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }

    protected void esperarMensaje(String texto) {
        esperar(() -> texto.equals(mensaje()));
    }
}
