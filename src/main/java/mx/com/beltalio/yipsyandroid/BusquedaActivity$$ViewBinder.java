/*
 * Connects a BusquedaActivity to its layout. bind looks up each required view by id in the source,
 * casts it into the spinPersonas, txtLugar and toolbar fields, and adds click listeners that
 * forward to txtLugarClick and btnBuscarClick. unbind clears only those three fields.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BusquedaActivity$$ViewBinder<T extends mx.com.beltalio.yipsyandroid.BusquedaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinPersonas, "field 'spinPersonas'");
    target.spinPersonas = finder.castView(view, R.id.spinPersonas, "field 'spinPersonas'");
    view = finder.findRequiredView(source, R.id.txtLugar, "field 'txtLugar' and method 'txtLugarClick'");
    target.txtLugar = finder.castView(view, R.id.txtLugar, "field 'txtLugar'");
    // The view already found for txtLugar also gets this listener, so the field and the click
    // handler share one lookup. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.txtLugarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // btnBuscar is bound only for its click and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnBuscar, "method 'btnBuscarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnBuscarClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.spinPersonas = null;
    target.txtLugar = null;
    target.toolbar = null;
  }
}
