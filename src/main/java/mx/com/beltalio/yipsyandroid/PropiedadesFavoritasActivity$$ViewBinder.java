/*
 * Ties the activity's swipe layout, list and toolbar fields to their views by resource id, and
 * forwards list item clicks to the activity's handler with only the clicked position. unbind
 * clears the same three fields.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class PropiedadesFavoritasActivity$$ViewBinder<T extends PropiedadesFavoritasActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lstPropiedades, "field 'lstPropiedades' and method 'lstCiudadesOnItemClick'");
    target.lstPropiedades = finder.castView(view, R.id.lstPropiedades, "field 'lstPropiedades'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.lstCiudadesOnItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields means the activity keeps no view references once unbound.
    target.swipeRefreshLayout = null;
    target.lstPropiedades = null;
    target.toolbar = null;
  }
}
