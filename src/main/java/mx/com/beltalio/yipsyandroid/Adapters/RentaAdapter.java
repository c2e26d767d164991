/*
 * Binds each Reservacion to a list row showing the property name, type and zone category, the stay
 * dates, a nightly price, a payment status label and banner, the property and renter photos, and
 * review stars or a no-review label. The nightly price divides the reservation total by the whole
 * days that Daybetween counts between the reformatted start and end dates. Tapping the renter
 * photo or any of the five stars opens a ResenaFragment dialog, but only when the reservation has
 * a review. The dialog receives the renter's photo path, full name and the review serialized as
 * JSON by Gson. Status codes 1, 2 and 3 select matching text, color and banner images.
 */
package mx.com.beltalio.yipsyandroid.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import mx.com.beltalio.yipsyandroid.Fragments.ResenaFragment;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.R;

/**
 * ArrayAdapter keeps the given list, so getItem reads from the same list that is stored in
 * reservaciones.
 */
public class RentaAdapter extends ArrayAdapter<Reservacion> {

    private final Context context;
    private List<Reservacion> reservaciones;

    public RentaAdapter(Context context, int resource, List<Reservacion> reservaciones) {

        super(context, resource, reservaciones);
        this.context = context;
        this.reservaciones = reservaciones;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            // A view is inflated only when there is no recycled row; a reused row keeps its old
            // contents until rebound below.
            v = LayoutInflater.from(getContext()).inflate(R.layout.row_renta, null);

        }

        // A null item leaves the row unbound and returns it as is.
        final Reservacion r = getItem(position);

        if (r != null) {

            ImageView imgPropiedad = (ImageView) v.findViewById(R.id.imgPropiedad);

            final ImageView imgEstrella1 = (ImageView) v.findViewById(R.id.imgEstrella1);
            final ImageView imgEstrella2 = (ImageView) v.findViewById(R.id.imgEstrella2);
            final ImageView imgEstrella3 = (ImageView) v.findViewById(R.id.imgEstrella3);
            final ImageView imgEstrella4 = (ImageView) v.findViewById(R.id.imgEstrella4);
            final ImageView imgEstrella5 = (ImageView) v.findViewById(R.id.imgEstrella5);

            final RoundedImageView imgUsuario = (RoundedImageView) v.findViewById(R.id.imgUsuario);
            final ImageView imgBanner = (ImageView) v.findViewById(R.id.imgBanner);
            TextView txtDescripcion = (TextView) v.findViewById(R.id.txtDescripcion);
            TextView txtFechas = (TextView) v.findViewById(R.id.txtFechas);
            TextView txtCategoria = (TextView) v.findViewById(R.id.txtCategoria);
            TextView txtPrecio = (TextView) v.findViewById(R.id.txtPrecio);
            TextView txtTipo = (TextView) v.findViewById(R.id.txtTipo);
            TextView txtEstatus = (TextView) v.findViewById(R.id.txtEstatus);
            TextView txtSinResena = (TextView) v.findViewById(R.id.txtSinResena);

            LinearLayout lytEstrellas = (LinearLayout) v.findViewById(R.id.lytEstrellas);

            txtDescripcion.setText(r.getPropiedad().getNombreAnuncio());
            txtTipo.setText(r.getPropiedad().getTipoHabitacion().getNombre().toUpperCase());
            // The zone classification is split on spaces and its second word is shown, so the
            // value must contain at least one space or indexing [1] throws
            // ArrayIndexOutOfBoundsException.
            txtCategoria.setText(r.getPropiedad().getClasificacionZona().split(" ")[1]);

            // Convert "yyyy-MM-ddT..." into "dd/MM/yyyy"
            String fechaInicio = r.getFechaInicio().split("T")[0];
            // The rebuilt day/month/year string is exactly what Daybetween parses, so both formats
            // must change together.
            fechaInicio = fechaInicio.split("-")[2] + "/" + fechaInicio.split("-")[1] + "/" + fechaInicio.split("-")[0];
            String fechaFin = r.getFechaFin().split("T")[0];
            fechaFin = fechaFin.split("-")[2] + "/" + fechaFin.split("-")[1] + "/" + fechaFin.split("-")[0];

            txtFechas.setText(fechaInicio + " a " + fechaFin);

            // The total is divided by the night count. For example, a total of 3000 over a
            // three-night stay gives 1000 per night.
            double precio = (r.getTotal()) / (Daybetween(fechaInicio, fechaFin));
            // The pattern always prints two decimals and may drop a leading zero, so 1000 becomes
            // "1000.00" and 0.5 becomes ".50". The separator follows the device locale.
            DecimalFormat f = new DecimalFormat("##.00");
            txtPrecio.setText("$" + f.format(precio) + " MXN");

            // Only codes 1, 2 and 3 set a label and background color; these three checks are
            // independent ifs, and at most one can match.
            if (r.getEstatus() == 1) {

                txtEstatus.setText("PAGADO");
                txtEstatus.setBackgroundColor(getContext().getResources().getColor(R.color.verdeRentas));

            }
            if (r.getEstatus() == 2) {

                txtEstatus.setText("PENDIENTE");
                txtEstatus.setBackgroundColor(getContext().getResources().getColor(R.color.amarilloRentas));
            }

            if (r.getEstatus() == 3) {

                txtEstatus.setText("CANCELADO");
                txtEstatus.setBackgroundColor(getContext().getResources().getColor(R.color.rojoRentas));
            }

            // Only the first property image is loaded, with its path appended to the host. With no
            // images, a recycled row drops the photo, and any pending load, of its previous item.
            if (r.getPropiedad().getImagenes().size() > 0) {

                String imgP = "http://rentals.example/" + r.getPropiedad().getImagenes().get(0).getImagen();
                Picasso.with(getContext()).load(imgP).fit().centerCrop().into(imgPropiedad, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                Picasso.with(getContext()).cancelRequest(imgPropiedad);
                imgPropiedad.setImageDrawable(null);
            }

            // The renter photo is requested only when a path is present. The placeholder is set
            // when that request fails or there is no path.
            if (r.getArrendatario().getFoto() != null && !r.getArrendatario().getFoto().isEmpty()) {

                String imgU = "http://rentals.example/" + r.getArrendatario().getFoto();
                Picasso.with(getContext()).load(imgU).fit().centerCrop().into(imgUsuario, new Callback() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                        // On a failed load the view is switched to center-crop before the
                        // placeholder is shown, so the drawable fills the rounded frame.
                        imgUsuario.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgUsuario.setImageResource(R.drawable.male_placeholder);

                    }
                });
            } else {
                // Cancelling first stops an earlier pending load for this recycled view from
                // replacing the placeholder later.
                Picasso.with(getContext()).cancelRequest(imgUsuario);
                imgUsuario.setImageResource(R.drawable.male_placeholder);
            }

            // The banner uses the same three status codes as the label above; other codes leave
            // the banner unchanged.
            if (r.getEstatus() == 1)
                imgBanner.setImageResource(R.drawable.bookmark_pagado);

            if (r.getEstatus() == 2)
                imgBanner.setImageResource(R.drawable.bookmark_pendiente);

            if (r.getEstatus() == 3)
                imgBanner.setImageResource(R.drawable.bookmark_cancelado);

            // Both visibilities are set in each branch, because a recycled row may have shown the
            // other state.
            if (r.getResenaPropiedad() != null) {

                txtSinResena.setVisibility(View.GONE);
                lytEstrellas.setVisibility(View.VISIBLE);

                // The review rating is an integer, so it fills whole stars only, with no half
                // star. A value of 3 gives three full and two empty stars. Only values 0 to 5
                // change the icons.
                int entero = r.getResenaPropiedad().getCalificacion();

                if (entero == 0) {

                    imgEstrella1.setImageResource(R.drawable.star_empty);
                    imgEstrella2.setImageResource(R.drawable.star_empty);
                    imgEstrella3.setImageResource(R.drawable.star_empty);
                    imgEstrella4.setImageResource(R.drawable.star_empty);
                    imgEstrella5.setImageResource(R.drawable.star_empty);

                } else if (entero == 1) {

                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_empty);
                    imgEstrella3.setImageResource(R.drawable.star_empty);
                    imgEstrella4.setImageResource(R.drawable.star_empty);
                    imgEstrella5.setImageResource(R.drawable.star_empty);

                } else if (entero == 2) {

                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_full);
                    imgEstrella3.setImageResource(R.drawable.star_empty);
                    imgEstrella4.setImageResource(R.drawable.star_empty);
                    imgEstrella5.setImageResource(R.drawable.star_empty);

                } else if (entero == 3) {

                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_full);
                    imgEstrella3.setImageResource(R.drawable.star_full);
                    imgEstrella4.setImageResource(R.drawable.star_empty);
                    imgEstrella5.setImageResource(R.drawable.star_empty);

                } else if (entero == 4) {

                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_full);
                    imgEstrella3.setImageResource(R.drawable.star_full);
                    imgEstrella4.setImageResource(R.drawable.star_full);
                    imgEstrella5.setImageResource(R.drawable.star_empty);

                } else if (entero == 5) {

                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_full);
                    imgEstrella3.setImageResource(R.drawable.star_full);
                    imgEstrella4.setImageResource(R.drawable.star_full);
                    imgEstrella5.setImageResource(R.drawable.star_full);
                }

            } else {

                // Without a review, the stars are hidden and the no-review label takes their
                // place.
                lytEstrellas.setVisibility(View.GONE);
                txtSinResena.setVisibility(View.VISIBLE);

            }

            // The bold font is loaded from assets on each bind and applied to five of the row's
            // text views.
            Typeface typeBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans_Bold.ttf");
            txtPrecio.setTypeface(typeBold);
            txtTipo.setTypeface(typeBold);
            txtEstatus.setTypeface(typeBold);
            txtCategoria.setTypeface(typeBold);
            txtDescripcion.setTypeface(typeBold);

            // The listener is replaced on every bind and reads r when tapped, so it acts on this
            // row's reservation. It does nothing when the reservation has no review.
            imgUsuario.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getResenaPropiedad() != null) {

                        Gson gson = new Gson();

                        // The dialog reads three string arguments: "imagen" holds the photo path,
                        // "nombre" holds the first name and surnames joined by a space, and
                        // "resena" holds the review as Gson JSON. The cast needs the context to be
                        // an Activity.
                        ResenaFragment dialog = new ResenaFragment();
                        Bundle args = new Bundle();
                        args.putString("imagen", r.getArrendatario().getFoto());
                        args.putString("nombre", r.getArrendatario().getNombre() + " " + r.getArrendatario().getApellidos());
                        args.putString("resena", gson.toJson(r.getResenaPropiedad()));
                        dialog.setArguments(args);
                        dialog.show(((Activity) getContext()).getFragmentManager(), "Resena");
                    }
                }
            });

            // Each of the five stars gets the same handler as the renter photo, so tapping
            // anywhere on the rating opens the same review dialog.
            imgEstrella1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getResenaPropiedad() != null) {

                        Gson gson = new Gson();

                        ResenaFragment dialog = new ResenaFragment();
                        Bundle args = new Bundle();
                        args.putString("imagen", r.getArrendatario().getFoto());
                        args.putString("nombre", r.getArrendatario().getNombre() + " " + r.getArrendatario().getApellidos());
                        args.putString("resena", gson.toJson(r.getResenaPropiedad()));
                        dialog.setArguments(args);
                        dialog.show(((Activity) getContext()).getFragmentManager(), "Resena");
                    }
                }
            });

            imgEstrella2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getResenaPropiedad() != null) {

                        Gson gson = new Gson();

                        ResenaFragment dialog = new ResenaFragment();
                        Bundle args = new Bundle();
                        args.putString("imagen", r.getArrendatario().getFoto());
                        args.putString("nombre", r.getArrendatario().getNombre() + " " + r.getArrendatario().getApellidos());
                        args.putString("resena", gson.toJson(r.getResenaPropiedad()));
                        dialog.setArguments(args);
                        dialog.show(((Activity) getContext()).getFragmentManager(), "Resena");
                    }
                }
            });

            imgEstrella3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getResenaPropiedad() != null) {

                        Gson gson = new Gson();

                        ResenaFragment dialog = new ResenaFragment();
                        Bundle args = new Bundle();
                        args.putString("imagen", r.getArrendatario().getFoto());
                        args.putString("nombre", r.getArrendatario().getNombre() + " " + r.getArrendatario().getApellidos());
                        args.putString("resena", gson.toJson(r.getResenaPropiedad()));
                        dialog.setArguments(args);
                        dialog.show(((Activity) getContext()).getFragmentManager(), "Resena");
                    }
                }
            });

            imgEstrella4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getResenaPropiedad() != null) {

                        Gson gson = new Gson();

                        ResenaFragment dialog = new ResenaFragment();
                        Bundle args = new Bundle();
                        args.putString("imagen", r.getArrendatario().getFoto());
                        args.putString("nombre", r.getArrendatario().getNombre() + " " + r.getArrendatario().getApellidos());
                        args.putString("resena", gson.toJson(r.getResenaPropiedad()));
                        dialog.setArguments(args);
                        dialog.show(((Activity) getContext()).getFragmentManager(), "Resena");
                    }
                }
            });

            // This is the last of the five identical star handlers; any change to the dialog
            // arguments has to be repeated in all six listeners.
            imgEstrella5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getResenaPropiedad() != null) {

                        Gson gson = new Gson();

                        ResenaFragment dialog = new ResenaFragment();
                        Bundle args = new Bundle();
                        args.putString("imagen", r.getArrendatario().getFoto());
                        args.putString("nombre", r.getArrendatario().getNombre() + " " + r.getArrendatario().getApellidos());
                        args.putString("resena", gson.toJson(r.getResenaPropiedad()));
                        dialog.setArguments(args);
                        dialog.show(((Activity) getContext()).getFragmentManager(), "Resena");
                    }
                }
            });
        }

        return v;
    }

    // Whole days between two "dd/MM/yyyy" dates
    private long Daybetween(String dateStart, String dateStop) {

        // Both dates are parsed in UTC, which has no daylight-saving days of 23 or 25 hours. A
        // later start than end gives a negative count.
        DateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Both dates must be in dd/MM/yyyy, the format built by getView.
        myFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date d1 = null;
        Date d2 = null;

        // The parser is lenient by default, so an out-of-range day such as 31/02 rolls over into
        // the next month instead of failing.
        try {
            d1 = myFormat.parse(dateStart);
            d2 = myFormat.parse(dateStop);
        } catch (Exception e) {

        }

        // The difference is in milliseconds, taken from the parsed UTC midnights.
        long diff = d2.getTime() - d1.getTime();

        // Integer division by 86,400,000 ms per day gives whole days; two dates three days apart
        // give 259,200,000 / 86,400,000 = 3. The divisor fits in an int, so the multiplication
        // does not overflow.
        return diff / (1000 * 60 * 60 * 24);
    }
}
