package mx.com.beltalio.yipsyandroid;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import mx.com.beltalio.yipsyandroid.Fragments.FiltroFragment;
import mx.com.beltalio.yipsyandroid.Models.Filtro;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search (job 2), refine (job 3) and featured places (job 4). */
public class BusquedaTest extends PruebaBase {

    private static int renglones(ListView lista) {
        return lista.getAdapter().getCount() - lista.getHeaderViewsCount() - lista.getFooterViewsCount();
    }

    private static Propiedad propiedad(ListView lista, int i) {
        return (Propiedad) lista.getAdapter().getItem(i + lista.getHeaderViewsCount());
    }

    private PropiedadesActivity resultados(Intent intent) {
        PropiedadesActivity p = Robolectric.buildActivity(PropiedadesActivity.class, intent).setup().get();
        return p;
    }

    @Test
    public void sinCiudadNiHuespedesLoPide() {
        BusquedaActivity a = abrirBusqueda();
        a.findViewById(R.id.btnBuscar).performClick();
        assertEquals("Por favor selecciona un municipio y un número de huéspedes.", mensaje());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void buscaPorCiudadYHuespedes() {
        BusquedaActivity a = abrirBusqueda();
        a.findViewById(R.id.txtLugar).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView ciudades = (ListView) a.getFragmentManager().findFragmentByTag("Ciudad").getView().findViewById(R.id.lstCiudades);
        esperar(() -> renglones(ciudades) == 4);
        ciudades.performItemClick(null, 0, 0);
        assertEquals("Puerto Vallarta, Jalisco", ((EditText) a.findViewById(R.id.txtLugar)).getText().toString());

        ((Spinner) a.findViewById(R.id.spinPersonas)).setSelection(4);
        a.findViewById(R.id.btnBuscar).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PropiedadesActivity.class.getName(), intent.getComponent().getClassName());

        PropiedadesActivity p = resultados(intent);
        ListView lista = (ListView) p.findViewById(R.id.lstPropiedades);
        esperar(() -> renglones(lista) == 1);
        assertEquals("Casa frente al mar", propiedad(lista, 0).getNombreAnuncio());
    }

    @Test
    public void elFiltroRecargaLosResultados() {
        Filtro f = new Filtro();
        f.setIdMunicipio(598);
        f.setIdEstado(14);
        f.setHuespedes(1);
        f.setMinimoPrecio(1);
        f.setMaximoPrecio(100000);
        f.setClaseA(true);
        f.setClaseB(true);
        f.setClaseC(true);
        contexto().getSharedPreferences("Yipsy", Context.MODE_PRIVATE).edit().putString("Filtro", new Gson().toJson(f)).commit();
        PropiedadesActivity p = resultados(new Intent());
        ListView lista = (ListView) p.findViewById(R.id.lstPropiedades);
        esperar(() -> renglones(lista) == 2);

        Menu menu = ((Toolbar) p.findViewById(R.id.toolbar)).getMenu();
        esperar(() -> menu.findItem(R.id.btnFiltro) != null);
        p.onOptionsItemSelected(menu.findItem(R.id.btnFiltro));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FiltroFragment filtro = (FiltroFragment) p.getFragmentManager().findFragmentByTag("Filtro");
        Spinner estados = filtro.getView().findViewById(R.id.spinEstados);
        esperar(() -> estados.getAdapter() != null && estados.getAdapter().getCount() == 3);
        ((CheckBox) filtro.getView().findViewById(R.id.checkA)).setChecked(false);
        filtro.getView().findViewById(R.id.btnGuardar).performClick();

        esperar(() -> renglones(lista) == 1);
        assertEquals("Departamento en la marina", propiedad(lista, 0).getNombreAnuncio());
        assertTrue(contexto().getSharedPreferences("Yipsy", Context.MODE_PRIVATE).getString("Filtro", "").contains("\"ClaseA\":false"));
    }
}
