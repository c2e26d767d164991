/*
 * Binds each Servicio to a row_servicio view, showing its description and choosing a bundled icon
 * by comparing the description with a fixed set of Spanish amenity names. The icon is picked only
 * by exact text, so the names the server sends must match these strings character for character.
 */
package mx.com.beltalio.yipsyandroid.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import mx.com.beltalio.yipsyandroid.Models.Servicio;
import mx.com.beltalio.yipsyandroid.R;

public class ServicioAdapter extends ArrayAdapter<Servicio>
{
    /**
     * Holds the same list given to super, from which getItem reads.
     */
    private List<Servicio> servicios;
    private final Context context;

    // Constructor de la clase
    public ServicioAdapter(Context context, int resource, List<Servicio> servicios) {
        super(context, resource,servicios);
        this.context=context;
        this.servicios = servicios;
    }

    // Sobrescritura del método getView
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View v = convertView;

        if (v == null) {

            // A fresh row_servicio is inflated only when no recycled view is offered; otherwise
            // the old text and icon stay until replaced below.
            v = LayoutInflater.from( getContext() ).inflate(R.layout.row_servicio,null);

        }

        final Servicio s = getItem(position);

        if (s != null) {

            TextView txtServicio;
            ImageView imgServicio;

            txtServicio = (TextView) v.findViewById(R.id.txtServicio);
            imgServicio = (ImageView) v.findViewById(R.id.imgServicio);

            // The description shown is the same text the icon checks below use.
            txtServicio.setText(s.getDescripcion());

            // Each check is a separate if with no else, so the description is compared with every
            // name; since the names differ, at most one icon is set. equals is case-sensitive, so
            // "wi-fi" matches no icon. When nothing matches, imgServicio keeps the icon of the
            // recycled view or whatever row_servicio shows by default.
            if(s.getDescripcion().equals("Tv por Cable"))
               imgServicio.setImageResource(R.drawable.tv_128);

            if(s.getDescripcion().equals("Tv Satelital"))
                imgServicio.setImageResource(R.drawable.tv_satelital_128);

            if(s.getDescripcion().equals("Aire Acondicionado"))
                imgServicio.setImageResource(R.drawable.ac_128);

            if(s.getDescripcion().equals("Calefacci\u00f3n"))
                imgServicio.setImageResource(R.drawable.calefaccion_128);

            if(s.getDescripcion().equals("Cocina"))
                imgServicio.setImageResource(R.drawable.estufa_128);

            if(s.getDescripcion().equals("Cochera"))
                imgServicio.setImageResource(R.drawable.estacionamiento_128);

            if(s.getDescripcion().equals("Jacuzzi"))
                imgServicio.setImageResource(R.drawable.jacuzzi_128);

            if(s.getDescripcion().equals("Lavadora"))
                imgServicio.setImageResource(R.drawable.lavadora_128);

            // "Piscina" maps to the alberca icon.
            if(s.getDescripcion().equals("Piscina"))
                imgServicio.setImageResource(R.drawable.alberca_128);

            if(s.getDescripcion().equals("Secadora"))
                imgServicio.setImageResource(R.drawable.secadora_128);

            if(s.getDescripcion().equals("Desayuno"))
                imgServicio.setImageResource(R.drawable.desayuno_128);

            if(s.getDescripcion().equals("Gimnasio"))
                imgServicio.setImageResource(R.drawable.gimnasio_128);

            if(s.getDescripcion().equals("Elevador"))
                imgServicio.setImageResource(R.drawable.elevador_128);

            if(s.getDescripcion().equals("Chimenea"))
                imgServicio.setImageResource(R.drawable.chimenea_128);

            // The escaped ó must match the server text exactly; an unaccented "Interfon" gets no
            // icon.
            if(s.getDescripcion().equals("Interf\u00f3n"))
                imgServicio.setImageResource(R.drawable.interfon_128);

            if(s.getDescripcion().equals("Portero"))
                imgServicio.setImageResource(R.drawable.portero_128);

            if(s.getDescripcion().equals("Ganchos"))
                imgServicio.setImageResource(R.drawable.ganchos_128);

            if(s.getDescripcion().equals("Plancha"))
                imgServicio.setImageResource(R.drawable.plancha_128);

            if(s.getDescripcion().equals("Mascotas"))
                imgServicio.setImageResource(R.drawable.mascotas_128);

            if(s.getDescripcion().equals("Acceso para Discapacitados"))
                imgServicio.setImageResource(R.drawable.discapacitados_128);

            // "Adecuado para Niños" with ñ; the babies entry below is compared as "Bebes" without
            // an accent.
            if(s.getDescripcion().equals("Adecuado para Ni\u00f1os"))
                imgServicio.setImageResource(R.drawable.ninos_128);

            if(s.getDescripcion().equals("Adecuado para Bebes"))
                imgServicio.setImageResource(R.drawable.bebes_128);

            if(s.getDescripcion().equals("Fumar"))
                imgServicio.setImageResource(R.drawable.fumar_128);

            if(s.getDescripcion().equals("Fiestas"))
                imgServicio.setImageResource(R.drawable.fiesta_128);

            if(s.getDescripcion().equals("Wi-Fi"))
                imgServicio.setImageResource(R.drawable.wi_fi_128);

            if(s.getDescripcion().equals("Detector de Humo"))
                imgServicio.setImageResource(R.drawable.detector_humo_128);

            if(s.getDescripcion().equals("Detector de CO"))
                imgServicio.setImageResource(R.drawable.detector_co_128);

            if(s.getDescripcion().equals("Botiqu\u00edn"))
                imgServicio.setImageResource(R.drawable.botiquin_128);

            // "Extintor" maps to the extinguidor icon.
            if(s.getDescripcion().equals("Extintor"))
                imgServicio.setImageResource(R.drawable.extinguidor_128);

        }

        // The view is returned even when getItem gave null, unchanged from its recycled or
        // inflated state.
        return v;

    }

}
