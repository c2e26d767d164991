/*
 * Connects ReservasActivity to its layout. bind finds the refresh layout, the reservations list
 * and the toolbar by id and stores each one in the activity's field. It also sends item clicks on
 * the list to lstCiudadesOnItemClick. unbind clears the three fields.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class ReservasActivity$$ViewBinder<T extends ReservasActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // The description names both the field and the click method, because this one view serves both
    // uses.
    view = finder.findRequiredView(source, R.id.lstReservas, "field 'lstReservas' and method 'lstCiudadesOnItemClick'");
    target.lstReservas = finder.castView(view, R.id.lstReservas, "field 'lstReservas'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the raw position is forwarded. It counts the list header as row 0, and
          // lstCiudadesOnItemClick makes up for that.
          target.lstCiudadesOnItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.lstReservas = null;
    target.toolbar = null;
  }
}
