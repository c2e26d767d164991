/*
 * Connects ResenasActivity's views to its fields. bind finds the reviews list and the toolbar by
 * id in source, requiring both, and casts each into the target; unbind sets both fields back to
 * null.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;

public class ResenasActivity$$ViewBinder<T extends ResenasActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lstResenas, "field 'lstResenas'");
    target.lstResenas = finder.castView(view, R.id.lstResenas, "field 'lstResenas'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.lstResenas = null;
    target.toolbar = null;
  }
}
