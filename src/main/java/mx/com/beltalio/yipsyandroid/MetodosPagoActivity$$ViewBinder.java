/*
 * Connects the payment-method screen's layout to its activity. bind looks up each required view by
 * id and casts it into the activity's matching field. It also puts debounced click listeners on
 * four layouts, and each listener forwards to one of the activity's click handlers. unbind clears
 * only the seven view fields and leaves the click listeners on their views. bind must run after
 * the activity's layout is set, because every lookup here is required.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MetodosPagoActivity$$ViewBinder<T extends MetodosPagoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field goes through the same two steps. findRequiredView fails with the quoted
    // description when the id is not in the layout. castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.lblTitulo, "field 'lblTitulo'");
    target.lblTitulo = finder.castView(view, R.id.lblTitulo, "field 'lblTitulo'");
    view = finder.findRequiredView(source, R.id.lblDias, "field 'lblDias'");
    target.lblDias = finder.castView(view, R.id.lblDias, "field 'lblDias'");
    view = finder.findRequiredView(source, R.id.lblTotal, "field 'lblTotal'");
    target.lblTotal = finder.castView(view, R.id.lblTotal, "field 'lblTotal'");
    view = finder.findRequiredView(source, R.id.lblTituloVisMaster, "field 'lblTituloVisMaster'");
    target.lblTituloVisMaster = finder.castView(view, R.id.lblTituloVisMaster, "field 'lblTituloVisMaster'");
    view = finder.findRequiredView(source, R.id.lblTituloAmerican, "field 'lblTituloAmerican'");
    target.lblTituloAmerican = finder.castView(view, R.id.lblTituloAmerican, "field 'lblTituloAmerican'");
    view = finder.findRequiredView(source, R.id.lblOXXO, "field 'lblOXXO'");
    target.lblOXXO = finder.castView(view, R.id.lblOXXO, "field 'lblOXXO'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The four clickable layouts get a listener but no field, so nothing here keeps a reference to
    // them after bind returns.
    view = finder.findRequiredView(source, R.id.lytVisaMaster, "method 'lytVisaMasterClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. A quick double tap on a payment option therefore reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytVisaMasterClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytAmerican, "method 'lytAmericanClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytAmericanClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytOXXO, "method 'lytOXXOClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytOXXOClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytSPEI, "method 'lytSPEIClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytSPEIClick(p0);
      }
    });
  }

  /**
   * Clears exactly the seven fields set in bind. The listeners on lytVisaMaster, lytAmerican,
   * lytOXXO and lytSPEI stay attached.
   */
  @Override public void unbind(T target) {
    target.lblTitulo = null;
    target.lblDias = null;
    target.lblTotal = null;
    target.lblTituloVisMaster = null;
    target.lblTituloAmerican = null;
    target.lblOXXO = null;
    target.toolbar = null;
  }
}
