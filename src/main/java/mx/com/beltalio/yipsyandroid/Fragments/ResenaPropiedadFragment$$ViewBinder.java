/*
 * Connects the review dialog's layout to ResenaPropiedadFragment. bind looks up each required view
 * in source and casts it into the matching field. For the five star images and the save button it
 * also installs debounced click listeners that forward to the fragment's handlers. unbind clears
 * the fields again.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mx.com.beltalio.yipsyandroid.R;

public class ResenaPropiedadFragment$$ViewBinder<T extends mx.com.beltalio.yipsyandroid.Fragments.ResenaPropiedadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method that needed the view. The same view object then gets both the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.imgEstrella1, "field 'imgEstrella1' and method 'imgEstrella1Click'");
    target.imgEstrella1 = finder.castView(view, R.id.imgEstrella1, "field 'imgEstrella1'");
    // DebouncingOnClickListener drops taps that come in too quickly after one already handled, so
    // a fast double tap on a star runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEstrella1Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEstrella2, "field 'imgEstrella2' and method 'imgEstrella2Click'");
    target.imgEstrella2 = finder.castView(view, R.id.imgEstrella2, "field 'imgEstrella2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEstrella2Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEstrella3, "field 'imgEstrella3' and method 'imgEstrella3Click'");
    target.imgEstrella3 = finder.castView(view, R.id.imgEstrella3, "field 'imgEstrella3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEstrella3Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEstrella4, "field 'imgEstrella4' and method 'imgEstrella4Click'");
    target.imgEstrella4 = finder.castView(view, R.id.imgEstrella4, "field 'imgEstrella4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEstrella4Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEstrella5, "field 'imgEstrella5' and method 'imgEstrella5Click'");
    target.imgEstrella5 = finder.castView(view, R.id.imgEstrella5, "field 'imgEstrella5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgEstrella5Click(p0);
      }
    });
    // The review text and rating label are only stored in fields; the fragment attaches no
    // handlers to them.
    view = finder.findRequiredView(source, R.id.lblResena, "field 'lblResena'");
    target.lblResena = finder.castView(view, R.id.lblResena, "field 'lblResena'");
    view = finder.findRequiredView(source, R.id.lblCalificacion, "field 'lblCalificacion'");
    target.lblCalificacion = finder.castView(view, R.id.lblCalificacion, "field 'lblCalificacion'");
    // The save button gets a listener but no field, because the fragment keeps no reference to it.
    // Its handler name, btnSolicitarClick, does not follow its id, btnGuardar.
    view = finder.findRequiredView(source, R.id.btnGuardar, "method 'btnSolicitarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSolicitarClick(p0);
      }
    });
  }

  /**
   * Only the seven view fields are nulled. The listeners set in bind still hold target until the
   * views themselves are released.
   */
  @Override public void unbind(T target) {
    target.imgEstrella1 = null;
    target.imgEstrella2 = null;
    target.imgEstrella3 = null;
    target.imgEstrella4 = null;
    target.imgEstrella5 = null;
    target.lblResena = null;
    target.lblCalificacion = null;
  }
}
