/*
 * Connects FiltroRentaFragment's three checkboxes and save button to their views in the layout.
 * Clicks on the button go through a debouncing listener to btnGuardarClick. unbind clears the four
 * stored fields.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mx.com.beltalio.yipsyandroid.R;

public class FiltroRentaFragment$$ViewBinder<T extends FiltroRentaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.checkPa, "field 'checkPa'");
    target.checkPa = finder.castView(view, R.id.checkPa, "field 'checkPa'");
    view = (View) finder.findRequiredView(source, R.id.checkPe, "field 'checkPe'");
    target.checkPe = finder.castView(view, R.id.checkPe, "field 'checkPe'");
    view = (View) finder.findRequiredView(source, R.id.checkC, "field 'checkC'");
    target.checkC = finder.castView(view, R.id.checkC, "field 'checkC'");
    // The save button is the only view here that is both stored and given a listener; the
    // checkboxes are only stored.
    view = (View) finder.findRequiredView(source, R.id.btnGuardar, "field 'btnGuardar' and method 'btnGuardarClick'");
    target.btnGuardar = finder.castView(view, R.id.btnGuardar, "field 'btnGuardar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnGuardarClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.checkPa = null;
    target.checkPe = null;
    target.checkC = null;
    target.btnGuardar = null;
  }
}
