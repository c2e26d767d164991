/*
 * Shows the reviews of a property handed in through the intent extras: Resenas as a JSON list and
 * Calificacion as a numeric string. With at least one review, inicializar adds a header whose five
 * star images show the rating, with a half star for a fraction of 0.5 or more, and fills the list
 * through ResenaAdapter. With none, it shows an alert instead. Views are bound and the toolbar set
 * up before inicializar reads the extras.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Adapters.ResenaAdapter;
import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;

public class ResenasActivity extends AppCompatActivity {

    @Bind(R.id.lstResenas)
    ListView lstResenas;

    ResenaAdapter resenaAdapter;
    private ArrayList<ResenaPropiedad> resenas;
    /**
     * Rating that picks the star images; 0.0 when there are no extras.
     */
    Double calificacion;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resenas);
        // Binding comes before inicializarDrawer and inicializar, which use toolbar and
        // lstResenas.
        ButterKnife.bind(this);


        inicializarDrawer();
        inicializar();
    }

    public void inicializar() {
        Gson gson = new Gson();

        // Recuperamos los datos del intent

        Bundle extras = getIntent().getExtras();

        // Without extras the list is empty, so the no-reviews alert is shown.
        if (extras == null) {
            resenas = new ArrayList<ResenaPropiedad>();
            calificacion = 0.0;
        } else {
            // The TypeToken gives Gson the full ArrayList<ResenaPropiedad> type, so each element
            // becomes a ResenaPropiedad rather than a generic map.
            resenas = gson.fromJson(extras.getString("Resenas"), new TypeToken<ArrayList<ResenaPropiedad>>() {}.getType());
            // Calificacion is parsed from a string and must hold a decimal number such as 3.5.
            calificacion = Double.valueOf(extras.getString("Calificacion"));
        }

        // The header and stars are built only when there is at least one review.
        if (resenas.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View header = inflater.inflate(R.layout.header_resenas, null, false);
            // The header is added before the adapter is set below.
            lstResenas.addHeaderView(header);

            Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");

            TextView lblEvaluaciones = (TextView) header.findViewById(R.id.lblEvaluaciones);
            ImageView imgEstrella1 = (ImageView) header.findViewById(R.id.imgEstrella1);
            ImageView imgEstrella2 = (ImageView) header.findViewById(R.id.imgEstrella2);
            ImageView imgEstrella3 = (ImageView) header.findViewById(R.id.imgEstrella3);
            ImageView imgEstrella4 = (ImageView) header.findViewById(R.id.imgEstrella4);
            ImageView imgEstrella5 = (ImageView) header.findViewById(R.id.imgEstrella5);

            lblEvaluaciones.setTypeface(typeBold);

            // Splits the rating into whole stars and a fraction. Example: 3.7 gives entero 3 and
            // decimales about 0.7, so stars 1 to 3 are full, star 4 is half and star 5 is empty;
            // 2.4 gives two full stars and three empty.
            int entero = calificacion.intValue();
            double decimales = calificacion - entero;

            // Each branch sets all five images, then swaps in a half star right after the last
            // full one when the fraction is at least 0.5. A whole part outside 0 to 5 matches no
            // branch and leaves the layout's own images.
            if (entero == 0) {
                imgEstrella1.setImageResource(R.drawable.star_empty);
                imgEstrella2.setImageResource(R.drawable.star_empty);
                imgEstrella3.setImageResource(R.drawable.star_empty);
                imgEstrella4.setImageResource(R.drawable.star_empty);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.5)
                    imgEstrella1.setImageResource(R.drawable.star_half);
            } else if (entero == 1) {
                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_empty);
                imgEstrella3.setImageResource(R.drawable.star_empty);
                imgEstrella4.setImageResource(R.drawable.star_empty);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.5)
                    imgEstrella2.setImageResource(R.drawable.star_half);
            } else if (entero == 2) {
                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_full);
                imgEstrella3.setImageResource(R.drawable.star_empty);
                imgEstrella4.setImageResource(R.drawable.star_empty);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.5)
                    imgEstrella3.setImageResource(R.drawable.star_half);
            } else if (entero == 3) {
                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_full);
                imgEstrella3.setImageResource(R.drawable.star_full);
                imgEstrella4.setImageResource(R.drawable.star_empty);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.5)
                    imgEstrella4.setImageResource(R.drawable.star_half);
            } else if (entero == 4) {
                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_full);
                imgEstrella3.setImageResource(R.drawable.star_full);
                imgEstrella4.setImageResource(R.drawable.star_full);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.5)
                    imgEstrella5.setImageResource(R.drawable.star_half);
            } else if (entero == 5) {
                // At 5 every star is full, so the fraction is not checked.
                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_full);
                imgEstrella3.setImageResource(R.drawable.star_full);
                imgEstrella4.setImageResource(R.drawable.star_full);
                imgEstrella5.setImageResource(R.drawable.star_full);
            }

            // The adapter is set after the header is added, so the header shows as the first row.
            resenaAdapter = new ResenaAdapter(this, R.layout.row_resena, resenas);
            lstResenas.setAdapter(resenaAdapter);
            resenaAdapter.notifyDataSetChanged();
        } else {
            // With no reviews, the list is left without header or adapter.
            PresentarMensaje("No hay reseñas para mostrar.", "Reseñas");
        }
    }

    private void inicializarDrawer() {
        // The toolbar becomes the action bar, untitled, with the custom back arrow.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_android);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Shows a modal alert with a title, a message and an OK button that closes it.
     */
    private void PresentarMensaje(String mensaje, String titulo) {
        AlertDialog alertDialog = new AlertDialog.Builder(ResenasActivity.this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();

        // Found after show(), when the dialog's content exists, to set the message text size to
        // 25.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(25);
    }
}
