/*
 * Connects ResumenPagoActivity to its layout. bind finds ten labels and the toolbar by id and
 * stores each one in the activity's field. It then finds the Siguiente and Cancelar buttons and
 * gives each a click listener that forwards the view to btnSiguienteClick or btnCancelarClick. The
 * buttons are not kept in fields, so unbind clears only the eleven stored views.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ResumenPagoActivity$$ViewBinder<T extends ResumenPagoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lblTitulo, "field 'lblTitulo'");
    target.lblTitulo = finder.castView(view, R.id.lblTitulo, "field 'lblTitulo'");
    view = finder.findRequiredView(source, R.id.lblDias, "field 'lblDias'");
    target.lblDias = finder.castView(view, R.id.lblDias, "field 'lblDias'");
    view = finder.findRequiredView(source, R.id.lblTotal, "field 'lblTotal'");
    target.lblTotal = finder.castView(view, R.id.lblTotal, "field 'lblTotal'");
    view = finder.findRequiredView(source, R.id.lblDescripcion, "field 'lblDescripcion'");
    target.lblDescripcion = finder.castView(view, R.id.lblDescripcion, "field 'lblDescripcion'");
    view = finder.findRequiredView(source, R.id.lblTituloConcepto, "field 'lblTituloConcepto'");
    target.lblTituloConcepto = finder.castView(view, R.id.lblTituloConcepto, "field 'lblTituloConcepto'");
    view = finder.findRequiredView(source, R.id.lblTituloTotal, "field 'lblTituloTotal'");
    target.lblTituloTotal = finder.castView(view, R.id.lblTituloTotal, "field 'lblTituloTotal'");
    view = finder.findRequiredView(source, R.id.lblTituloTotalPagar, "field 'lblTituloTotalPagar'");
    target.lblTituloTotalPagar = finder.castView(view, R.id.lblTituloTotalPagar, "field 'lblTituloTotalPagar'");
    view = finder.findRequiredView(source, R.id.lblTotalPagar, "field 'lblTotalPagar'");
    target.lblTotalPagar = finder.castView(view, R.id.lblTotalPagar, "field 'lblTotalPagar'");
    view = finder.findRequiredView(source, R.id.lblPrecioPropiedad, "field 'lblPrecioPropiedad'");
    target.lblPrecioPropiedad = finder.castView(view, R.id.lblPrecioPropiedad, "field 'lblPrecioPropiedad'");
    view = finder.findRequiredView(source, R.id.lblPrecioComision, "field 'lblPrecioComision'");
    target.lblPrecioComision = finder.castView(view, R.id.lblPrecioComision, "field 'lblPrecioComision'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // This view is needed only for its click, so the description names the method and no field,
    // and nothing is stored on the activity.
    view = finder.findRequiredView(source, R.id.btnSiguiente, "method 'btnSiguienteClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnSiguienteClick(p0);
        }
      });
    // Same wiring as Siguiente, forwarding to btnCancelarClick.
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
   * Only fields are cleared; the click listeners stay on the button views.
   */
  @Override public void unbind(T target) {
    target.lblTitulo = null;
    target.lblDias = null;
    target.lblTotal = null;
    target.lblDescripcion = null;
    target.lblTituloConcepto = null;
    target.lblTituloTotal = null;
    target.lblTituloTotalPagar = null;
    target.lblTotalPagar = null;
    target.lblPrecioPropiedad = null;
    target.lblPrecioComision = null;
    target.toolbar = null;
  }
}
