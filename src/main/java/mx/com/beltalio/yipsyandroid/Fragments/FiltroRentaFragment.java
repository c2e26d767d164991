/*
 * Rent filter screen that shows checkboxes for the FiltroRentas flags isPagadas, isPendientes and
 * isCanceladas. On creation it binds the views, sets a font loaded from assets on the checkboxes
 * and restores their checks from a FiltroRentas saved as JSON under "FiltroRentas" in the "Yipsy"
 * preferences. On save, the checks are copied back into that object, which is posted as
 * FiltroRentaEnd on the bus, and the fragment removes itself.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.FiltroRentas;
import mx.com.beltalio.yipsyandroid.R;

public class FiltroRentaFragment extends Fragment {

    @Bind(R.id.btnGuardar) Button btnGuardar;
    @Bind(R.id.checkPa) CheckBox checkPa;
    @Bind(R.id.checkPe) CheckBox checkPe;
    @Bind(R.id.checkC) CheckBox checkC;
    /**
     * Assigned only from the saved preferences entry in inicializar. Both inicializar and
     * btnGuardarClick read it.
     */
    FiltroRentas filtro;

    public FiltroRentaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filtro_renta, container, false);
        ButterKnife.bind(this, view);
        inicializar();
        return view;
    }

    private void inicializar(){
        Typeface typeBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Hero.otf");

        checkPa.setTypeface(typeBold);
        checkPe.setTypeface(typeBold);
        checkC.setTypeface(typeBold);

        SharedPreferences prefs = getActivity().getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        if (prefs.contains("FiltroRentas")) {
            String json = prefs.getString("FiltroRentas", null);
            Gson gson = new Gson();
            filtro = gson.fromJson(json, FiltroRentas.class);
        }

        // Checks are only ever turned on here; a false flag leaves the box as the layout set it.
        if (filtro.isCanceladas()){
            checkC.setChecked(true);
        }

        if (filtro.isPagadas()){
            checkPa.setChecked(true);
        }

        if (filtro.isPendientes()){
            checkPe.setChecked(true);
        }
    }

    @OnClick(R.id.btnGuardar)
    public void btnGuardarClick(View view){
        // Writes the checks into the loaded object in place rather than building a new one.
        filtro.setCanceladas(checkC.isChecked());
        filtro.setPendientes(checkPe.isChecked());
        filtro.setPagadas(checkPa.isChecked());

        ClsBus.getInstance().post(new ClsEventos.FiltroRentaEnd(filtro));

        // The fragment removes itself through the activity's fragment manager once the result has
        // been posted.
        getActivity().getFragmentManager().beginTransaction().remove(this).commit();
    }

}
