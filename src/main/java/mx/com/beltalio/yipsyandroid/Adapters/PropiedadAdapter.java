/*
 * Binds each Propiedad to a list row showing its first photo, star rating, room type, price, bath,
 * bed and guest counts, review count and a wishlist button. What the button does depends on the
 * static ClsFavorito.accionBotonFavorito, which is set outside this adapter. With value 1 and a
 * session, it flips the property's favorite flag, posts an insert or delete request on the ClsBus
 * singleton and redraws the list. With value 1 and no session, it opens the AccesoFragment login
 * screen. With value 2 it posts a delete request and an EliminarFavoritoListaEnd event without
 * touching the flag.
 */
package mx.com.beltalio.yipsyandroid.Adapters;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Fragments.AccesoFragment;
import mx.com.beltalio.yipsyandroid.Models.Favorito;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;
import mx.com.beltalio.yipsyandroid.R;

/**
 * ArrayAdapter keeps the list it receives, so getItem and getCount read from the same list that
 * the constructor also stores in propiedades.
 */
public class PropiedadAdapter extends ArrayAdapter<Propiedad> {

    private final Context context;
    private List<Propiedad> propiedades;

    public PropiedadAdapter(Context context, int resource, List<Propiedad> Propiedades) {

        super(context, resource, Propiedades);
        this.context = context;
        this.propiedades = Propiedades;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so a reused view still shows the previous item until each widget
        // below is set again.
        View v = convertView;

        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.row_propiedad, null);

        }

        // When the item is null, the view is returned without being bound.
        final Propiedad p = getItem(position);

        if (p != null) {

            ImageView imgPropiedad = (ImageView) v.findViewById(R.id.imgPropiedad);

            final ImageView imgEstrella1 = (ImageView) v.findViewById(R.id.imgEstrella1);
            final ImageView imgEstrella2 = (ImageView) v.findViewById(R.id.imgEstrella2);
            final ImageView imgEstrella3 = (ImageView) v.findViewById(R.id.imgEstrella3);
            final ImageView imgEstrella4 = (ImageView) v.findViewById(R.id.imgEstrella4);
            final ImageView imgEstrella5 = (ImageView) v.findViewById(R.id.imgEstrella5);

            TextView txtDescripcion = (TextView) v.findViewById(R.id.txtDescripcion);
            TextView txtTipo = (TextView) v.findViewById(R.id.txtTipo);
            TextView txtPrecio = (TextView) v.findViewById(R.id.txtPrecio);
            TextView txtNBanos = (TextView) v.findViewById(R.id.txtNBanos);
            TextView txtNCamas = (TextView) v.findViewById(R.id.txtNCamas);
            TextView txtNHuespedes = (TextView) v.findViewById(R.id.txtNHuespedes);
            TextView txtResenas = (TextView) v.findViewById(R.id.txtResenas);
            ImageButton btnWishlist = (ImageButton) v.findViewById(R.id.btnWishlist);

            // The icon is set in both branches because a recycled row would otherwise keep the
            // icon of whatever property it showed before.
            if (p.isFavorito())
                btnWishlist.setImageResource(R.drawable.new_wish_list);
            else
                btnWishlist.setImageResource(R.drawable.wish_list);

            // A new listener replaces the old one on each bind, so it always acts on the property
            // p of this position.
            btnWishlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Value 1 is the toggle mode and value 2 is the remove mode; any other value
                    // makes the tap do nothing.
                    if (ClsFavorito.accionBotonFavorito == 1) {

                        // A non-null result means a session exists, and its getIdUsuario supplies
                        // the user id for the request.
                        if (ClsLogin.verificarSesion(getContext()) != null) {

                            if (!p.isFavorito()) {

                                // The flag is changed before the event is posted, so the redraw
                                // shows the new icon without waiting for the bus handler.
                                p.setFavorito(true);

                                Favorito favorito = new Favorito();
                                favorito.setIdPropiedad(p.getIdPropiedad());
                                favorito.setIdUsuario(ClsLogin.verificarSesion(getContext()).getIdUsuario());

                                // The insert itself is carried out by whichever subscriber handles
                                // InsertarFavoritoCall on the bus.
                                ClsBus.getInstance().post(new ClsEventos.InsertarFavoritoCall(favorito));
                                // notifyDataSetChanged makes getView run again for visible rows,
                                // which repaints the icon from the updated flag.
                                cambioDataset();

                            } else {

                                p.setFavorito(false);
                                Favorito favorito = new Favorito();
                                favorito.setIdPropiedad(p.getIdPropiedad());
                                favorito.setIdUsuario(ClsLogin.verificarSesion(getContext()).getIdUsuario());

                                // The delete event takes the user id and property id directly, not
                                // the Favorito built above.
                                ClsBus.getInstance().post(new ClsEventos.EliminarFavoritoCall((ClsLogin.verificarSesion(getContext()).getIdUsuario()), p.getIdPropiedad()));
                                cambioDataset();
                            }
                        } else {

                            // No session: show the login fragment
                            ClsLogin.accionLogin = 0;

                            // The cast requires the adapter's context to be an Activity, because
                            // only an Activity has the FragmentManager used here.
                            AccesoFragment loginFragment;
                            loginFragment = new AccesoFragment();
                            FragmentManager fm = ((Activity) getContext()).getFragmentManager();
                            FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            // Enter and exit use the slide-up animation; popEnter and popExit, run
                            // when the back stack is popped, use slide-down.
                            fragmentTransaction.setCustomAnimations(R.animator.slide_up_fragment, R.animator.slide_up_fragment,
                                    R.animator.slide_down_fragment, R.animator.slide_down_fragment);


                            // With no fragment tagged "tagAcceso", the new one is added and
                            // recorded on the back stack so Back closes it. Otherwise the existing
                            // tagged fragment is put back into the container and the new instance
                            // is not used.
                            if (fm.findFragmentByTag("tagAcceso") == null) {
                                fragmentTransaction.addToBackStack("tagAcceso");
                                fragmentTransaction.add(R.id.lytFragment, loginFragment, "tagAcceso");
                            } else {
                                fragmentTransaction.replace(R.id.lytFragment, fm.findFragmentByTag("tagAcceso"), "tagAcceso");
                            }

                            // commit schedules the transaction; the fragment appears once the main
                            // thread runs it.
                            fragmentTransaction.commit();
                        }
                    } else if (ClsFavorito.accionBotonFavorito == 2) {

                        // This mode calls verificarSesion without a null check, so it relies on a
                        // session already existing. It neither clears p's flag nor redraws the
                        // list.
                        Favorito favorito = new Favorito();
                        favorito.setIdPropiedad(p.getIdPropiedad());
                        favorito.setIdUsuario(ClsLogin.verificarSesion(getContext()).getIdUsuario());

                        ClsBus.getInstance().post(new ClsEventos.EliminarFavoritoCall((ClsLogin.verificarSesion(getContext()).getIdUsuario()), p.getIdPropiedad()));
                        // The second event carries only the property id, for subscribers that
                        // handle removing the row from the list.
                        ClsBus.getInstance().post(new ClsEventos.EliminarFavoritoListaEnd(p.getIdPropiedad()));
                    }
                }
            });

            // Only the first image is loaded, its path appended to the base address; both Picasso
            // callbacks are empty.
            if (p.getImagenes().size() > 0) {

                String imgP = "http://rentals.example/" + p.getImagenes().get(0).getImagen();
                Picasso.with(getContext()).load(imgP).fit().centerCrop().into(imgPropiedad, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                // A recycled row drops the photo, and any pending load, of its previous property.
                Picasso.with(getContext()).cancelRequest(imgPropiedad);
                imgPropiedad.setImageDrawable(null);
            }

            // The rating is split into a whole part that picks the full stars and a remainder that
            // decides one half star. For example, 3.7 gives entero 3 and decimales 0.7, so stars
            // 1–3 are full, star 4 is half and star 5 is empty. A rating of 2.4 gives two full
            // stars and no half, since 0.4 is below 0.50.
            Double calificacion = p.getCalificacion();
            int entero = calificacion.intValue();
            double decimales = (calificacion - entero);

            // Only whole parts 0 to 5 set the stars. Each branch first resets all five icons,
            // because the row may be recycled.
            if (entero == 0) {

                imgEstrella1.setImageResource(R.drawable.star_empty);
                imgEstrella2.setImageResource(R.drawable.star_empty);
                imgEstrella3.setImageResource(R.drawable.star_empty);
                imgEstrella4.setImageResource(R.drawable.star_empty);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.50)
                    imgEstrella1.setImageResource(R.drawable.star_half);
            } else if (entero == 1) {

                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_empty);
                imgEstrella3.setImageResource(R.drawable.star_empty);
                imgEstrella4.setImageResource(R.drawable.star_empty);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.50)
                    imgEstrella2.setImageResource(R.drawable.star_half);

            } else if (entero == 2) {

                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_full);
                imgEstrella3.setImageResource(R.drawable.star_empty);
                imgEstrella4.setImageResource(R.drawable.star_empty);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.50)
                    imgEstrella3.setImageResource(R.drawable.star_half);

            } else if (entero == 3) {

                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_full);
                imgEstrella3.setImageResource(R.drawable.star_full);
                imgEstrella4.setImageResource(R.drawable.star_empty);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.50)
                    imgEstrella4.setImageResource(R.drawable.star_half);

            } else if (entero == 4) {

                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_full);
                imgEstrella3.setImageResource(R.drawable.star_full);
                imgEstrella4.setImageResource(R.drawable.star_full);
                imgEstrella5.setImageResource(R.drawable.star_empty);

                if (decimales >= 0.50)
                    imgEstrella5.setImageResource(R.drawable.star_half);

            } else if (entero == 5) {

                // A rating of 5 fills all five stars, so there is no half-star check here.
                imgEstrella1.setImageResource(R.drawable.star_full);
                imgEstrella2.setImageResource(R.drawable.star_full);
                imgEstrella3.setImageResource(R.drawable.star_full);
                imgEstrella4.setImageResource(R.drawable.star_full);
                imgEstrella5.setImageResource(R.drawable.star_full);
            }

            txtDescripcion.setText(p.getNombreAnuncio());
            // The type name is upper-cased using the device's default locale.
            txtTipo.setText(p.getTipoHabitacion().getNombre().toUpperCase());
            txtPrecio.setText("$" + String.valueOf(p.getPrecio()) + " MXN");
            txtNBanos.setText(String.valueOf(p.getCantidadBano()));
            txtNCamas.setText(String.valueOf(p.getCantidadCama()));
            txtNHuespedes.setText(String.valueOf(p.getCapacidad()));
            // The count shown is the size of the property's review list, in parentheses.
            txtResenas.setText("(" + String.valueOf(p.getResenaPropiedad().size()) + ")");

            // The bold font is loaded from assets on every bind and applied only to price and
            // type.
            Typeface typeBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans_Bold.ttf");
            txtPrecio.setTypeface(typeBold);
            txtTipo.setTypeface(typeBold);
        }

        return v;
    }

    /**
     * Called from the anonymous click listener to redraw all rows after a favorite flag changes.
     */
    private void cambioDataset() {
        notifyDataSetChanged();
    }
}
