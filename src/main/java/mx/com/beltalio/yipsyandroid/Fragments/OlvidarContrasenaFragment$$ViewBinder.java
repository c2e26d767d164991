/*
 * Connects the password-recovery dialog to its layout. bind finds the email field and the request
 * button, stores the field on the target and routes button clicks to btnSolicitarClick. unbind
 * clears the field again.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mx.com.beltalio.yipsyandroid.R;

public class OlvidarContrasenaFragment$$ViewBinder<T extends OlvidarContrasenaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtCorreo, "field 'txtCorreo'");
    target.txtCorreo = finder.castView(view, R.id.txtCorreo, "field 'txtCorreo'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap sends
    // one request.
    view = finder.findRequiredView(source, R.id.btnSolicitar, "method 'btnSolicitarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnSolicitarClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtCorreo = null;
  }
}
