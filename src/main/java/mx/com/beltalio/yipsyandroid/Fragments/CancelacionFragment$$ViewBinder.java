/*
 * Binds CancelacionFragment's label, spinner and text field, and routes clicks on its save and
 * cancel buttons to the fragment's handler methods. The button views are looked up only to attach
 * listeners and are never stored.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mx.com.beltalio.yipsyandroid.R;

public class CancelacionFragment$$ViewBinder<T extends mx.com.beltalio.yipsyandroid.Fragments.CancelacionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblCancelacion, "field 'lblCancelacion'");
    target.lblCancelacion = finder.castView(view, R.id.lblCancelacion, "field 'lblCancelacion'");
    view = finder.findRequiredView(source, R.id.spinMotivos, "field 'spinMotivos'");
    target.spinMotivos = finder.castView(view, R.id.spinMotivos, "field 'spinMotivos'");
    view = finder.findRequiredView(source, R.id.txtMotivo, "field 'txtMotivo'");
    target.txtMotivo = finder.castView(view, R.id.txtMotivo, "field 'txtMotivo'");
    // The description string names the target method, and findRequiredView uses it in the failure
    // message when the button id is absent.
    view = finder.findRequiredView(source, R.id.btnGuardar, "method 'btnGuardarClick'");
    // DebouncingOnClickListener drops a click that follows another within the same frame, so a
    // fast double tap on save does not post two cancellation requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnGuardarClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancelar, "method 'btnCancelarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnCancelarClick(p0);
        }
      });
  }

  /**
   * Only the stored fields are cleared here; the click listeners stay on the views, which still
   * point back to the target.
   */
  @Override public void unbind(T target) {
    target.lblCancelacion = null;
    target.spinMotivos = null;
    target.txtMotivo = null;
  }
}
