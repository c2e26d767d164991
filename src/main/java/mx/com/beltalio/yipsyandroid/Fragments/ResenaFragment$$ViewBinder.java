/*
 * Connects the review dialog to its layout. bind finds the user photo, the five star images, the
 * name label and the review label, and stores each on the target. unbind sets the same eight
 * fields back to null so the target keeps no views after its view is gone. findRequiredView fails
 * when an id is missing, so the layout must contain all eight.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import mx.com.beltalio.yipsyandroid.R;

public class ResenaFragment$$ViewBinder<T extends ResenaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgUsuario, "field 'imgUsuario'");
    target.imgUsuario = finder.castView(view, R.id.imgUsuario, "field 'imgUsuario'");
    view = finder.findRequiredView(source, R.id.imgEstrella1, "field 'imgEstrella1'");
    target.imgEstrella1 = finder.castView(view, R.id.imgEstrella1, "field 'imgEstrella1'");
    view = finder.findRequiredView(source, R.id.imgEstrella2, "field 'imgEstrella2'");
    target.imgEstrella2 = finder.castView(view, R.id.imgEstrella2, "field 'imgEstrella2'");
    view = finder.findRequiredView(source, R.id.imgEstrella3, "field 'imgEstrella3'");
    target.imgEstrella3 = finder.castView(view, R.id.imgEstrella3, "field 'imgEstrella3'");
    view = finder.findRequiredView(source, R.id.imgEstrella4, "field 'imgEstrella4'");
    target.imgEstrella4 = finder.castView(view, R.id.imgEstrella4, "field 'imgEstrella4'");
    view = finder.findRequiredView(source, R.id.imgEstrella5, "field 'imgEstrella5'");
    target.imgEstrella5 = finder.castView(view, R.id.imgEstrella5, "field 'imgEstrella5'");
    view = finder.findRequiredView(source, R.id.lblNombre, "field 'lblNombre'");
    target.lblNombre = finder.castView(view, R.id.lblNombre, "field 'lblNombre'");
    view = finder.findRequiredView(source, R.id.lblResena, "field 'lblResena'");
    target.lblResena = finder.castView(view, R.id.lblResena, "field 'lblResena'");
  }

  /**
   * Clears exactly the fields bind assigned, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.imgUsuario = null;
    target.imgEstrella1 = null;
    target.imgEstrella2 = null;
    target.imgEstrella3 = null;
    target.imgEstrella4 = null;
    target.imgEstrella5 = null;
    target.lblNombre = null;
    target.lblResena = null;
  }
}
