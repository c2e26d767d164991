/*
 * Dialog that shows one property review. onCreateView inflates a title-less layout and binds its
 * views. onStart then parses the JSON under "resena" into a ResenaPropiedad and reads the
 * reviewer's name and image path from "nombre" and "imagen". The rating fills star images from the
 * left, the text and name go into labels, Picasso loads the photo in the background, and the name
 * gets a bold font. The arguments must be set before the dialog starts, since every shown value
 * comes from them.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.R;

public class ResenaFragment extends DialogFragment {

    @Bind(R.id.imgUsuario) RoundedImageView imgUsuario;
    @Bind(R.id.imgEstrella1) ImageView imgEstrella1;
    @Bind(R.id.imgEstrella2) ImageView imgEstrella2;
    @Bind(R.id.imgEstrella3) ImageView imgEstrella3;
    @Bind(R.id.imgEstrella4) ImageView imgEstrella4;
    @Bind(R.id.imgEstrella5) ImageView imgEstrella5;
    @Bind(R.id.lblNombre) TextView lblNombre;
    @Bind(R.id.lblResena) TextView lblResena;

    /**
     * Replaced by a fresh parse each time inicializar runs.
     */
    ResenaPropiedad resena;

    public ResenaFragment() {
        super();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resena, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the dialog parses the arguments again and redraws
        // all views. The views are already bound, because onCreateView runs before onStart.
        inicializar();
    }

    public void inicializar(){
        Gson gson = new Gson();
        resena =  gson.fromJson(getArguments().getString("resena"), ResenaPropiedad.class);

        // Stars fill from the left: a rating of 3 makes stars 1 to 3 full and stars 4 and 5 empty.
        // A rating outside 0 to 5 matches no branch and leaves the stars as they were.
        int entero = resena.getCalificacion();
        if(entero == 0){
            imgEstrella1.setImageResource(R.drawable.star_empty);
            imgEstrella2.setImageResource(R.drawable.star_empty);
            imgEstrella3.setImageResource(R.drawable.star_empty);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        }else if (entero == 1){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_empty);
            imgEstrella3.setImageResource(R.drawable.star_empty);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);

        }else if(entero == 2){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_empty);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);

        }else if(entero == 3){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_full);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);

        }else if(entero == 4){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_full);
            imgEstrella4.setImageResource(R.drawable.star_full);
            imgEstrella5.setImageResource(R.drawable.star_empty);

        }else if(entero == 5){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_full);
            imgEstrella4.setImageResource(R.drawable.star_full);
            imgEstrella5.setImageResource(R.drawable.star_full);

        }

        lblResena.setText(resena.getResena());
        lblNombre.setText(getArguments().getString("nombre"));

        // fit() sizes the image to the view and waits until the view has been measured.
        // centerCrop() then fills the view without distortion by cutting off the overflow.
        Picasso.with(getActivity())
                .load("http://images.example/" + getArguments().getString("imagen"))
                .fit()
                .centerCrop().into(imgUsuario);

        // Loaded from the app's assets on each call to inicializar and applied only to the name
        // label.
        Typeface typeBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Bold.ttf");
        lblNombre.setTypeface(typeBold);



    }

}
