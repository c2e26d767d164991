/*
 * Copies the image and text views from the inflated layout into a BiografiaFragment's fields, and
 * clears them again on unbind.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import mx.com.beltalio.yipsyandroid.R;

public class BiografiaFragment$$ViewBinder<T extends mx.com.beltalio.yipsyandroid.Fragments.BiografiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the string names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.imgBiografia, "field 'imgBiografia'");
    target.imgBiografia = finder.castView(view, R.id.imgBiografia, "field 'imgBiografia'");
    view = finder.findRequiredView(source, R.id.txtBiografia, "field 'txtBiografia'");
    target.txtBiografia = finder.castView(view, R.id.txtBiografia, "field 'txtBiografia'");
  }

  @Override public void unbind(T target) {
    target.imgBiografia = null;
    target.txtBiografia = null;
  }
}
