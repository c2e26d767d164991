/*
 * Binds each ResenaPropiedad to a row_resena view: the tenant's full name in bold, the review
 * text, the date part of the review timestamp, and the tenant photo loaded with Picasso. getView
 * reuses convertView when the list offers one, so every field is set again on each call.
 */
package mx.com.beltalio.yipsyandroid.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.R;

public class ResenaAdapter extends ArrayAdapter<ResenaPropiedad>
{

    private List<ResenaPropiedad> resenas;
    private final Context context;

    // Constructor de la clase
    public ResenaAdapter(Context context, int resource, List<ResenaPropiedad> resenas) {
        // The same list goes to super and to resenas, so getItem reads from the list this class
        // also holds.
        super(context, resource,resenas);
        this.context=context;
        this.resenas = resenas;
    }

    // Sobrescritura del método getView
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View v = convertView;

        if (v == null) {

            // Inflating with a null parent means the root layout_ attributes of row_resena are not
            // applied as layout params.
            v = LayoutInflater.from( getContext() ).inflate(R.layout.row_resena,null);

        }

        final ResenaPropiedad r = getItem(position);

        if (r != null) {

            TextView txtNombre;
            TextView txtFecha;
            TextView txtResena;

            RoundedImageView imgUsuario;

            txtNombre = (TextView) v.findViewById(R.id.txtNombre);
            txtFecha = (TextView) v.findViewById(R.id.txtFecha);
            txtResena = (TextView) v.findViewById(R.id.txtResena);

            imgUsuario = (RoundedImageView) v.findViewById(R.id.imgUsuario);

            Typeface typeBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans_Bold.ttf");

            txtNombre.setTypeface(typeBold);

            txtNombre.setText(r.getArrendatario().getNombre() + " " + r.getArrendatario().getApellidos());
            txtResena.setText(r.getResena());
            // Keeps the text before the first "T", so a timestamp shaped yyyy-MM-ddThh:mm:ss shows
            // as yyyy-MM-dd.
            txtFecha.setText(r.getFechaResena().split("T")[0]);

            // The photo path is appended to a fixed base URL; fit() scales to the measured size of
            // imgUsuario and centerCrop fills it.
            Picasso.with(getContext()).load("http://rentals.example/"+r.getArrendatario().getFoto()).fit().centerCrop().into(imgUsuario);
        }

        return v;

    }

}
