/*
 * Binds the notifications screen by id, filling the swipe layout, list and toolbar fields. It also
 * puts an item click listener on the list that passes only the clicked position to
 * lstCiudadesOnItemClick. unbind clears the three fields.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class NotificacionesActivity$$ViewBinder<T extends NotificacionesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // The list id serves both a field and a click handler, so one lookup feeds both the cast below
    // and the listener.
    view = finder.findRequiredView(source, R.id.lstNotificaciones, "field 'lstNotificaciones' and method 'lstCiudadesOnItemClick'");
    target.lstNotificaciones = finder.castView(view, R.id.lstNotificaciones, "field 'lstNotificaciones'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // ListView counts any added header views in this position, so with one header the first
        // data row arrives as 1.
        target.lstCiudadesOnItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.lstNotificaciones = null;
    target.toolbar = null;
  }
}
