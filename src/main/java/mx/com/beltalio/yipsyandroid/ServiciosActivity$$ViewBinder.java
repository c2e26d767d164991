/*
 * Looks up the list and toolbar views by id in the given source and assigns them to the activity's
 * fields; unbind nulls both fields again.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;

public class ServiciosActivity$$ViewBinder<T extends ServiciosActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the bound layout must contain both views.
    view = finder.findRequiredView(source, R.id.lstServicios, "field 'lstServicios'");
    target.lstServicios = finder.castView(view, R.id.lstServicios, "field 'lstServicios'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.lstServicios = null;
    target.toolbar = null;
  }
}
