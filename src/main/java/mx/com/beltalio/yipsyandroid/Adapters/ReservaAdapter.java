/*
 * Binds each Reservacion to a row_renta view: property name, room type, zone class, stay dates,
 * nightly price, a status label and banner, the first property photo, the landlord photo, and
 * either a five-star rating or a no-review label. getView rebinds every field on each call because
 * convertView may still show another booking, and Daybetween turns the two displayed dates into
 * the night count for the price. Tapping the landlord photo or any star of a paid booking (status
 * 1) opens ResenaPropiedadFragment. It receives the existing review, or a new one filled with the
 * booking ids, as JSON, plus the raw end date.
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import mx.com.beltalio.yipsyandroid.Fragments.ResenaPropiedadFragment;
import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.R;

public class ReservaAdapter extends ArrayAdapter<Reservacion>
{

    private List<Reservacion> reservaciones;
    /**
     * Used as the ArrayAdapter context; getContext() returns the same object and is what the
     * methods below call.
     */
    private final Context context;

    public ReservaAdapter(Context context, int resource, List<Reservacion> reservaciones) {
        // The list passed to super backs getItem and getCount; reservaciones refers to that same
        // list.
        super(context, resource,reservaciones);
        this.context=context;
        this.reservaciones = reservaciones;
    }

    // Metodo sobrescrito
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View v = convertView;

        if (v == null) {

            // row_renta is inflated only when the list has no view to recycle; a recycled view
            // keeps whatever the previous booking set on it until overwritten below.
            v = LayoutInflater.from( getContext() ).inflate(R.layout.row_renta,null);

        }

        final Reservacion r = getItem(position);

        if (r != null)
        {

            ImageView imgPropiedad;
            ImageView imgEstrella1;
            ImageView imgEstrella2;
            ImageView imgEstrella3;
            ImageView imgEstrella4;
            ImageView imgEstrella5;
            ImageView imgBanner;


            RoundedImageView imgUsuario;

            TextView txtDescripcion;
            TextView txtFechas;
            TextView txtCategoria;
            TextView txtPrecio;
            TextView txtTipo;
            TextView txtEstatus;
            TextView txtSinResena;

            LinearLayout lytEstrellas;

            imgPropiedad = (ImageView) v.findViewById(R.id.imgPropiedad);
            imgBanner  = (ImageView) v.findViewById(R.id.imgBanner);

            imgEstrella1 = (ImageView) v.findViewById(R.id.imgEstrella1);
            imgEstrella2 = (ImageView) v.findViewById(R.id.imgEstrella2);
            imgEstrella3 = (ImageView) v.findViewById(R.id.imgEstrella3);
            imgEstrella4 = (ImageView) v.findViewById(R.id.imgEstrella4);
            imgEstrella5 = (ImageView) v.findViewById(R.id.imgEstrella5);

            imgUsuario = (RoundedImageView) v.findViewById(R.id.imgUsuario);

            txtDescripcion = (TextView) v.findViewById(R.id.txtDescripcion);
            txtFechas = (TextView) v.findViewById(R.id.txtFechas);
            txtCategoria = (TextView) v.findViewById(R.id.txtCategoria);
            txtPrecio = (TextView) v.findViewById(R.id.txtPrecio);
            txtTipo = (TextView) v.findViewById(R.id.txtTipo);
            txtEstatus = (TextView) v.findViewById(R.id.txtEstatus);
            txtSinResena = (TextView) v.findViewById(R.id.txtSinResena);

            // All lookups run on every bind because no holder is cached on the row view.
            lytEstrellas  = (LinearLayout) v.findViewById(R.id.lytEstrellas);

            txtDescripcion.setText(r.getPropiedad().getNombreAnuncio());
            // The room type name is upper-cased for display.
            txtTipo.setText(r.getPropiedad().getTipoHabitacion().getNombre().toUpperCase());
            // Shows the second space-separated word of the zone classification, e.g. "Zona A"
            // gives "A"; the text needs at least one space for index 1 to exist.
            txtCategoria.setText(r.getPropiedad().getClasificacionZona().split(" ")[1]);

            // Keeps the date part before "T" and then reorders it, so yyyy-MM-dd becomes
            // dd/MM/yyyy, which is the form Daybetween parses.
            String fechaInicio = r.getFechaInicio().split("T")[0];
            fechaInicio = fechaInicio.split("-")[2]+"/"+fechaInicio.split("-")[1]+"/"+fechaInicio.split("-")[0];

            // The end date goes through the same two steps as the start date.
            String fechaFin = r.getFechaFin().split("T")[0];
            fechaFin = fechaFin.split("-")[2]+"/"+fechaFin.split("-")[1]+"/"+fechaFin.split("-")[0];

            txtFechas.setText(fechaInicio+" a "+fechaFin);

            // Divides the booking total by the whole days between start and end. For example, a
            // total of 3000 over a stay three days long gives 1000 per night.
            double precio = (r.getTotal()) / Daybetween(fechaInicio,fechaFin);

            // The pattern always prints two decimals and no minimum integer digits: 1000 gives
            // "1000.00" and 0.5 gives ".50", rounded half-even by DecimalFormat's default.
            DecimalFormat f = new DecimalFormat("##.00");
            txtPrecio.setText("$"+f.format(precio)+" MXN");


            // Status 1, 2 and 3 map to paid, pending and cancelled, each with its own text and
            // colour; any other value leaves the label as the recycled view last had it.
            if (r.getEstatus() == 1) {
                txtEstatus.setText("PAGADO");
                // Resources.getColor(int) is the single-argument form, which reads the colour
                // without a theme.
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

            // Only the first image of the property is shown. On a load error the view falls back
            // to male_placeholder with center crop; a successful load needs no extra step.
            if (r.getPropiedad().getImagenes().size() > 0)
                Picasso.with(getContext()).load("http://rentals.example/"+r.getPropiedad().getImagenes().get(0).getImagen()).fit().centerCrop().into(imgPropiedad, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // The row's ImageView is captured by this callback, so it must be
                        // effectively final.
                        imgPropiedad.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgPropiedad.setImageResource(R.drawable.male_placeholder);
                    }
                });
            else {
                // A recycled row drops the photo, and any pending load, of its previous item.
                Picasso.with(getContext()).cancelRequest(imgPropiedad);
                // Clears the image so the row shows no photo rather than the previous item's.
                imgPropiedad.setImageDrawable(null);
            }



            // The landlord photo is requested only when a non-empty path is present; otherwise
            // imgUsuario shows the placeholder instead of a recycled row's photo.
            if (r.getArrendador().getFoto() != null && !r.getArrendador().getFoto().isEmpty())
                Picasso.with(getContext()).load("http://rentals.example/"+r.getArrendador().getFoto()).fit().centerCrop().into(imgUsuario, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            else {
                Picasso.with(getContext()).cancelRequest(imgUsuario);
                // Cancelling first keeps an earlier request for this recycled view from replacing
                // the placeholder later.
                imgUsuario.setImageResource(R.drawable.male_placeholder);
            }

            // The banner follows the same three status codes as the label above; another value
            // keeps the recycled banner.
            if(r.getEstatus() == 1)
                imgBanner.setImageResource(R.drawable.bookmark_pagado);

            if(r.getEstatus() == 2)
                imgBanner.setImageResource(R.drawable.bookmark_pendiente);

            if(r.getEstatus() == 3)
                imgBanner.setImageResource(R.drawable.bookmark_cancelado);


            // A booking with a review shows the star row and hides the no-review text; without one
            // the visibilities are swapped, so both views are always set on each bind.
            if (r.getResenaPropiedad() != null) {

                txtSinResena.setVisibility(View.GONE);
                lytEstrellas.setVisibility(View.VISIBLE);

                // Each branch below sets all five stars, so the row never keeps stars from a
                // recycled item when the rating is 0 to 5. With 3, stars 1 to 3 are full and 4 and
                // 5 are empty. A value outside 0 to 5 changes no star.
                int entero = r.getResenaPropiedad().getCalificacion();

                if( entero == 0 )
                {
                    imgEstrella1.setImageResource(R.drawable.star_empty);
                    imgEstrella2.setImageResource(R.drawable.star_empty);
                    imgEstrella3.setImageResource(R.drawable.star_empty);
                    imgEstrella4.setImageResource(R.drawable.star_empty);
                    imgEstrella5.setImageResource(R.drawable.star_empty);
                }

                else if( entero == 1 )
                {
                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_empty);
                    imgEstrella3.setImageResource(R.drawable.star_empty);
                    imgEstrella4.setImageResource(R.drawable.star_empty);
                    imgEstrella5.setImageResource(R.drawable.star_empty);
                }

                else if( entero == 2 )
                {
                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_full);
                    imgEstrella3.setImageResource(R.drawable.star_empty);
                    imgEstrella4.setImageResource(R.drawable.star_empty);
                    imgEstrella5.setImageResource(R.drawable.star_empty);
                }

                else if( entero == 3 )
                {
                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_full);
                    imgEstrella3.setImageResource(R.drawable.star_full);
                    imgEstrella4.setImageResource(R.drawable.star_empty);
                    imgEstrella5.setImageResource(R.drawable.star_empty);
                }

                else if( entero == 4 )
                {
                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_full);
                    imgEstrella3.setImageResource(R.drawable.star_full);
                    imgEstrella4.setImageResource(R.drawable.star_full);
                    imgEstrella5.setImageResource(R.drawable.star_empty);
                }

                else if( entero == 5 )
                {
                    imgEstrella1.setImageResource(R.drawable.star_full);
                    imgEstrella2.setImageResource(R.drawable.star_full);
                    imgEstrella3.setImageResource(R.drawable.star_full);
                    imgEstrella4.setImageResource(R.drawable.star_full);
                    imgEstrella5.setImageResource(R.drawable.star_full);
                }
            }

            else {
                lytEstrellas.setVisibility(View.GONE);
                txtSinResena.setVisibility(View.VISIBLE);
            }


            // The bold Open Sans typeface is read from assets on every bind and applied to five of
            // the text views.
            Typeface typeBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans_Bold.ttf");

            txtPrecio.setTypeface(typeBold);
            txtTipo.setTypeface(typeBold);
            txtEstatus.setTypeface(typeBold);
            txtCategoria.setTypeface(typeBold);
            txtDescripcion.setTypeface(typeBold);


            // Listeners are set again on each bind, so a recycled row's taps act on the booking
            // now shown (r), not the earlier one. The same handler body is repeated for imgUsuario
            // and each of the five stars.
            imgUsuario.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only paid bookings open the review dialog; taps on pending, cancelled or
                    // other statuses do nothing.
                    if (r.getEstatus() == 1)
                    {

                        ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();

                        Gson gson = new Gson();

                        Bundle bundle = new Bundle();

                        // An existing review is sent as is, so the dialog can show it.
                        if (r.getResenaPropiedad() != null)
                          bundle.putString("resena",gson.toJson(r.getResenaPropiedad()));

                        else
                        {
                            // Without a review, a new ResenaPropiedad carries only the booking,
                            // tenant and property ids, so a review saved from the dialog can be
                            // linked to this booking.
                            ResenaPropiedad res = new ResenaPropiedad();

                            res.setIdReservacion(r.getIdReservacion());
                            res.setIdArrendatario(r.getIdArrendatario());
                            res.setIdPropiedad(r.getIdPropiedad());

                            bundle.putString("resena",gson.toJson(res));

                        }

                        // The end date goes in its raw form, before the split and reorder done for
                        // display.
                        bundle.putString("fecha",r.getFechaFin());
                        dialog.setArguments(bundle);

                        // The cast requires the adapter's context to be an Activity; the dialog is
                        // shown with the tag "Resena" through that Activity's fragment manager.
                        dialog.show(((Activity)getContext()).getFragmentManager(),"Resena");

                    }

                }
            });

            imgEstrella1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getEstatus() == 1) {
                        ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();

                        Gson gson = new Gson();

                        Bundle bundle = new Bundle();

                        // Same arguments as the landlord-photo handler: the review, or a new one
                        // holding the three ids, under "resena", and the raw end date under
                        // "fecha".
                        if (r.getResenaPropiedad() != null)
                            bundle.putString("resena",gson.toJson(r.getResenaPropiedad()));

                        else
                        {

                            ResenaPropiedad res = new ResenaPropiedad();

                            res.setIdReservacion(r.getIdReservacion());
                            res.setIdArrendatario(r.getIdArrendatario());
                            res.setIdPropiedad(r.getIdPropiedad());

                            bundle.putString("resena",gson.toJson(res));

                        }

                        bundle.putString("fecha",r.getFechaFin());
                        dialog.setArguments(bundle);

                        dialog.show(((Activity)getContext()).getFragmentManager(),"Resena");

                    }

                }
            });

            imgEstrella2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getEstatus() == 1)
                    {

                        ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();

                        Gson gson = new Gson();

                        Bundle bundle = new Bundle();

                        // Same argument building as the other tap handlers.
                        if (r.getResenaPropiedad() != null)
                            bundle.putString("resena",gson.toJson(r.getResenaPropiedad()));

                        else
                        {
                            ResenaPropiedad res = new ResenaPropiedad();

                            res.setIdReservacion(r.getIdReservacion());
                            res.setIdArrendatario(r.getIdArrendatario());
                            res.setIdPropiedad(r.getIdPropiedad());

                            bundle.putString("resena",gson.toJson(res));

                        }

                        bundle.putString("fecha",r.getFechaFin());

                        dialog.setArguments(bundle);

                        dialog.show(((Activity)getContext()).getFragmentManager(),"Resena");

                    }

                }
            });

            imgEstrella3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getEstatus() == 1)
                    {

                        ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();

                        Gson gson = new Gson();

                        Bundle bundle = new Bundle();

                        // Same argument building as the other tap handlers.
                        if (r.getResenaPropiedad() != null)
                            bundle.putString("resena",gson.toJson(r.getResenaPropiedad()));

                        else
                        {
                            ResenaPropiedad res = new ResenaPropiedad();

                            res.setIdReservacion(r.getIdReservacion());
                            res.setIdArrendatario(r.getIdArrendatario());
                            res.setIdPropiedad(r.getIdPropiedad());

                            bundle.putString("resena",gson.toJson(res));

                        }

                        bundle.putString("fecha",r.getFechaFin());

                        dialog.setArguments(bundle);

                        dialog.show(((Activity)getContext()).getFragmentManager(),"Resena");

                    }

                }
            });

            imgEstrella4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getEstatus() == 1)
                    {

                        ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();

                        Gson gson = new Gson();

                        Bundle bundle = new Bundle();

                        // Same argument building as the other tap handlers.
                        if (r.getResenaPropiedad() != null)
                            bundle.putString("resena",gson.toJson(r.getResenaPropiedad()));

                        else
                        {
                            ResenaPropiedad res = new ResenaPropiedad();

                            res.setIdReservacion(r.getIdReservacion());
                            res.setIdArrendatario(r.getIdArrendatario());
                            res.setIdPropiedad(r.getIdPropiedad());

                            bundle.putString("resena",gson.toJson(res));

                        }

                        bundle.putString("fecha",r.getFechaFin());

                        dialog.setArguments(bundle);

                        dialog.show(((Activity)getContext()).getFragmentManager(),"Resena");

                    }

                }
            });

            imgEstrella5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (r.getEstatus() == 1)
                    {

                        ResenaPropiedadFragment dialog = new ResenaPropiedadFragment();

                        Gson gson = new Gson();

                        Bundle bundle = new Bundle();

                        // Same argument building as the other tap handlers.
                        if (r.getResenaPropiedad() != null)
                            bundle.putString("resena",gson.toJson(r.getResenaPropiedad()));

                        else
                        {
                            ResenaPropiedad res = new ResenaPropiedad();

                            res.setIdReservacion(r.getIdReservacion());
                            res.setIdArrendatario(r.getIdArrendatario());
                            res.setIdPropiedad(r.getIdPropiedad());

                            bundle.putString("resena",gson.toJson(res));

                        }

                        bundle.putString("fecha",r.getFechaFin());

                        dialog.setArguments(bundle);

                        dialog.show(((Activity)getContext()).getFragmentManager(),"Resena");

                    }
                }
            });
        }

        // The view is returned even when getItem gave null, in which case it keeps its earlier
        // contents.
        return v;

    }

    // Dias entre dos fechas con formato dd/MM/yyyy
    private long Daybetween(String date1,String date2) {

        // 24 * 60 * 60 * 1000 = 86,400,000 fits in int, so the int product is exact before
        // widening to long.
        long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000; //Milliseconds in a day

        // The format matches the dd/MM/yyyy strings getView builds; setting UTC means no
        // daylight-saving shift, so each day is exactly MILLSECS_PER_DAY apart.
        java.text.DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date Date1 = null;
        Date Date2 = null;

        try {

            // A parse error is caught and ignored, which leaves the matching Date as null for the
            // return statement below.
            Date1 = sdf.parse(date1);
            Date2 = sdf.parse(date2);

        }

        catch (Exception ex) {
        }

        // Integer division of the millisecond gap gives whole days: start 10/03 and end 13/03 of
        // one year give 259,200,000 ms, which is 3. The same dates give 0, and an end before the
        // start gives a negative count.
        return (Date2.getTime()-Date1.getTime())/MILLSECS_PER_DAY;

    }

}
