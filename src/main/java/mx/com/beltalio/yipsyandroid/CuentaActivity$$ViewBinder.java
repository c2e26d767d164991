/*
 * Connects the views of an inflated CuentaActivity layout to the activity. bind looks up each view
 * id in source through the finder, casts it into the matching target field, and for some ids also
 * installs a click listener that forwards to a target method. The four ids lytEditar, lytRentas,
 * lytReservas and lytCerrar get only a listener and no field. unbind sets the seven fields back to
 * null and leaves the listeners attached to the views.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CuentaActivity$$ViewBinder<T extends CuentaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, and the quoted description names the
   * field or method in that failure, so a layout lacking any of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgUsuario, "field 'imgUsuario'");
    target.imgUsuario = finder.castView(view, R.id.imgUsuario, "field 'imgUsuario'");
    view = finder.findRequiredView(source, R.id.lblNombreUsuario, "field 'lblNombreUsuario'");
    target.lblNombreUsuario = finder.castView(view, R.id.lblNombreUsuario, "field 'lblNombreUsuario'");
    // The same view is both the lblGuardar field and the click source. Its taps go through
    // DebouncingOnClickListener, which ignores rapid repeated taps, before reaching
    // lblGuardarClick.
    view = finder.findRequiredView(source, R.id.lblGuardar, "field 'lblGuardar' and method 'lblGuardarClick'");
    target.lblGuardar = finder.castView(view, R.id.lblGuardar, "field 'lblGuardar'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lblGuardarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lblCancelar, "field 'lblCancelar' and method 'lblCancelarClick'");
    target.lblCancelar = finder.castView(view, R.id.lblCancelar, "field 'lblCancelar'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lblCancelarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lblDescripcionUsuario, "field 'lblDescripcionUsuario'");
    target.lblDescripcionUsuario = finder.castView(view, R.id.lblDescripcionUsuario, "field 'lblDescripcionUsuario'");
    view = finder.findRequiredView(source, R.id.imgEditar, "field 'imgEditar' and method 'imgEditarClick'");
    target.imgEditar = finder.castView(view, R.id.imgEditar, "field 'imgEditar'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imgEditarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // These layout views are bound only for clicks, so the target keeps no reference to them and
    // unbind has nothing to clear for these four.
    view = finder.findRequiredView(source, R.id.lytEditar, "method 'lytEditarClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytEditarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytRentas, "method 'lytRentasClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytRentasClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytReservas, "method 'lytReservasClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytReservasClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytCerrar, "method 'lytCerrarClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytCerrarClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared, so bind must run again before the activity touches
   * these fields.
   */
  @Override public void unbind(T target) {
    target.imgUsuario = null;
    target.lblNombreUsuario = null;
    target.lblGuardar = null;
    target.lblCancelar = null;
    target.lblDescripcionUsuario = null;
    target.imgEditar = null;
    target.toolbar = null;
  }
}
