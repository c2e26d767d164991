/*
 * Connects RentasActivity's views to its fields. bind finds the swipe refresh layout, the rentals
 * list and the toolbar by id in source, requiring each one, and casts each into the target. It
 * also gives the list an item-click listener. unbind sets the same three fields back to null.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

public class RentasActivity$$ViewBinder<T extends RentasActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lstRentas, "field 'lstRentas' and method 'lstCiudadesOnItemClick'");
    target.lstRentas = finder.castView(view, R.id.lstRentas, "field 'lstRentas'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the clicked position is forwarded; the handler itself accounts for the header row
          // at position 0.
          target.lstCiudadesOnItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.lstRentas = null;
    target.toolbar = null;
  }
}
