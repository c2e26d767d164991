/*
 * Shows a screen of eleven featured destinations, each with a title, a value filled in from the
 * server and a second text line, together with a navigation drawer. onCreate binds the views,
 * registers through ClsProvider when needed, builds the drawer, sets the fonts and posts an
 * ObtenerDestacadosCall on the shared bus behind a progress dialog. The ObtenerDestacadosEnd event
 * then closes the dialog and fills the values. Tapping a destination saves a preset Filtro as JSON
 * in shared preferences and opens PropiedadesActivity. Drawer entries that need a session either
 * open their screen or show AccesoFragment, and record in ClsLogin.accionLogin which screen
 * loginCompleted should open after the LoginEnd event.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Subscribe;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.DrawerItems.CustomCenteredPrimaryDrawerItem;
import mx.com.beltalio.yipsyandroid.Fragments.AccesoFragment;
import mx.com.beltalio.yipsyandroid.Models.Destacados;
import mx.com.beltalio.yipsyandroid.Models.Filtro;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DestacadasActivity extends AppCompatActivity {
    /**
     * The annotated fields are filled by ButterKnife.bind in onCreate. They are null before that
     * call and after the binder's unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The txtN fields, plus txtPVallarta, receive the server values in obtenerDestacadosCompleted.
     */
    @Bind(R.id.txtPVallarta)
    TextView txtPVallarta;
    @Bind(R.id.txtNCancun)
    TextView txtNCancun;
    @Bind(R.id.txtNCabos)
    TextView txtNCabos;
    @Bind(R.id.txtNIxtapa)
    TextView txtNIxtapa;
    @Bind(R.id.txtNAcapulco)
    TextView txtNAcapulco;
    @Bind(R.id.txtNLeon)
    TextView txtNLeon;
    @Bind(R.id.txtNGuanajuato)
    TextView txtNGuanajuato;
    @Bind(R.id.txtNGuadalajara)
    TextView txtNGuadalajara;
    @Bind(R.id.txtNQueretaro)
    TextView txtNQueretaro;
    @Bind(R.id.txtNMazatlan)
    TextView txtNMazatlan;
    @Bind(R.id.txtNSanMiguel)
    TextView txtNSanMiguel;
    /**
     * The lblTitulo fields get the bold typeface in inicializar.
     */
    @Bind(R.id.lblTituloPVallarta)
    TextView lblTituloPVallarta;
    @Bind(R.id.lblTituloCancun)
    TextView lblTituloCancun;
    @Bind(R.id.lblTituloCabos)
    TextView lblTituloCabos;
    @Bind(R.id.lblTituloIxtapa)
    TextView lblTituloIxtapa;
    @Bind(R.id.lblTituloAcapulco)
    TextView lblTituloAcapulco;
    @Bind(R.id.lblTituloLeon)
    TextView lblTituloLeon;
    @Bind(R.id.lblTituloGuanajuato)
    TextView lblTituloGuanajuato;
    @Bind(R.id.lblTituloGuadalajara)
    TextView lblTituloGuadalajara;
    @Bind(R.id.lblTituloQueretaro)
    TextView lblTituloQueretaro;
    @Bind(R.id.lblTituloMazatlan)
    TextView lblTituloMazatlan;
    @Bind(R.id.lblTituloSanMiguel)
    TextView lblTituloSanMiguel;
    /**
     * The txtA fields get only the light typeface here; nothing in this class sets their text.
     */
    @Bind(R.id.txtAPVallarta)
    TextView txtAPVallarta;
    @Bind(R.id.txtACancun)
    TextView txtACancun;
    @Bind(R.id.txtACabos)
    TextView txtACabos;
    @Bind(R.id.txtAIxtapa)
    TextView txtAIxtapa;
    @Bind(R.id.txtAAcapulco)
    TextView txtAAcapulco;
    @Bind(R.id.txtALeon)
    TextView txtALeon;
    @Bind(R.id.txtAGuanajuato)
    TextView txtAGuanajuato;
    @Bind(R.id.txtAGuadalajara)
    TextView txtAGuadalajara;
    @Bind(R.id.txtAQueretaro)
    TextView txtAQueretaro;
    @Bind(R.id.txtAMazatlan)
    TextView txtAMazatlan;
    @Bind(R.id.txtASanMiguel)
    TextView txtASanMiguel;

    /**
     * The drawer is built once in inicializarDrawer. onResume, loginCompleted and the drawer click
     * listener later add or remove the session item with identifier 7.
     */
    private Drawer drawer;
    /**
     * Created in inicializar and dismissed when the destinations reply arrives. The field holds
     * the most recent dialog shown.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because every bound view is required.
        setContentView(R.layout.activity_destacadas);
        ButterKnife.bind(this);

        // Registrar runs only when isRegistrado reports false, so repeated creations of this
        // screen do not register again while that state is kept.
        if (!ClsProvider.isRegistrado())
            ClsProvider.Registrar(this);

        // The drawer is built before inicializar, and both run after binding because the drawer
        // uses the bound toolbar.
        inicializarDrawer();
        inicializar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause. @Subscribe methods here receive bus events
        // only while the screen is in the foreground.
        ClsBus.getInstance().register(this);

        // With an active session, item 7 is removed before it is added again. Resuming twice while
        // logged in therefore still leaves one "CERRAR SESIÓN" entry instead of two.
        if (ClsLogin.verificarSesion(this) != null) {
            drawer.removeItem(7);
            PrimaryDrawerItem itemSesion = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);
            drawer.addItem(itemSesion);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering pairs with the register in onResume; events posted while paused are not
        // delivered to this screen.
        ClsBus.getInstance().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no option items.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to the login fragment under tag "tagAcceso". This relies on that
        // fragment being attached whenever a result comes back to this activity.
        Fragment fragment = getFragmentManager().findFragmentByTag("tagAcceso");
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    private void inicializar() {
        // Two faces are loaded from the app assets: bold for the eleven titles and light for both
        // text rows of every destination.
        Typeface typeBold = Typeface.createFromAsset(this.getAssets(), "fonts/Hero.otf");
        Typeface typeLight = Typeface.createFromAsset(this.getAssets(), "fonts/Hero_Light.otf");

        lblTituloAcapulco.setTypeface(typeBold);
        lblTituloCabos.setTypeface(typeBold);
        lblTituloCancun.setTypeface(typeBold);
        lblTituloGuadalajara.setTypeface(typeBold);
        lblTituloGuanajuato.setTypeface(typeBold);
        lblTituloIxtapa.setTypeface(typeBold);
        lblTituloLeon.setTypeface(typeBold);
        lblTituloMazatlan.setTypeface(typeBold);
        lblTituloPVallarta.setTypeface(typeBold);
        lblTituloQueretaro.setTypeface(typeBold);
        lblTituloSanMiguel.setTypeface(typeBold);

        txtNAcapulco.setTypeface(typeLight);
        txtNCabos.setTypeface(typeLight);
        txtNCancun.setTypeface(typeLight);
        txtNGuadalajara.setTypeface(typeLight);
        txtNGuanajuato.setTypeface(typeLight);
        txtNIxtapa.setTypeface(typeLight);
        txtNLeon.setTypeface(typeLight);
        txtNMazatlan.setTypeface(typeLight);
        txtNSanMiguel.setTypeface(typeLight);
        txtPVallarta.setTypeface(typeLight);
        txtNQueretaro.setTypeface(typeLight);

        txtAAcapulco.setTypeface(typeLight);
        txtACabos.setTypeface(typeLight);
        txtACancun.setTypeface(typeLight);
        txtAGuadalajara.setTypeface(typeLight);
        txtAGuanajuato.setTypeface(typeLight);
        txtAIxtapa.setTypeface(typeLight);
        txtALeon.setTypeface(typeLight);
        txtAMazatlan.setTypeface(typeLight);
        txtAPVallarta.setTypeface(typeLight);
        txtASanMiguel.setTypeface(typeLight);
        txtAQueretaro.setTypeface(typeLight);

        // The four-argument show makes an indeterminate "Cargando..." dialog with an empty title.
        // It stays up until obtenerDestacadosCompleted dismisses it.
        dialog = ProgressDialog.show(this,"","Cargando...",true);
        // Starts the request by posting on the bus. The reply arrives as an ObtenerDestacadosEnd
        // event at obtenerDestacadosCompleted below.
        ClsBus.getInstance().post(new ClsEventos.ObtenerDestacadosCall());
    }

    /**
     * Shows a modal alert with the given title and message and a single OK button that only closes
     * it.
     */
    private void PresentarMensaje(String mensaje, String titulo){
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
        // The message view is looked up only after show(), because the dialog creates its content
        // views when it is shown.
        TextView messageTxt = (TextView) alertDialog.findViewById(android.R.id.message);
        // setTextSize with a plain float uses scaled pixels, so the message is drawn at 25sp.
        messageTxt.setTextSize(25);
    }

    private void inicializarDrawer(){
        // The toolbar becomes the action bar, and its title is cleared so the toolbar shows only
        // the drawer toggle.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        // Items get identifiers 1 to 6. Identifier 7 is kept for the "CERRAR SESIÓN" item added
        // later only when a session exists.
        PrimaryDrawerItem itemBusquedas = new CustomCenteredPrimaryDrawerItem().withIdentifier(1).withName("BÚSQUEDA").withIcon(R.drawable.search).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem itemDestacados = new CustomCenteredPrimaryDrawerItem().withIdentifier(2).withName("DESTACADOS").withIcon(R.drawable.features).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem itemFavoritos = new CustomCenteredPrimaryDrawerItem().withIdentifier(3).withName("WISHLIST").withIcon(R.drawable.wishlist).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem itemViajes = new CustomCenteredPrimaryDrawerItem().withIdentifier(4).withName("VIAJES").withIcon(R.drawable.travel).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem itemCuenta = new CustomCenteredPrimaryDrawerItem().withIdentifier(5).withName("CUENTA").withIcon(R.drawable.account).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem itemNotificaciones = new CustomCenteredPrimaryDrawerItem().withIdentifier(6).withName("NOTIFICACIONES").withIcon(R.drawable.notificaciones_menu_android).withTextColorRes(R.color.blanco).withSelectable(false);

        // withSelectedItem(-1) starts with no entry highlighted, and every item is built
        // non-selectable, so taps never leave a highlight behind.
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
                .addDrawerItems(
                        itemBusquedas,
                        itemDestacados,
                        itemFavoritos,
                        itemViajes,
                        itemCuenta,
                        itemNotificaciones
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // The switch uses the clicked position, not the identifier set on each
                        // item. Positions with no case here, such as 2 and 4, do nothing apart
                        // from the return below.
                        switch (position){
                            case 1:
                                startActivity(new Intent(DestacadasActivity.this, BusquedaActivity.class));
                                break;
                            case 3:
                                // Logged in: the wishlist screen opens directly. Otherwise the
                                // login fragment is shown and the target is remembered.
                                if(ClsLogin.verificarSesion(getApplication()) != null){
                                    Intent intent = new Intent(DestacadasActivity.this, PropiedadesFavoritasActivity.class);
                                    startActivity(intent);
                                }
                                else {
                                    // loginCompleted reads this value to open
                                    // PropiedadesFavoritasActivity once the login finishes.
                                    ClsLogin.accionLogin = 1;

                                    Fragment fr = new AccesoFragment();
                                    FragmentManager fm = getFragmentManager();

                                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                    fragmentTransaction.setCustomAnimations(R.animator.slide_up_fragment, R.animator.slide_up_fragment, R.animator.slide_down_fragment, R.animator.slide_down_fragment);
                                    // The first time, the fragment is added under "tagAcceso" and
                                    // recorded on the back stack. If one already exists, that same
                                    // instance is used to replace the container content, so the
                                    // tag never refers to two fragments.
                                    if(getFragmentManager().findFragmentByTag("tagAcceso") == null){
                                        // Recording the back stack entry lets Back, or
                                        // popBackStack in loginCompleted, remove the login
                                        // fragment again.
                                        fragmentTransaction.addToBackStack("tagAcceso");
                                        fragmentTransaction.add(R.id.lytFragment, fr, "tagAcceso");
                                    }
                                    else{
                                        fragmentTransaction.replace(R.id.lytFragment, getFragmentManager().findFragmentByTag("tagAcceso"), "tagAcceso");
                                    }
                                    fragmentTransaction.commit();
                                }
                                break;
                            case 5:
                                if(ClsLogin.verificarSesion(getApplication()) != null){
                                    Intent intent = new Intent(DestacadasActivity.this, CuentaActivity.class);
                                    startActivity(intent);
                                }
                                else {
                                    // 3 makes loginCompleted open CuentaActivity after login; the
                                    // fragment handling below matches case 3.
                                    ClsLogin.accionLogin = 3;

                                    Fragment fr = new AccesoFragment();
                                    FragmentManager fm = getFragmentManager();

                                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                    fragmentTransaction.setCustomAnimations(R.animator.slide_up_fragment, R.animator.slide_up_fragment, R.animator.slide_down_fragment, R.animator.slide_down_fragment);
                                    if (getFragmentManager().findFragmentByTag("tagAcceso") == null) {
                                        fragmentTransaction.addToBackStack("tagAcceso");
                                        fragmentTransaction.add(R.id.lytFragment, fr, "tagAcceso");
                                    } else {
                                        fragmentTransaction.replace(R.id.lytFragment, getFragmentManager().findFragmentByTag("tagAcceso"), "tagAcceso");
                                    }
                                    fragmentTransaction.commit();
                                }
                                break;
                            case 6:
                                if(ClsLogin.verificarSesion(getApplication()) != null){
                                    Intent intent = new Intent(DestacadasActivity.this, NotificacionesActivity.class);
                                    startActivity(intent);
                                }
                                else {
                                    // 4 makes loginCompleted open NotificacionesActivity after
                                    // login.
                                    ClsLogin.accionLogin = 4;

                                    Fragment fr = new AccesoFragment();
                                    FragmentManager fm = getFragmentManager();

                                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                    fragmentTransaction.setCustomAnimations(R.animator.slide_up_fragment, R.animator.slide_up_fragment, R.animator.slide_down_fragment, R.animator.slide_down_fragment);
                                    if (getFragmentManager().findFragmentByTag("tagAcceso") == null) {
                                        fragmentTransaction.addToBackStack("tagAcceso");
                                        fragmentTransaction.add(R.id.lytFragment, fr, "tagAcceso");
                                    } else {
                                        fragmentTransaction.replace(R.id.lytFragment, getFragmentManager().findFragmentByTag("tagAcceso"), "tagAcceso");
                                    }
                                    fragmentTransaction.commit();
                                }
                                break;
                            case 7:
                                // Logout clears the session, resets ClsFavorito.inicioSesion and
                                // restarts at BusquedaActivity.
                                ClsLogin.cerrarSesion(getApplicationContext());
                                Toast.makeText(getApplicationContext(),"Has cerrado sesión correctamente.",Toast.LENGTH_LONG).show();
                                drawer.removeItem(6);
                                if(ClsFavorito.inicioSesion)
                                    ClsFavorito.inicioSesion = false;
                                Intent intent = new Intent(DestacadasActivity.this, BusquedaActivity.class);
                                // NEW_TASK together with CLEAR_TASK finishes this activity and the
                                // rest of its task, so Back cannot return to screens opened during
                                // the session.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                break;
                        }
                        // Returning false does not mark the click as consumed, leaving the
                        // drawer's own handling to run.
                        return false;
                    }
                })
                .build();

        // Shows the drawer (hamburger) indicator in place of an up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);

        // Same session check as onResume, so a user who is already logged in sees the logout item
        // as soon as the screen is created.
        if(ClsLogin.verificarSesion(this) != null){
            drawer.removeItem(7);
            PrimaryDrawerItem itemSesion = new PrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);
            drawer.addItem(itemSesion);
        }
    }

    @OnClick(R.id.lytPVallarta)
    public void lytPVallartaClick(View view) {
        // Every destination handler builds the same preset: 1 guest, prices from 1 to 100000 and
        // all three classes enabled. Only the municipio id, estado id and location text change
        // between them.
        Filtro filtro = new Filtro();
        filtro.setIdMunicipio(598);
        filtro.setIdEstado(14);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("Puerto Vallarta, Jalisco");

        Gson gson = new Gson();
        // The filter is stored as JSON under key "Filtro" in the private "Yipsy" preferences file,
        // replacing whatever filter was saved before.
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        // commit() writes synchronously before returning, so the new filter is stored before
        // PropiedadesActivity is started.
        prefsEditor.commit();

        // PropiedadesActivity receives no extras; the saved filter is the only way this search is
        // passed on.
        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytCancun)
    public void lytCancunClick(View view) {
        Filtro filtro = new Filtro();
        // Uses municipio 1807 with estado 23; the location text is what the results screen gets to
        // display for this choice.
        filtro.setIdMunicipio(1807);
        filtro.setIdEstado(23);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("Benito Juárez, Quintana Roo");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytCabos)
    public void lytCabosClick(View view) {
        Filtro filtro = new Filtro();
        filtro.setIdMunicipio(20);
        filtro.setIdEstado(3);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("Los Cabos, Baja California Sur");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytIxtapa)
    public void lytIxtapaClick(View view) {
        Filtro filtro = new Filtro();
        // Ixtapa uses municipio 124 and estado 7; beyond the ids and text, the preset matches
        // lytPVallartaClick.
        filtro.setIdMunicipio(124);
        filtro.setIdEstado(7);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("Ixtapa, Guerrero");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytAcapulco)
    public void lytAcapulcoClick(View view) {
        Filtro filtro = new Filtro();
        filtro.setIdMunicipio(367);
        filtro.setIdEstado(12);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("Acapulco, Guerrero");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytLeon)
    public void lytLeonClick(View view) {
        Filtro filtro = new Filtro();
        // León, Guanajuato (334) and San Miguel (354) all use estado 11, so only the municipio id
        // and the text tell these three searches apart.
        filtro.setIdMunicipio(340);
        filtro.setIdEstado(11);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("León, Guanajuato");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytGuanajuato)
    public void lytGuanajuatoClick(View view) {
        Filtro filtro = new Filtro();
        filtro.setIdMunicipio(334);
        filtro.setIdEstado(11);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("Guanajuato, Guanajuato");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytGuadalajara)
    public void lytGuadalajaraClick(View view) {
        Filtro filtro = new Filtro();
        // Guadalajara shares estado 14 with Puerto Vallarta; 570 versus 598 is the only id that
        // differs.
        filtro.setIdMunicipio(570);
        filtro.setIdEstado(14);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("Guadalajara, Jalisco");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytQueretaro)
    public void lytQueretaroClick(View view) {
        Filtro filtro = new Filtro();
        filtro.setIdMunicipio(1798);
        filtro.setIdEstado(22);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("Querétaro, Querétaro");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytMazatlan)
    public void lytMazatlanClick(View view) {
        Filtro filtro = new Filtro();
        // Mazatlán uses municipio 1880 and estado 25, with the same guest, price and class preset
        // as the others.
        filtro.setIdMunicipio(1880);
        filtro.setIdEstado(25);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("Mazatlán, Sinaloa");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @OnClick(R.id.lytSanMiguel)
    public void lytSanMiguelClick(View view) {
        Filtro filtro = new Filtro();
        // Last destination handler; like the others it overwrites the single saved "Filtro" and
        // then opens the results screen.
        filtro.setIdMunicipio(354);
        filtro.setIdEstado(11);
        filtro.setHuespedes(1);
        filtro.setMinimoPrecio(1);
        filtro.setMaximoPrecio(100000);
        filtro.setClaseA(true);
        filtro.setClaseB(true);
        filtro.setClaseC(true);
        filtro.setUbicacion("San Miguel de Allende, Guanajuato");

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("Filtro", gson.toJson(filtro));
        prefsEditor.commit();

        startActivity(new Intent(this, PropiedadesActivity.class));
    }

    @Subscribe
    public void obtenerDestacadosCompleted(ClsEventos.ObtenerDestacadosEnd event) {
        dialog.dismiss();

        if (event.isSuccess()) {
            // A successful reply with no Destacados payload is shown as the generic error, and the
            // values stay as the layout set them.
            if (event.getDestacados() != null){
                Destacados d = event.getDestacados();

                // Each value is shown through String.valueOf, so a getter returning 12 displays as
                // "12".
                txtNAcapulco.setText(String.valueOf(d.getAcapulco()));
                txtNCabos.setText(String.valueOf(d.getCabos()));
                txtNCancun.setText(String.valueOf(d.getCancun()));
                txtNGuadalajara.setText(String.valueOf(d.getGuadalajara()));
                txtNIxtapa.setText(String.valueOf(d.getIxtapa()));
                txtNLeon.setText(String.valueOf(d.getLeon()));
                txtNMazatlan.setText(String.valueOf(d.getMazatlan()));
                txtNQueretaro.setText(String.valueOf(d.getQueretaro()));
                txtPVallarta.setText(String.valueOf(d.getPVallarta()));
                txtNGuanajuato.setText(String.valueOf(d.getGuanajuato()));
                txtNSanMiguel.setText(String.valueOf(d.getSanMiguelAllende()));
            }
            else {
                PresentarMensaje("Ha ocurrido un error.", "Error");
            }
        } else {
            // The error is read only when the event reports failure. A NETWORK kind gets the "No
            // hay internet." message, and every other kind gets the generic one.
            if (event.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error");
            }
        }
    }

    @Subscribe
    public void loginCompleted(ClsEventos.LoginEnd event){
        ClsFavorito.inicioSesion = true;
        getFragmentManager().popBackStack();

        PrimaryDrawerItem itemSesion = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.grisOscuro).withSelectable(false);
        drawer.addItem(itemSesion);

        // accionLogin was set by the drawer case that opened the login: 1 opens the wishlist, 3
        // the account and 4 the notifications. Any other value leaves the user on this screen.
        if(ClsLogin.accionLogin == 1){
            Intent intent = new Intent(this, PropiedadesFavoritasActivity.class);
            startActivity(intent);
        }
        else if(ClsLogin.accionLogin == 3){
            Intent intent = new Intent(this, CuentaActivity.class);
            startActivity(intent);
        }
        else if(ClsLogin.accionLogin == 4){
            Intent intent = new Intent(this, NotificacionesActivity.class);
            startActivity(intent);
        }
    }
}
