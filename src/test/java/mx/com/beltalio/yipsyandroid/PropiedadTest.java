/*
 * Covers the property detail screen and its dialogs, marking and unmarking favourites from the
 * results list and from the detail, and the wishlist screen. esFavorito reads the simulated
 * server's favourites, so each check looks at stored state rather than the UI. An Otto bus
 * listener counts the list's favourite answers so that none of them is still pending when the
 * detail opens. The wishlist test seeds twelve favourites, pages them by ten, removes one, and
 * checks the footer and the last-page message.
 */
package mx.com.beltalio.yipsyandroid;

import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Fragments.AccesoFragment;
import mx.com.beltalio.yipsyandroid.Models.Favorito;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;
import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.Models.Servicio;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Property detail, favourites and the wishlist. */
public class PropiedadTest extends PruebaBase {

    /**
     * Linear scan that returns on the first matching user and property pair, so duplicates make no
     * difference.
     */
    private boolean esFavorito(int idUsuario, int idPropiedad) {
        for (Favorito f : servidor.datos.Favoritos) {
            if (f.getIdUsuario() == idUsuario && f.getIdPropiedad() == idPropiedad) return true;
        }
        return false;
    }

    @Test
    public void elDetalleMuestraFotosAnfitrionServiciosYResenas() {
        DetallePropiedadActivity d = detalle(1);
        assertEquals("Casa frente al mar", ((TextView) d.findViewById(R.id.txtDescripcion)).getText().toString());

        d.findViewById(R.id.imgPropiedad).performClick();
        idle();
        // The photo dialog is attached by a fragment transaction, hence idle before the lookup by
        // tag.
        ViewPager fotos = (ViewPager) d.getFragmentManager().findFragmentByTag("Fotos").getView().findViewById(R.id.viewPager);
        assertEquals(2, fotos.getAdapter().getCount());

        d.findViewById(R.id.btnAnfitrion).performClick();
        idle();
        TextView bio = (TextView) d.getFragmentManager().findFragmentByTag("Biografia").getView().findViewById(R.id.txtBiografia);
        assertEquals("Anfitriona en la costa del Pacífico.", bio.getText().toString());

        d.findViewById(R.id.btnServicios).performClick();
        ListView servicios = (ListView) siguiente(d, ServiciosActivity.class).findViewById(R.id.lstServicios);
        // Four services are expected, with "Aire Acondicionado" first.
        assertEquals(4, renglones(servicios));
        assertEquals("Aire Acondicionado", ((Servicio) renglon(servicios, 0)).getDescripcion());

        d.findViewById(R.id.btnResenas).performClick();
        ListView resenas = (ListView) siguiente(d, ResenasActivity.class).findViewById(R.id.lstResenas);
        assertEquals(1, renglones(resenas));
        assertEquals("Muy limpia y cerca de la playa.", ((ResenaPropiedad) renglon(resenas, 0)).getResena());
    }

    @Test
    public void sinSesionElFavoritoPideEntrar() {
        PropiedadesActivity p = resultados(598, 1);
        ListView lista = (ListView) p.findViewById(R.id.lstPropiedades);
        esperar(() -> renglones(lista) == 2);
        // clicEnRenglon clicks the wishlist button inside row 0, not the row itself.
        clicEnRenglon(lista, 0, R.id.btnWishlist);
        idle();
        // Without a session the access dialog tagged "tagAcceso" appears and nothing is stored.
        assertTrue(p.getFragmentManager().findFragmentByTag("tagAcceso") instanceof AccesoFragment);
        assertTrue(servidor.datos.Favoritos.isEmpty());
    }

    @Test
    public void marcaYDesmarcaDesdeLaListaYDesdeElDetalle() {
        sesion(2);
        PropiedadesActivity p = resultados(598, 1);
        ListView lista = (ListView) p.findViewById(R.id.lstPropiedades);
        esperar(() -> renglones(lista) == 2);
        // the list's answers are delivered before the detail opens, as the detail takes any of them
        List<Object> respuestas = new ArrayList<>();
        Object oyente = new Object() {
            @Subscribe public void insertado(ClsEventos.InsertarFavoritoEnd e) { respuestas.add(e); }
            @Subscribe public void eliminado(ClsEventos.EliminarFavoritoEnd e) { respuestas.add(e); }
        };
        // The listener goes on the shared bus so that both end events can be counted; a size of 2
        // means the insert and the delete answers were both delivered.
        ClsBus.getInstance().register(oyente);
        clicEnRenglon(lista, 1, R.id.btnWishlist);
        // Row 1 holds property 2, so the stored pair is user 2 and property 2.
        esperar(() -> esFavorito(2, 2));
        assertTrue(((Propiedad) renglon(lista, 1)).isFavorito());
        // The first answer is processed before the second click.
        idle();
        clicEnRenglon(lista, 1, R.id.btnWishlist);
        esperar(() -> !esFavorito(2, 2) && respuestas.size() == 2);
        // Unregistered so that it does not collect the detail screen's answers.
        ClsBus.getInstance().unregister(oyente);

        // marked elsewhere after the list loaded: the detail learns it from VerificarFavorito
        Favorito otro = new Favorito();
        otro.setIdUsuario(2);
        otro.setIdPropiedad(1);
        servidor.datos.Favoritos.add(otro);
        // Row 0 holds property 1, the one just marked on the server.
        lista.performItemClick(null, 0, 0);
        DetallePropiedadActivity d = siguiente(p, DetallePropiedadActivity.class);
        ImageButton corazon = (ImageButton) d.findViewById(R.id.btnFavorito);
        // new_wish_list is the drawable for a marked property; wish_list is the drawable for an
        // unmarked one.
        esperar(() -> shadowOf(corazon.getDrawable()).getCreatedFromResId() == R.drawable.new_wish_list);
        corazon.performClick();
        // Removal is expected to leave ClsFavorito.id at 1, and the insertion below to leave it at
        // 0.
        esperar(() -> !esFavorito(2, 1) && ClsFavorito.id == 1 && shadowOf(corazon.getDrawable()).getCreatedFromResId() == R.drawable.wish_list);
        corazon.performClick();
        esperar(() -> esFavorito(2, 1) && ClsFavorito.id == 0);
    }

    @Test
    public void laWishlistListaQuitaYAbre() {
        // with no session nothing is asked for, and no progress dialog stays in the way
        Robolectric.buildActivity(PropiedadesFavoritasActivity.class).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        sesion(2);
        Gson gson = new Gson();
        // Favourites 1 to 12 for user 2; properties up to 5 are taken as already on the server,
        // and 6 to 12 are added.
        for (int id = 1; id <= 12; id++) {
            if (id > 5) {
                // A Gson round trip gives an independent copy, so setting its id leaves the
                // original property untouched.
                Propiedad otra = gson.fromJson(gson.toJson(servidor.datos.Propiedades.get(0)), Propiedad.class);
                otra.setIdPropiedad(id);
                servidor.datos.Propiedades.add(otra);
            }
            Favorito f = new Favorito();
            f.setIdUsuario(2);
            f.setIdPropiedad(id);
            servidor.datos.Favoritos.add(f);
        }
        PropiedadesFavoritasActivity w = Robolectric.buildActivity(PropiedadesFavoritasActivity.class).setup().get();
        ListView lista = (ListView) w.findViewById(R.id.lstPropiedades);
        // Ten of the twelve favourites make the first page.
        esperar(() -> renglones(lista) == 10);

        clicEnRenglon(lista, 3, R.id.btnWishlist);
        // The row is dropped right away, before the server removal is confirmed.
        assertEquals(9, renglones(lista));
        // Row 3 held property 4.
        esperar(() -> !esFavorito(2, 4));
        // the page was full before the removal, so there may be more
        cargarTrasUnFallo(lista, 10);
        // a page shorter than 10 was the last one
        clic(botonCargar(lista));
        assertEquals("No encontramos mas propiedades en tu lista de favoritos.", mensaje());

        // the footer, outside its button, opens nothing
        lista.performItemClick(null, renglones(lista), 0);
        assertNull(shadowOf(w).getNextStartedActivity());
        lista.performItemClick(null, 3, 0);
        DetallePropiedadActivity d = siguiente(w, DetallePropiedadActivity.class);
        assertEquals("Casa en la bahía", ((TextView) d.findViewById(R.id.txtDescripcion)).getText().toString());
    }
}
