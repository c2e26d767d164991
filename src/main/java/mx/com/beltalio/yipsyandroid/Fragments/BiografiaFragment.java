/*
 * Shows a title-less dialog with a photo and a biography text, both taken from the fragment's
 * arguments. onCreateView inflates the layout and binds the views, then onStart fills them, so the
 * content is read again each time the dialog becomes visible.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import mx.com.beltalio.yipsyandroid.R;

public class BiografiaFragment extends DialogFragment {

    @Bind(R.id.imgBiografia)
    ImageView imgBiografia;
    @Bind(R.id.txtBiografia)
    TextView txtBiografia;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_biografia, container, false);
        // The window feature has to be requested before the dialog's content view is set, so it
        // comes ahead of binding and returning the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        inicializar();
    }


    public void inicializar() {

        // getArguments() must carry the "biografia" key; a missing key gives null, which falls
        // into the blank branch below.
        String bio = getArguments().getString("biografia");


            if (bio != null && !bio.isEmpty() && !bio.equals("")) {
                txtBiografia.setText(bio);
            } else {
                // A null or empty biography is replaced by a run of spaces, so the text view is
                // set to blank text rather than keeping its layout default.
                txtBiografia.setText("                                                                                                  ");
            }

            // The "imagen" argument is appended to a fixed base URL, and fit() with centerCrop()
            // scales the picture to fill the image view's bounds.
            Picasso.with(getActivity())
                    .load("http://bookings.example/" + getArguments().getString("imagen"))
                    .fit()
                    .centerCrop()
                    .into(imgBiografia);

        }
    }
