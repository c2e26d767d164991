/*
 * Looks up the viewPager view in source and stores it on a FotoFragment; unbind sets that field
 * back to null.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import mx.com.beltalio.yipsyandroid.R;

public class FotoFragment$$ViewBinder<T extends FotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
