/*
 * Dialog that shows property photos in a ViewPager through ImageFullAdapter, opening at a given
 * photo. The caller provides arguments: "Fotos", a JSON array of ImgPropiedad, and "Posicion", the
 * index to show first. inicializar runs from onCreateView after binding, reads both arguments and
 * installs the adapter. A missing "Fotos" entry gives an empty pager.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Adapters.ImageFullAdapter;
import mx.com.beltalio.yipsyandroid.Models.ImgPropiedad;
import mx.com.beltalio.yipsyandroid.R;

public class FotoFragment extends DialogFragment {

    //region DEFINICION VARIABLES
    @Bind(R.id.viewPager) ViewPager viewPager;

    private ArrayList<ImgPropiedad> fotos;
    private int posicion;
    //endregion

    //region CREACION DEL FRAGMENT
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_foto, container, false);
        ButterKnife.bind(this, view);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inicializar();
        return view;
    }
    //endregion

    //region METODOS
    private void inicializar(){
        Gson gson = new Gson();
        // Arguments must have been set on the fragment before it is shown; this method reads them
        // unconditionally.
        if (getArguments().containsKey("Fotos")){
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ImgPropiedad objects and not generic maps.
            fotos = gson.fromJson(getArguments().getString("Fotos"), new TypeToken<ArrayList<ImgPropiedad>>(){}.getType());
        } else {
            fotos = new ArrayList<>();
        }

        // Bundle.getInt returns 0 when the key is absent, so the pager then opens at the first
        // photo.
        posicion = getArguments().getInt("Posicion");

        ImageFullAdapter adapter = new ImageFullAdapter(getActivity(), getActivity(), fotos);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(posicion);
    }
    //endregion
}
