/*
 * Wires DetalleRentaActivity's view fields and click handlers to the views of the inflated layout.
 * bind looks up each view by its resource id through the Finder, casts it to the field's type and
 * stores it on the target. For the five star images, txtCalificar and the three buttons, bind also
 * installs a click listener that forwards to the matching handler method on the target. unbind
 * clears the same fields again, so bind has to run after the layout exists, since every lookup is
 * required.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets this binder serve DetalleRentaActivity or any subclass of it, because it
 * only touches fields and methods declared on that class.
 */
public class DetalleRentaActivity$$ViewBinder<T extends DetalleRentaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches; when an activity binds itself, it is the activity.
   * The single local view is reused for every lookup and is needed only long enough to attach a
   * listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description text when the id is missing
    // from the layout. A renamed or removed view therefore breaks at bind time rather than later
    // as a null field. castView likewise reports the description if the view is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.imgPropiedad, "field 'imgPropiedad'");
    target.imgPropiedad = finder.castView(view, R.id.imgPropiedad, "field 'imgPropiedad'");
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.imgEstrella1, "field 'imgEstrella1' and method 'imgEstrella1Click'");
    target.imgEstrella1 = finder.castView(view, R.id.imgEstrella1, "field 'imgEstrella1'");
    // The debouncing listener lets a click through only after the previous one has been handled on
    // the main thread, so a quick double tap does not run imgEstrella1Click twice. The handler
    // receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.imgEstrella1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEstrella2, "field 'imgEstrella2' and method 'imgEstrella2Click'");
    target.imgEstrella2 = finder.castView(view, R.id.imgEstrella2, "field 'imgEstrella2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.imgEstrella2Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEstrella3, "field 'imgEstrella3' and method 'imgEstrella3Click'");
    target.imgEstrella3 = finder.castView(view, R.id.imgEstrella3, "field 'imgEstrella3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.imgEstrella3Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEstrella4, "field 'imgEstrella4' and method 'imgEstrella4Click'");
    target.imgEstrella4 = finder.castView(view, R.id.imgEstrella4, "field 'imgEstrella4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.imgEstrella4Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEstrella5, "field 'imgEstrella5' and method 'imgEstrella5Click'");
    target.imgEstrella5 = finder.castView(view, R.id.imgEstrella5, "field 'imgEstrella5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.imgEstrella5Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtPrecio, "field 'txtPrecio'");
    target.txtPrecio = finder.castView(view, R.id.txtPrecio, "field 'txtPrecio'");
    view = finder.findRequiredView(source, R.id.txtTipo, "field 'txtTipo'");
    target.txtTipo = finder.castView(view, R.id.txtTipo, "field 'txtTipo'");
    view = finder.findRequiredView(source, R.id.txtCategoria, "field 'txtCategoria'");
    target.txtCategoria = finder.castView(view, R.id.txtCategoria, "field 'txtCategoria'");
    view = finder.findRequiredView(source, R.id.txtDescripcion, "field 'txtDescripcion'");
    target.txtDescripcion = finder.castView(view, R.id.txtDescripcion, "field 'txtDescripcion'");
    view = finder.findRequiredView(source, R.id.txtEstatus, "field 'txtEstatus'");
    target.txtEstatus = finder.castView(view, R.id.txtEstatus, "field 'txtEstatus'");
    view = finder.findRequiredView(source, R.id.txtSinResena, "field 'txtSinResena'");
    target.txtSinResena = finder.castView(view, R.id.txtSinResena, "field 'txtSinResena'");
    // txtCalificar is a text view but is still made clickable; its listener forwards to
    // txtCalificarClick in the same way as the stars.
    view = finder.findRequiredView(source, R.id.txtCalificar, "field 'txtCalificar' and method 'txtCalificarClick'");
    target.txtCalificar = finder.castView(view, R.id.txtCalificar, "field 'txtCalificar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.txtCalificarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtLlegada, "field 'txtLlegada'");
    target.txtLlegada = finder.castView(view, R.id.txtLlegada, "field 'txtLlegada'");
    view = finder.findRequiredView(source, R.id.txtSalida, "field 'txtSalida'");
    target.txtSalida = finder.castView(view, R.id.txtSalida, "field 'txtSalida'");
    view = finder.findRequiredView(source, R.id.txtFechas, "field 'txtFechas'");
    target.txtFechas = finder.castView(view, R.id.txtFechas, "field 'txtFechas'");
    view = finder.findRequiredView(source, R.id.txtTotal, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.txtTotal, "field 'txtTotal'");
    // The three buttons follow the same find, cast and listen pattern, and each forwards to its
    // own handler on the target.
    view = finder.findRequiredView(source, R.id.btnPagar, "field 'btnPagar' and method 'btnPagarClick'");
    target.btnPagar = finder.castView(view, R.id.btnPagar, "field 'btnPagar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnPagarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancelar, "field 'btnCancelar' and method 'btnCancelarClick'");
    target.btnCancelar = finder.castView(view, R.id.btnCancelar, "field 'btnCancelar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnCancelarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnPropiedad, "field 'btnPropiedad' and method 'btnPropiedadClick'");
    target.btnPropiedad = finder.castView(view, R.id.btnPropiedad, "field 'btnPropiedad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnPropiedadClick(p0);
      }
    });
    // toolbar is bound last and without a listener; the activity uses it right after binding to
    // set up its action bar.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls every field that bind set, which releases the references to the views. The click
   * listeners attached in bind remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgPropiedad = null;
    target.imgEstrella1 = null;
    target.imgEstrella2 = null;
    target.imgEstrella3 = null;
    target.imgEstrella4 = null;
    target.imgEstrella5 = null;
    target.txtPrecio = null;
    target.txtTipo = null;
    target.txtCategoria = null;
    target.txtDescripcion = null;
    target.txtEstatus = null;
    target.txtSinResena = null;
    target.txtCalificar = null;
    target.txtLlegada = null;
    target.txtSalida = null;
    target.txtFechas = null;
    target.txtTotal = null;
    target.btnPagar = null;
    target.btnCancelar = null;
    target.btnPropiedad = null;
    target.toolbar = null;
  }
}
