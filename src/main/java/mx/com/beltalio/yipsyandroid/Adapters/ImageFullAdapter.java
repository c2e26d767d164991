/*
 * Shows one full-screen ImageView per photo in the list it is given and loads each image with
 * Picasso by appending the photo's getImagen() value to a fixed base address. Pages are created
 * when the pager asks for a position and removed when it drops them.
 */
package mx.com.beltalio.yipsyandroid.Adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Models.ImgPropiedad;

/**
 * Una página a pantalla completa por cada foto de la propiedad.
 */
public class ImageFullAdapter extends PagerAdapter {

    private final Context context;
    private final Activity activity;
    private ArrayList<ImgPropiedad> fotos;

    public ImageFullAdapter(Context context, Activity activity, ArrayList<ImgPropiedad> fotos) {
        this.context = context;
        this.activity = activity;
        this.fotos = fotos;
    }

    @Override
    public int getCount() {
        return fotos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imgFoto = new ImageView(activity);
        imgFoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.with(context).load("http://rentals.example/" + fotos.get(position).getImagen()).into(imgFoto);
        container.addView(imgFoto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imgFoto;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added to the container and returned as the
        // key.
        container.removeView((View) object);
    }
}
