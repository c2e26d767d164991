/*
 * Drives the search flow through real activities using the shared base helpers. An empty search is
 * refused with a message and starts nothing, while a city picked from the city dialog plus a
 * spinner selection starts the results screen, which is then built from that exact intent. The
 * results are reloaded through the filter dialog, which also covers photo-less row reuse, the
 * price fields' handling of "$" and the filter saved in shared preferences. The featured screen's
 * per-city counts and its opening of results are checked last. Server-side state is changed and
 * read directly through servidor.datos, and asynchronous loads are awaited with esperar.
 */
package mx.com.beltalio.yipsyandroid;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import mx.com.beltalio.yipsyandroid.Fragments.FiltroFragment;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, refine and featured places. */
public class BusquedaTest extends PruebaBase {

    @Test
    public void sinCiudadNiHuespedesLoPide() {
        BusquedaActivity a = abrirBusqueda();
        a.findViewById(R.id.btnBuscar).performClick();
        assertEquals("Por favor selecciona un municipio y un número de huéspedes.", mensaje());
        // No activity may start when the search is refused.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void buscaPorCiudadYHuespedes() {
        BusquedaActivity a = abrirBusqueda();
        a.findViewById(R.id.txtLugar).performClick();
        idle();
        // The click shows the city dialog through a fragment transaction, so idle has to run first
        // or the fragment tagged "Ciudad" has no view yet.
        ListView ciudades = (ListView) a.getFragmentManager().findFragmentByTag("Ciudad").getView().findViewById(R.id.lstCiudades);
        // The cities arrive asynchronously; four rows are expected before one is picked.
        esperar(() -> renglones(ciudades) == 4);
        // Picking position 0 is expected to write the first city's label into txtLugar.
        ciudades.performItemClick(null, 0, 0);
        assertEquals("Puerto Vallarta, Jalisco", ((EditText) a.findViewById(R.id.txtLugar)).getText().toString());

        ((Spinner) a.findViewById(R.id.spinPersonas)).setSelection(4);
        a.findViewById(R.id.btnBuscar).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PropiedadesActivity.class.getName(), intent.getComponent().getClassName());

        // Building the results screen from the started intent means its extras, not test values,
        // drive the query.
        PropiedadesActivity p = Robolectric.buildActivity(PropiedadesActivity.class, intent).setup().get();
        ListView lista = (ListView) p.findViewById(R.id.lstPropiedades);
        esperar(() -> renglones(lista) == 1);
        assertEquals("Casa frente al mar", ((Propiedad) renglon(lista, 0)).getNombreAnuncio());
    }

    /**
     * Goes through onOptionsItemSelected with the toolbar's own item, then idles so the dialog
     * tagged "Filtro" is attached before it is looked up; the cast result is null if no fragment
     * has that tag.
     */
    private FiltroFragment abrirFiltro(PropiedadesActivity p, Menu menu) {
        p.onOptionsItemSelected(menu.findItem(R.id.btnFiltro));
        idle();
        return (FiltroFragment) p.getFragmentManager().findFragmentByTag("Filtro");
    }

    @Test
    public void elFiltroRecargaLosResultados() {
        // The second property loses its images before the results load, so one row has no photo to
        // show.
        servidor.datos.Propiedades.get(1).getImagenes().clear();
        // The helper's arguments are expected to yield two rows here.
        PropiedadesActivity p = resultados(598, 1);
        ListView lista = (ListView) p.findViewById(R.id.lstPropiedades);
        esperar(() -> renglones(lista) == 2);
        // a row reused for a property without photos drops the photo it showed
        View fila = lista.getAdapter().getView(lista.getHeaderViewsCount(), null, lista);
        ImageView foto = fila.findViewById(R.id.imgPropiedad);
        // A drawable is set so that clearing it on reuse can be seen.
        foto.setImageResource(R.drawable.star_full);
        // The same view is passed as convertView for the next row, the photo-less one.
        lista.getAdapter().getView(lista.getHeaderViewsCount() + 1, fila, lista);
        assertNull(foto.getDrawable());

        Menu menu = ((Toolbar) p.findViewById(R.id.toolbar)).getMenu();
        // The toolbar menu is filled later than setup, so the filter item is awaited before use.
        esperar(() -> menu.findItem(R.id.btnFiltro) != null);
        // with the states out of reach there is no municipality to save
        sinConexion(() -> {
            FiltroFragment sinEstados = abrirFiltro(p, menu);
            esperarMensaje("No hay internet.");
            sinEstados.getView().findViewById(R.id.btnGuardar).performClick();
            assertEquals("Selecciona un municipio.", mensaje());
            sinEstados.dismiss();
        });

        FiltroFragment filtro = abrirFiltro(p, menu);
        Spinner estados = filtro.getView().findViewById(R.id.spinEstados);
        // The state list loads asynchronously; three entries are expected before the fields are
        // edited.
        esperar(() -> estados.getAdapter() != null && estados.getAdapter().getCount() == 3);
        // the price fields keep their "$" and read only their digits
        EditText minimo = filtro.getView().findViewById(R.id.txtPrecioMin);
        // Only digits are read, so "5$250" gives 5250 on the minimum bar.
        minimo.setText("5$250");
        assertEquals(5250, ((SeekBar) filtro.getView().findViewById(R.id.seekPrecioMin)).getProgress());
        minimo.setText("$1");
        EditText maximo = filtro.getView().findViewById(R.id.txtPrecioMax);
        SeekBar barraMaximo = filtro.getView().findViewById(R.id.seekPrecioMax);
        // "$250" is accepted; the following "250", lacking the prefix, leaves the field at "$"
        // with the bar at 0.
        maximo.setText("$250");
        maximo.setText("250");
        assertEquals("$", maximo.getText().toString());
        assertEquals(0, barraMaximo.getProgress());
        // A value beyond the bar's range is clamped, so progress equals getMax.
        maximo.setText("$123456789012");
        assertEquals(barraMaximo.getMax(), barraMaximo.getProgress());
        ((CheckBox) filtro.getView().findViewById(R.id.checkA)).setChecked(false);
        filtro.getView().findViewById(R.id.btnGuardar).performClick();

        // After saving, the list reloads with one row.
        esperar(() -> renglones(lista) == 1);
        assertEquals("Departamento en la marina", ((Propiedad) renglon(lista, 0)).getNombreAnuncio());
        // The filter is kept as JSON under "Filtro" in the "Yipsy" preferences; the "" default
        // makes contains fail if nothing was saved.
        assertTrue(contexto().getSharedPreferences("Yipsy", Context.MODE_PRIVATE).getString("Filtro", "").contains("\"ClaseA\":false"));
    }

    @Test
    public void destacadasCuentaPorCiudadYAbreSusPropiedades() {
        DestacadasActivity d = Robolectric.buildActivity(DestacadasActivity.class).setup().get();
        TextView vallarta = (TextView) d.findViewById(R.id.txtPVallarta);
        // Only the first count is awaited, so the other two must already be set by the time it
        // reads "2".
        esperar(() -> vallarta.getText().toString().equals("2"));
        assertEquals("1", ((TextView) d.findViewById(R.id.txtNCancun)).getText().toString());
        assertEquals("0", ((TextView) d.findViewById(R.id.txtNLeon)).getText().toString());

        d.findViewById(R.id.lytPVallarta).performClick();
        // Opening the featured city is expected to give the same two rows as the search by city.
        ListView lista = (ListView) siguiente(d, PropiedadesActivity.class).findViewById(R.id.lstPropiedades);
        esperar(() -> renglones(lista) == 2);
    }
}
