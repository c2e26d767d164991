/*
 * Binds Municipio items to list rows that show the municipality name and its state's name. getView
 * reuses a recycled row when it gets one and otherwise inflates row_ciudad.
 */
package mx.com.beltalio.yipsyandroid.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import mx.com.beltalio.yipsyandroid.Models.Municipio;
import mx.com.beltalio.yipsyandroid.R;

public class MunicipioAdapter extends ArrayAdapter<Municipio> {

    private final Context context;
    private List<Municipio> municipios;

    public MunicipioAdapter(Context context, int viewResourceId, List<Municipio> municipios) {
        super(context, viewResourceId, municipios);
        this.context = context;
        this.municipios = municipios;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // Inflating with a null parent drops the row root's layout_ attributes; getView always
        // uses row_ciudad, whatever viewResourceId the constructor received.
        if (v == null){
            v = LayoutInflater.from(getContext()).inflate(R.layout.row_ciudad, null);
        }

        Municipio m = getItem(position);

        // A null item leaves a recycled row showing whatever it last held.
        if (m != null){
            TextView lblCiudad = (TextView) v.findViewById(R.id.lblCiudad);
            lblCiudad.setText(m.getNombre());

            TextView lblEstado = (TextView) v.findViewById(R.id.lblEstado);
            // Each Municipio must carry a non-null Estado, or this throws NullPointerException.
            lblEstado.setText(m.getEstado().getNombre());
        }

        return v;
    }
}
