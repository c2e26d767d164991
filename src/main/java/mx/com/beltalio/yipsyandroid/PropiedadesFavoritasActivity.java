/*
 * Shows the signed-in user's favorite properties in a paged list with pull-to-refresh, a load-more
 * footer and a navigation drawer. Loading goes through the event bus: cargarPropiedadesFavorito
 * posts a request with the user id, page index and page size 10, and
 * LeerPropiedadesFavoritoCompleted appends the returned page. EliminarFavoritoListaCompleted and
 * onResume (through ClsFavorito.id) drop deleted favorites and count them in eliminados, so the
 * page-fullness check still sees full pages. propiedades, adapter, paginaFavorito, eliminados and
 * the progress dialog are shared by these methods. Each request opens the dialog, and the result
 * handler or the no-more branch closes it.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Adapters.PropiedadAdapter;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.DrawerItems.CustomCenteredPrimaryDrawerItem;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PropiedadesFavoritasActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by ButterKnife.bind in onCreate, which runs before inicializarDrawer and inicializar
     * touch these views.
     */
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.lstPropiedades)
    ListView lstPropiedades;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private Drawer drawer;
    PropiedadAdapter adapter;
    private ArrayList<Propiedad> propiedades;
    private ProgressDialog dialog;

    /**
     * Zero-based page index sent with each request: the footer button raises it, a failed page
     * lowers it, and onRefresh sets it back to 0.
     */
    int paginaFavorito = 0;
    // Favorites removed from the loaded pages, which still count towards full pages.
    int eliminados = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propiedades_favoritas);
        ButterKnife.bind(this);
        // Registration is done only when ClsProvider reports it has not happened yet, and before
        // the first request is posted from inicializar.
        if (!ClsProvider.isRegistrado())
            ClsProvider.Registrar(PropiedadesFavoritasActivity.this);
        // The drawer and the list are built here, before onResume, which reads both drawer and
        // propiedades.
        // Registered until onDestroy, so load and delete results posted while it is paused are
        // still delivered here.
        ClsBus.getInstance().register(this);
        inicializarDrawer();
        inicializar();
    }

    @Override
    public void onResume() {
        super.onResume();
        //Verificamos si existe sesion activa para cambiar opcion de menu
        if(ClsLogin.verificarSesion(PropiedadesFavoritasActivity.this)!=null)
        {
            // Removing identifier 7 before adding it again leaves exactly one sign-out item, now
            // in the centered custom style.
            drawer.removeItem(7);
            PrimaryDrawerItem item7 = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);
            drawer.addItem(item7);
        }
        //Verificar eliminacion de lista de favoritos
        if(ClsFavorito.id!=0)
        {
            // Only the first entry with the matching id is removed, and ClsFavorito.id is cleared
            // only when one is found. Example: with 10 loaded, one removal gives size 9 and
            // eliminados 1, so the sum stays 10 and load more still requests the next page.
            for (int i=0;i<propiedades.size();i++)
            {
                if(propiedades.get(i).getIdPropiedad()==ClsFavorito.id)
                {
                    propiedades.remove(i);
                    eliminados++;
                    adapter.notifyDataSetChanged();
                    ClsFavorito.id=0;
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClsBus.getInstance().unregister(this);
    }

    @Override
    public void onRefresh() {
        // With the list empty and eliminados 0, the sum is 0, which is a multiple of 10, so page 0
        // is requested again.
        paginaFavorito = 0;
        eliminados = 0;
        propiedades=new ArrayList<>();
        // The old adapter still holds the old list, so a new adapter is built around the new one.
        adapter=new PropiedadAdapter(PropiedadesFavoritasActivity.this,R.layout.row_propiedad,propiedades);
        lstPropiedades.setAdapter(adapter);
        cargarPropiedadesFavorito();
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wrapping the base context lets Calligraphy apply its font handling to the views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void inicializar()
    {
        //Vericar estado del corazon
        ClsFavorito.accionBotonFavorito = 2;
        //Fill list with items
        propiedades=new ArrayList<>();
        adapter=new PropiedadAdapter(PropiedadesFavoritasActivity.this,R.layout.row_propiedad,propiedades);
        lstPropiedades.setAdapter(adapter);
        //Cargar footer de la lista
        LayoutInflater inflaterFav = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Inflamos el layout del footer
        View viewFav = inflaterFav.inflate(R.layout.footer_lista, null, false);
        //Agregamos el footer a la lista
        lstPropiedades.addFooterView(viewFav);
        viewFav.findViewById(R.id.btnCargar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page advances before the request so the posted event asks for the next page.
                // A failure reported to LeerPropiedadesFavoritoCompleted moves it back.
                paginaFavorito = paginaFavorito + 1;
                cargarPropiedadesFavorito();
            }
        });
        //Verificamos eventos del swipe
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load starts only after the adapter, footer and refresh listener are in place.
        cargarPropiedadesFavorito();
        if(swipeRefreshLayout.isRefreshing())
        {swipeRefreshLayout.setRefreshing(false);}
    }

    private void inicializarDrawer() {
        //Inicializamos Toolbar de la Activity
        setSupportActionBar(toolbar);
        // Clearing the title leaves the toolbar without a text caption.
        getSupportActionBar().setTitle(null);
        //Inicializamos drawer
        PrimaryDrawerItem item1 = new CustomCenteredPrimaryDrawerItem().withIdentifier(1).withName("BÚSQUEDA").withIcon(R.drawable.search).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item2 = new CustomCenteredPrimaryDrawerItem().withIdentifier(2).withName("DESTACADOS").withIcon(R.drawable.features).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item3 = new CustomCenteredPrimaryDrawerItem().withIdentifier(3).withName("WISHLIST").withIcon(R.drawable.wishlist).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item4 = new CustomCenteredPrimaryDrawerItem().withIdentifier(4).withName("VIAJES").withIcon(R.drawable.travel).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item5 = new CustomCenteredPrimaryDrawerItem().withIdentifier(5).withName("CUENTA").withIcon(R.drawable.account).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item6 = new CustomCenteredPrimaryDrawerItem().withIdentifier(6).withName("NOTIFICACIONES").withIcon(R.drawable.notificaciones_menu_android).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item7 = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);
        //Creamos objeto para DRAWER
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHasStableIds(true)
                .withHeader(R.layout.menu_header)
                .withHeaderDivider(false)
                .withActionBarDrawerToggleAnimated(true)
                .withDisplayBelowStatusBar(true)
                .withTranslucentStatusBar(false)
                .withSliderBackgroundDrawableRes(R.drawable.bg_gradient_menu)
                .withSelectedItem(-1) //<RESET ITEM
                .addDrawerItems(
                        item1,item2,item3,item4,item5,item6,item7
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Clicks are dispatched on position, and positions without a case start
                        // nothing. Returning false leaves the drawer to handle its own closing.
                        switch (position) {
                            case 7:
                                //Cierre de la sesion
                                ClsLogin.cerrarSesion(getApplicationContext());
                                Toast.makeText(getApplicationContext(), "Has cerrado sesión correctamente.", Toast.LENGTH_LONG).show();
                                if (ClsFavorito.inicioSesion) {
                                    ClsFavorito.inicioSesion = false;
                                }
                                Intent intent7 = new Intent(PropiedadesFavoritasActivity.this, BusquedaActivity.class);
                                // NEW_TASK together with CLEAR_TASK clears the whole back stack,
                                // so after signing out the user cannot go back to screens from the
                                // ended session.
                                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent7);
                                break;
                            case 5:
                                startActivity(new Intent(PropiedadesFavoritasActivity.this, CuentaActivity.class));
                                break;
                            case 1:
                                //Destino 1: Actividad para busqueda de propiedades
                                startActivity(new Intent(PropiedadesFavoritasActivity.this, BusquedaActivity.class));
                                break;
                            case 6:
                                //Destino 6: Actividad para notificaciones
                                startActivity(new Intent(PropiedadesFavoritasActivity.this, NotificacionesActivity.class));
                                break;
                            case 2:
                                //Destino 2: Actividad para visualizar propiedades destacadas
                                startActivity(new Intent(PropiedadesFavoritasActivity.this, DestacadasActivity.class));
                                break;
                        }
                        return false;
                    }
                })
                .build();
        //ocultar icono regresar en el Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        //Mostrar indicador del drawer
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
        //Verificamos si se encuentra una sesion activa de usuario
        if (ClsLogin.verificarSesion(PropiedadesFavoritasActivity.this) != null) {
            // Same swap as in onResume. onResume puts back the custom centered item each time the
            // activity resumes with a session.
            drawer.removeItem(7);
            PrimaryDrawerItem item7b = new PrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);
            drawer.addItem(item7b);
        }
    }

    /**
     * Requests the next page of 10 only when the loaded count, removed favorites included, is a
     * multiple of 10. For example, 0, 10 or 20 items fetch a page, while 17 items mean the last
     * page was short, so no request is sent. The progress dialog opened here is closed either in
     * the else branch or by LeerPropiedadesFavoritoCompleted.
     */
    public void cargarPropiedadesFavorito()
    {
        dialog = ProgressDialog.show(this, "Obteniendo propiedades...",
                "Propiedades", true);
        try
        {
            if((propiedades.size() + eliminados)%10==0)
            {
                if(swipeRefreshLayout.isRefreshing())
                {swipeRefreshLayout.setRefreshing(false);}
                // Without a session verificarSesion gives null here, so getIdUsuario throws before
                // anything is posted, and control goes to the catch.
                ClsBus.getInstance().post(new ClsEventos.ObtenerPropiedadesFavoritoCall(ClsLogin.verificarSesion(PropiedadesFavoritasActivity.this).getIdUsuario(), paginaFavorito, 10));
            }
            else{
                if(swipeRefreshLayout.isRefreshing())
                {swipeRefreshLayout.setRefreshing(false);}
                // Example: 7 loaded plus 0 removed gives 7 % 10 = 7, so no request is sent and the
                // user is told there are no more favorites.
                PresentarMensaje("No encontramos mas propiedades en tu lista de favoritos.", "Propiedades");
                dialog.dismiss();
            }
        }
        catch (Exception ex)
        {
            // With no session there is nothing to ask for, and the dialog must not stay up.
            dialog.dismiss();
        }
    }

    /**
     * Called by the generated binder with the row position only.
     */
    @OnItemClick(R.id.lstPropiedades)
    public void lstCiudadesOnItemClick(int position){
        // The footer takes the position after the last entry.
        if (position >= propiedades.size()) return;
        Gson gson=new Gson();
        Propiedad prop= new Propiedad();
        prop=propiedades.get(position);
        // The entry is marked as a favorite before it is serialized to JSON under the extra
        // "Propiedad" for the detail screen.
        prop.setFavorito(true);
        Intent navigate = new Intent(PropiedadesFavoritasActivity.this, DetallePropiedadActivity.class);
        navigate.putExtra("Propiedad",gson.toJson(prop));
        startActivity(navigate);
    }

    @Subscribe
    public void LeerPropiedadesFavoritoCompleted(ClsEventos.ObtenerPropiedadesFavoritoEnd event) {
        // Closed first, so the dialog goes away whether the load succeeded or failed.
        dialog.dismiss();
        if (event.isSuccess()) {
            propiedades.addAll(event.getPropiedades());
            adapter.notifyDataSetChanged();
            // The empty-list message appears only when nothing at all is loaded, so an empty later
            // page after 10 items shows no message.
            if (propiedades.size() == 0) {
                PresentarMensaje("No hay propiedades en tu lista de favoritos.", "Búsqueda");
            }
        } else {
            // A later page that failed is asked for again by the next load more.
            if (paginaFavorito > 0) paginaFavorito = paginaFavorito - 1;
            if (event.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error");
                dialog.dismiss();
            }
        }
    }

    /**
     * An id not present in the list leaves the list and eliminados unchanged, and only the first
     * match is removed.
     */
    @Subscribe
    public void EliminarFavoritoListaCompleted(ClsEventos.EliminarFavoritoListaEnd event) {
        //Se recibe de vuelta el idpropiedad y buscamos en la lista para eliminar
        for (int i=0;i<propiedades.size();i++)
        {
            if(propiedades.get(i).getIdPropiedad()==event.getIdPropiedad())
            {
                propiedades.remove(i);
                // Counting the removal keeps size plus eliminados equal to the number of items
                // fetched, which the multiple-of-10 check in cargarPropiedadesFavorito relies on.
                eliminados++;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Builds a titled alert whose single OK button only closes it.
     */
    private void PresentarMensaje(String _msg, String _title) {
        AlertDialog alertDialog = new AlertDialog.Builder(PropiedadesFavoritasActivity.this).create();
        alertDialog.setTitle(_title);
        alertDialog.setMessage(_msg);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
        //Cambiar tamaño del texto del mensaje
        TextView messageView = (TextView)alertDialog.findViewById(android.R.id.message);
        messageView.setTextSize(25);
    }
}
