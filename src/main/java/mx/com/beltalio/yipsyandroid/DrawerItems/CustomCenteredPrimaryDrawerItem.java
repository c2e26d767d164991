package mx.com.beltalio.yipsyandroid.DrawerItems;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import mx.com.beltalio.yipsyandroid.R;

/**
 * Elemento del menú lateral con el icono y el nombre centrados.
 */
public class CustomCenteredPrimaryDrawerItem extends PrimaryDrawerItem {

    @Override
    public int getType() {
        return R.id.drawer_item_centrado;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.drawer_item_centrado;
    }
}
