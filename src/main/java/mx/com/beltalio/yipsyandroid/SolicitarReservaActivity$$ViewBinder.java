/*
 * Wires the reservation screen's layout views into the activity's fields and routes taps on the
 * two date fields and the reserve button to its click methods; bind runs once the layout is
 * inflated, and unbind clears the field references afterward.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SolicitarReservaActivity$$ViewBinder<T extends SolicitarReservaActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source through the finder. The description string names the field or
   * method in the error the finder raises when that id is absent from the layout, so a missing
   * view fails here rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtFechaLlegada, "field 'txtFechaLlegada' and method 'txtFechaLlegadaClick'");
    target.txtFechaLlegada = finder.castView(view, R.id.txtFechaLlegada, "field 'txtFechaLlegada'");
    // The debouncing listener drops a fast repeated tap rather than calling the handler twice, so
    // one tap opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.txtFechaLlegadaClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtFechaSalida, "field 'txtFechaSalida' and method 'txtFechaSalidaClick'");
    target.txtFechaSalida = finder.castView(view, R.id.txtFechaSalida, "field 'txtFechaSalida'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.txtFechaSalidaClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lblPrecio, "field 'lblPrecio'");
    target.lblPrecio = finder.castView(view, R.id.lblPrecio, "field 'lblPrecio'");
    view = finder.findRequiredView(source, R.id.lblDias, "field 'lblDias'");
    target.lblDias = finder.castView(view, R.id.lblDias, "field 'lblDias'");
    view = finder.findRequiredView(source, R.id.lblTotal, "field 'lblTotal'");
    target.lblTotal = finder.castView(view, R.id.lblTotal, "field 'lblTotal'");
    view = finder.findRequiredView(source, R.id.lblTitulo, "field 'lblTitulo'");
    target.lblTitulo = finder.castView(view, R.id.lblTitulo, "field 'lblTitulo'");
    view = finder.findRequiredView(source, R.id.lblFechaLlegada, "field 'lblFechaLlegada'");
    target.lblFechaLlegada = finder.castView(view, R.id.lblFechaLlegada, "field 'lblFechaLlegada'");
    view = finder.findRequiredView(source, R.id.lblFechaSalida, "field 'lblFechaSalida'");
    target.lblFechaSalida = finder.castView(view, R.id.lblFechaSalida, "field 'lblFechaSalida'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The reserve button has no field, only a click handler, so unbind below has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnReservar, "method 'btnReservarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnReservarClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.txtFechaLlegada = null;
    target.txtFechaSalida = null;
    target.lblPrecio = null;
    target.lblDias = null;
    target.lblTotal = null;
    target.lblTitulo = null;
    target.lblFechaLlegada = null;
    target.lblFechaSalida = null;
    target.toolbar = null;
  }
}
