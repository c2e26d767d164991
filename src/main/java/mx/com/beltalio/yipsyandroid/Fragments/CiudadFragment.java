package mx.com.beltalio.yipsyandroid.Fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Adapters.MunicipioAdapter;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.Municipio;
import mx.com.beltalio.yipsyandroid.R;

import retrofit.RetrofitError;

/**
 * Diálogo para elegir la ciudad de la búsqueda. La elegida se entrega como MunicipioEnd.
 */
public class CiudadFragment extends DialogFragment {

    private ListView lstCiudades;
    private ArrayList<Municipio> municipios = new ArrayList<>();
    private MunicipioAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ciudad, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        lstCiudades = (ListView) view.findViewById(R.id.lstCiudades);
        adapter = new MunicipioAdapter(getActivity(), R.layout.row_ciudad, municipios);
        lstCiudades.setAdapter(adapter);
        lstCiudades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ClsBus.getInstance().post(new ClsEventos.MunicipioEnd(municipios.get(position)));
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ClsBus.getInstance().register(this);
        if (municipios.isEmpty()) {
            ClsBus.getInstance().post(new ClsEventos.ObtenerMunicipiosCall());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }

    @Subscribe
    public void obtenerMunicipiosCompleted(ClsEventos.ObtenerMunicipiosEnd e) {
        if (e.isSuccess()) {
            municipios.addAll(e.getMunicipios());
            adapter.notifyDataSetChanged();
        } else if (e.getError().getKind() == RetrofitError.Kind.NETWORK) {
            Toast.makeText(getActivity(), "No hay internet.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "Ha ocurrido un error.", Toast.LENGTH_LONG).show();
        }
    }
}
