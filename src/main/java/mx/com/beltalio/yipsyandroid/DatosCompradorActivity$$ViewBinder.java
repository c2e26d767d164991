/*
 * Connects DatosCompradorActivity to its layout. bind looks up each of 24 views by resource id in
 * source, casts it to the type of the matching field and stores it on target, and it also attaches
 * the pay button's click handler. unbind sets the same 24 fields back to null.
 * ButterKnife.bind(this) in onCreate calls bind, so it has run before the activity touches any of
 * these fields. The quoted strings are only descriptions that ButterKnife puts in its error
 * message when a view is missing or has the wrong type.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is the activity type, so the fields assigned here must stay visible to this package and keep
 * the names used below.
 */
public class DatosCompradorActivity$$ViewBinder<T extends mx.com.beltalio.yipsyandroid.DatosCompradorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; ButterKnife.bind(this) passes the activity itself, so
   * lookups run against its content view, which is why setContentView comes first in onCreate.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id; the same lookup-then-cast pair repeats for every field below.
    view = finder.findRequiredView(source, R.id.lblTitulo, "field 'lblTitulo'");
    // castView checks the found view against the field's declared type and fails with the same
    // field description on a mismatch.
    target.lblTitulo = finder.castView(view, R.id.lblTitulo, "field 'lblTitulo'");
    view = finder.findRequiredView(source, R.id.lblDias, "field 'lblDias'");
    target.lblDias = finder.castView(view, R.id.lblDias, "field 'lblDias'");
    view = finder.findRequiredView(source, R.id.lblTotal, "field 'lblTotal'");
    target.lblTotal = finder.castView(view, R.id.lblTotal, "field 'lblTotal'");
    view = finder.findRequiredView(source, R.id.lblNombre, "field 'lblNombre'");
    target.lblNombre = finder.castView(view, R.id.lblNombre, "field 'lblNombre'");
    view = finder.findRequiredView(source, R.id.lblApellidoP, "field 'lblApellidoP'");
    target.lblApellidoP = finder.castView(view, R.id.lblApellidoP, "field 'lblApellidoP'");
    view = finder.findRequiredView(source, R.id.lblApellidoM, "field 'lblApellidoM'");
    target.lblApellidoM = finder.castView(view, R.id.lblApellidoM, "field 'lblApellidoM'");
    view = finder.findRequiredView(source, R.id.lblCodigoTelefono, "field 'lblCodigoTelefono'");
    target.lblCodigoTelefono = finder.castView(view, R.id.lblCodigoTelefono, "field 'lblCodigoTelefono'");
    view = finder.findRequiredView(source, R.id.lblCalle, "field 'lblCalle'");
    target.lblCalle = finder.castView(view, R.id.lblCalle, "field 'lblCalle'");
    view = finder.findRequiredView(source, R.id.lblCP, "field 'lblCP'");
    target.lblCP = finder.castView(view, R.id.lblCP, "field 'lblCP'");
    view = finder.findRequiredView(source, R.id.lblCiudad, "field 'lblCiudad'");
    target.lblCiudad = finder.castView(view, R.id.lblCiudad, "field 'lblCiudad'");
    view = finder.findRequiredView(source, R.id.lblPais, "field 'lblPais'");
    target.lblPais = finder.castView(view, R.id.lblPais, "field 'lblPais'");
    view = finder.findRequiredView(source, R.id.lblEstado, "field 'lblEstado'");
    target.lblEstado = finder.castView(view, R.id.lblEstado, "field 'lblEstado'");
    view = finder.findRequiredView(source, R.id.txtNombre, "field 'txtNombre'");
    target.txtNombre = finder.castView(view, R.id.txtNombre, "field 'txtNombre'");
    view = finder.findRequiredView(source, R.id.txtApellidoP, "field 'txtApellidoP'");
    target.txtApellidoP = finder.castView(view, R.id.txtApellidoP, "field 'txtApellidoP'");
    view = finder.findRequiredView(source, R.id.txtApellidoM, "field 'txtApellidoM'");
    target.txtApellidoM = finder.castView(view, R.id.txtApellidoM, "field 'txtApellidoM'");
    view = finder.findRequiredView(source, R.id.txtCalle, "field 'txtCalle'");
    target.txtCalle = finder.castView(view, R.id.txtCalle, "field 'txtCalle'");
    view = finder.findRequiredView(source, R.id.txtCP, "field 'txtCP'");
    target.txtCP = finder.castView(view, R.id.txtCP, "field 'txtCP'");
    view = finder.findRequiredView(source, R.id.txtCiudad, "field 'txtCiudad'");
    target.txtCiudad = finder.castView(view, R.id.txtCiudad, "field 'txtCiudad'");
    view = finder.findRequiredView(source, R.id.txtPais, "field 'txtPais'");
    target.txtPais = finder.castView(view, R.id.txtPais, "field 'txtPais'");
    view = finder.findRequiredView(source, R.id.txtCodigoPais, "field 'txtCodigoPais'");
    target.txtCodigoPais = finder.castView(view, R.id.txtCodigoPais, "field 'txtCodigoPais'");
    view = finder.findRequiredView(source, R.id.txtTelefono, "field 'txtTelefono'");
    target.txtTelefono = finder.castView(view, R.id.txtTelefono, "field 'txtTelefono'");
    view = finder.findRequiredView(source, R.id.spinEstado, "field 'spinEstado'");
    target.spinEstado = finder.castView(view, R.id.spinEstado, "field 'spinEstado'");
    // This one view serves both the btnPagar field and the click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.btnPagar, "field 'btnPagar' and method 'btnPagarClick'");
    target.btnPagar = finder.castView(view, R.id.btnPagar, "field 'btnPagar'");
    // ButterKnife's debouncing listener ignores further clicks until a runnable it posts to the
    // view's queue enables clicks again, then forwards the clicked view to btnPagarClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnPagarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.lblTitulo = null;
    target.lblDias = null;
    target.lblTotal = null;
    target.lblNombre = null;
    target.lblApellidoP = null;
    target.lblApellidoM = null;
    target.lblCodigoTelefono = null;
    target.lblCalle = null;
    target.lblCP = null;
    target.lblCiudad = null;
    target.lblPais = null;
    target.lblEstado = null;
    target.txtNombre = null;
    target.txtApellidoP = null;
    target.txtApellidoM = null;
    target.txtCalle = null;
    target.txtCP = null;
    target.txtCiudad = null;
    target.txtPais = null;
    target.txtCodigoPais = null;
    target.txtTelefono = null;
    target.spinEstado = null;
    target.btnPagar = null;
    target.toolbar = null;
  }
}
