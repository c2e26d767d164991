/*
 * Lists the signed-in user's notifications ten at a time, under a navigation drawer. Loading goes
 * through the shared bus. cargarNotificaciones opens a progress dialog and posts an
 * ObtenerNotificacionesCall for the current page. ObtenerNotificacionesCompleted then appends the
 * returned items to the list behind the adapter and closes that dialog. The footer's load button
 * moves the page counter up, swipe refresh resets it, and it moves back when a later page comes
 * back empty or fails.
 */
package mx.com.beltalio.yipsyandroid;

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

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Adapters.NotificacionAdapter;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.DrawerItems.CustomCenteredPrimaryDrawerItem;
import mx.com.beltalio.yipsyandroid.Models.Notificacion;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NotificacionesActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.lstNotificaciones) ListView lstNotificaciones;
    @Bind(R.id.toolbar) Toolbar toolbar;
    private Drawer drawer;
    ProgressDialog dialog;
    /**
     * pagina is the page asked for next and starts at 0. cantidad is the page size, which
     * inicializar sets to 10.
     */
    int pagina, cantidad;
    private ArrayList<Notificacion> notificaciones;
    NotificacionAdapter notificacionAdapter;
    /**
     * This adapter is the one set on the list. onRefresh and the reply handler call
     * notifyDataSetChanged on it after changing notificaciones.
     */
    NotificacionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificaciones);
        ButterKnife.bind(this);
        inicializarDrawer();

        // Registered until onDestroy, so a page that arrives while the screen is paused is not
        // lost.
        ClsBus.getInstance().register(this);
        // Runs after register because it already posts the first request, and the reply to that
        // request must find this activity subscribed.
        inicializar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ClsBus.getInstance().unregister(this);
    }

    /**
     * Clears the list and goes back to page 0. With an empty list, cargarNotificaciones sees a
     * size of 0, which passes its multiple-of-ten check, so the request is sent.
     */
    public void onRefresh() {
        notificaciones.clear();
        adapter.notifyDataSetChanged();
        pagina=0;
        cargarNotificaciones();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void inicializar(){
        pagina = 0;
        cantidad = 10;
        notificaciones = new ArrayList<Notificacion>();
        adapter = new NotificacionAdapter(this, R.layout.row_propiedad, notificaciones);
        lstNotificaciones.setAdapter(adapter);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate( R.layout.footer_lista, null, false);

        lstNotificaciones.addFooterView(footerView);

        footerView.findViewById(R.id.btnCargar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Load more first raises the page and then asks for it. The reply handler lowers
                // the page again when that page is empty or fails.
                pagina++;
                cargarNotificaciones();
            }
        });

        LayoutInflater inflaters = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflaters.inflate( R.layout.header_notificaciones, null, false);
        lstNotificaciones.addHeaderView(headerView);


        swipeRefreshLayout.setOnRefreshListener(this);

        cargarNotificaciones();
        // Makes sure the refresh spinner is not left showing once the first request has been
        // posted.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void inicializarDrawer() {



        setSupportActionBar(toolbar);
        /** Quitamos el titulo del Toolbar **/
        getSupportActionBar().setTitle(null);

        PrimaryDrawerItem item1 = new CustomCenteredPrimaryDrawerItem().withIdentifier(1).withName("BÚSQUEDA").withIcon(R.drawable.search).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item2 = new CustomCenteredPrimaryDrawerItem().withIdentifier(2).withName("DESTACADOS").withIcon(R.drawable.features).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item3 = new CustomCenteredPrimaryDrawerItem().withIdentifier(3).withName("WISHLIST").withIcon(R.drawable.wishlist).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item4 = new CustomCenteredPrimaryDrawerItem().withIdentifier(4).withName("VIAJES").withIcon(R.drawable.travel).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item5 = new CustomCenteredPrimaryDrawerItem().withIdentifier(5).withName("CUENTA").withIcon(R.drawable.account).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item6 = new CustomCenteredPrimaryDrawerItem().withIdentifier(6).withName("NOTIFICACIONES").withIcon(R.drawable.notificaciones_menu_android).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item7 = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);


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
                .withSelectedItem(-1)
                // add the items we want to use with our Drawer
                .addDrawerItems(
                        item1,
                        item2,
                        item3,
                        item4,
                        item5,
                        item6,
                        item7
                ).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // case 7 is the logout item. Positions 4 and 6 match no case, so tapping
                        // them opens nothing.
                        switch(position){
                            case 1:
                                startActivity(new Intent(NotificacionesActivity.this, BusquedaActivity.class));
                                break;
                            case 2:
                                startActivity(new Intent(NotificacionesActivity.this, DestacadasActivity.class));
                                break;
                            case 3:
                                startActivity(new Intent(NotificacionesActivity.this, PropiedadesFavoritasActivity.class));
                                break;
                            case 5:
                                startActivity(new Intent(NotificacionesActivity.this, CuentaActivity.class));
                                break;
                            case 7:
                                ClsLogin.cerrarSesion(getApplicationContext());
                                Toast.makeText(getApplicationContext(), "Has cerrado sesión correctamente.", Toast.LENGTH_LONG).show();
                                if(ClsFavorito.inicioSesion){
                                    ClsFavorito.inicioSesion = false;
                                }
                                Intent intent = new Intent(NotificacionesActivity.this, BusquedaActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes every activity in the
                                // task, so pressing back on the search screen cannot return to
                                // screens from the closed session.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                break;
                        }
                        // Returning false lets the drawer handle the click and close itself.
                        return false;
                    }
                })

                .build();



        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);

        // When a session exists, the logout item with identifier 7 is removed and an identical one
        // is added. With no session, the item from the builder stays as it is.
        if(ClsLogin.verificarSesion(this)!=null){
            drawer.removeItem(7L);

            PrimaryDrawerItem item8 = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);
            drawer.addItem(item8);
        }
    }

    private void PresentarMensaje(String mensaje, String titulo){
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // show must come before the message size is changed, because the message view is only
        // found once the dialog is shown.
        alertDialog.show();
        ((TextView) alertDialog.findViewById(android.R.id.message)).setTextSize(25);
    }

    public void cargarNotificaciones(){
        // The dialog is opened before the check below. Each path must then dismiss it, either
        // directly here or through ObtenerNotificacionesCompleted.
        dialog = ProgressDialog.show(this, "Obteniendo notificaciones...", "Notificaciones", true);
        try {
            // Only a list whose size is a multiple of ten can have more pages. With 20 items the
            // request for pagina is posted; with 17 the last page was short, so no request is
            // sent. An empty list (0) also passes.
            if(notificaciones.size()%10==0){
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ClsBus.getInstance().post(new ClsEventos.ObtenerNotificacionesCall(ClsLogin.verificarSesion(this).getIdUsuario(), pagina, cantidad));
            }else{
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                PresentarMensaje("No encontramos mas notificaciones.", "Notificaciones");
                dialog.dismiss();
            }
        }catch (Exception e){
            // With no session there is nothing to ask for, and the dialog must not stay up.
            dialog.dismiss();
        }
    }

    @OnItemClick(R.id.lstNotificaciones)
    public void lstCiudadesOnItemClick(int position) {
        Intent intent = new Intent(NotificacionesActivity.this, ReservasActivity.class);
        startActivity(intent);
    }

    @Subscribe
    public void ObtenerNotificacionesCompleted(ClsEventos.ObtenerNotificacionesEnd e) {
        // Closes the dialog opened by cargarNotificaciones, whether or not the call succeeded.
        dialog.dismiss();
        if(e.isSuccess()){
            notificaciones.addAll(e.getNotificaciones());
            adapter.notifyDataSetChanged();
            // An empty later page means the last full page was the end: the page number goes back
            // so that asking again does not climb to ever higher pages.
            if(notificaciones.size()==0){
                // Checked after the new items are appended, so a size of zero means nothing has
                // been loaded at all.
                PresentarMensaje("No hay notificaciones.", "Notificaciones");
            } else if (e.getNotificaciones().isEmpty()) {
                pagina--;
                PresentarMensaje("No encontramos mas notificaciones.", "Notificaciones");
            }
        }else{
            // A later page that failed is asked for again by the next load more.
            if(pagina>0) pagina--;
            // A network error gets its own message; every other kind of error shows the generic
            // one.
            if(e.getError().getKind()== RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            }else{
                PresentarMensaje("Ha ocurrido un error.", "Error");
                dialog.dismiss();
            }
        }
    }

}
