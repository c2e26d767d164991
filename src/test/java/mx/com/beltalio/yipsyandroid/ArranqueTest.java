/*
 * Opens the search screen with a session started, checks that the side menu texts and the
 * notifications toolbar item are present, then lays the whole window out at 480 by 800, draws it
 * into a PNG under target and prints the texts it found. textos walks the view tree recursively
 * and collects every non-empty TextView text, and both the menu assertion and the printed line use
 * that list.
 */
package mx.com.beltalio.yipsyandroid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start: the launcher screen as the app opens it. The README's start command runs this
 * class; it prints what the screen shows and draws it into target/arranque.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArranqueTest extends PruebaBase {

    @Test
    public void abreLaPantallaDeBusquedaConSuMenu() throws Exception {
        sesion(1);
        BusquedaActivity a = abrirBusqueda();

        List<String> menu = textos(a.getWindow().getDecorView());
        // containsAll ignores order and any extra texts, so other labels on the screen do not
        // break the check.
        assertTrue(menu.containsAll(List.of("BÚSQUEDA", "DESTACADOS", "WISHLIST", "VIAJES", "CUENTA", "NOTIFICACIONES", "CERRAR SESIÓN")));
        assertEquals("Notificaciones", shadowOf(a).getOptionsMenu().findItem(R.id.btnNotificacion).getTitle());

        View raiz = a.getWindow().getDecorView();
        // Measuring with EXACTLY forces the decor view to 480 by 800 whatever the test device
        // configuration is; without measure and layout the views keep zero size and draw nothing.
        raiz.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, 480, 800);
        Bitmap imagen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        // mkdirs just returns false when target already exists; the directory must exist before
        // FileOutputStream can create the file.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/arranque.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            imagen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Pantalla: " + String.join(" | ", menu) + " -> target/arranque.png");
    }

    static List<String> textos(View v) {
        List<String> t = new ArrayList<>();
        // Buttons are TextViews too, so their labels are collected; empty texts are skipped so
        // blank fields add nothing.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) t.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so a parent's text comes before its children's and
            // siblings keep their on-screen tree order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) t.addAll(textos(((ViewGroup) v).getChildAt(i)));
        }
        return t;
    }
}
