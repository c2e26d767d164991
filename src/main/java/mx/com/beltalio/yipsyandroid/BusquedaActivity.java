/*
 * Search screen where the user picks a municipality and a guest count, saves them as a search
 * filter in shared preferences and opens the results screen. It also builds a side drawer whose
 * entries either open other screens or, when there is no session, show a login fragment. Results
 * arrive over an event bus: the chosen municipality, a finished login, and the unread notification
 * count. The activity receives these only between onResume and onPause. A static login action code
 * set before login decides which screen loginCompleted opens next.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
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
import mx.com.beltalio.yipsyandroid.Fragments.CiudadFragment;
import mx.com.beltalio.yipsyandroid.Models.Filtro;
import mx.com.beltalio.yipsyandroid.Models.Municipio;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BusquedaActivity extends AppCompatActivity {

    //region Properties
    private Drawer drawer;
    /**
     * Stays null until a MunicipioEnd event arrives, and btnBuscarClick refuses to search while it
     * is null.
     */
    Municipio municipio;

    @Bind(R.id.spinPersonas)
    Spinner spinPersonas;

    @Bind(R.id.txtLugar)
    EditText txtLugar;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept from onCreateOptionsMenu so obtenerNumeroNotificacionesCompleted can later change the
     * notification icon.
     */
    private Menu menuNotificaciones;
    //endregion

    //region Android
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busqueda);
        // Runs after setContentView so the views exist to be bound, and before inicializarDrawer
        // and inicializar, which use toolbar and spinPersonas.
        ButterKnife.bind(this);

        if (!ClsProvider.isRegistrado()) {
            ClsProvider.Registrar(this);
        }

        //drawer
        inicializarDrawer();
        inicializar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means bus events posted while the screen
        // is paused are not delivered to these subscribers.
        ClsBus.getInstance().register(this);

        //mostrar boton de cerrar sesion
        if (ClsLogin.verificarSesion(this) != null) {

            // The logout item is removed before it is added again, so repeated resumes leave only
            // one item with identifier 7.
            drawer.removeItem(7);
            PrimaryDrawerItem item = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);
            drawer.addItem(item);

            // Asks for the unread count of the logged-in user. The reply comes back through the
            // bus to obtenerNumeroNotificacionesCompleted.
            ClsBus.getInstance().post(new ClsEventos.ObtenerNumeroNotificacionesCall(ClsLogin.verificarSesion(this).getIdUsuario()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clears the menu before inflating so it does not keep entries from an earlier creation.
        menu.clear();
        menuNotificaciones = menu;
        getMenuInflater().inflate(R.menu.menu_notificaciones, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultado = true;
        if (item.getItemId() == R.id.btnNotificacion) {
            if (ClsLogin.verificarSesion(getApplication()) != null) {
                Intent intent = new Intent(this, NotificacionesActivity.class);
                startActivity(intent);
            } else {
                // Code 4 tells loginCompleted to open notifications once login succeeds.
                ClsLogin.accionLogin = 4;
                Fragment fr = new AccesoFragment();
                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();

                fragmentTransaction.setCustomAnimations(R.animator.slide_up_fragment, R.animator.slide_up_fragment, R.animator.slide_down_fragment, R.animator.slide_down_fragment);

                // Adds the login fragment and puts it on the back stack only the first time. If a
                // fragment with that tag already exists, the existing one is reused instead of a
                // new one. loginCompleted later pops this back stack entry.
                if (getFragmentManager().findFragmentByTag("tagAcceso") == null) {
                    fragmentTransaction.addToBackStack("tagAcceso");
                    fragmentTransaction.add(R.id.lytFragment, fr, "tagAcceso");
                } else {
                    fragmentTransaction.replace(R.id.lytFragment, getFragmentManager().findFragmentByTag("tagAcceso"), "tagAcceso");
                }

                fragmentTransaction.commit();
            }
        } else {
            resultado = super.onOptionsItemSelected(item);
        }

        return resultado;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the login fragment, found by the same tag used when it was
        // shown.
        Fragment fragment = getFragmentManager().findFragmentByTag("tagAcceso");
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    //endregion

    //region Metodos
    private void inicializar() {
        // Index 0 is a placeholder label, so for choices 1 to 5 the selected index equals the
        // guest count; "6+" sits at index 6.
        String[] arregloSpinner = new String[]{"Huéspedes", "1", "2", "3", "4", "5", "6+"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, arregloSpinner);

        spinPersonas.setAdapter(adapter);
    }

    private void PresentarMensaje(String mensaje, String titulo) {

        AlertDialog alertDialog = new AlertDialog.Builder(BusquedaActivity.this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        // setTextSize(float) takes scaled pixels. The message view is looked up after show, when
        // the dialog's content exists.
        textView.setTextSize(25);
    }

    //endregion

    private void inicializarDrawer(){
        //region Drawer
        setSupportActionBar(toolbar);
        // Clears the title so the toolbar shows only the drawer toggle and menu.
        getSupportActionBar().setTitle(null);
        PrimaryDrawerItem item1 = new CustomCenteredPrimaryDrawerItem().withIdentifier(1).withName("BÚSQUEDA").withIcon(R.drawable.search).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item2 = new CustomCenteredPrimaryDrawerItem().withIdentifier(2).withName("DESTACADOS").withIcon(R.drawable.features).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item3 = new CustomCenteredPrimaryDrawerItem().withIdentifier(3).withName("WISHLIST").withIcon(R.drawable.wishlist).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item4 = new CustomCenteredPrimaryDrawerItem().withIdentifier(4).withName("VIAJES").withIcon(R.drawable.travel).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item5 = new CustomCenteredPrimaryDrawerItem().withIdentifier(5).withName("CUENTA").withIcon(R.drawable.account).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item6 = new CustomCenteredPrimaryDrawerItem().withIdentifier(6).withName("NOTIFICACIONES").withIcon(R.drawable.notificaciones_menu_android).withTextColorRes(R.color.blanco).withSelectable(false);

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
                        item1, item2, item3, item4, item5, item6
                ).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                        // Branches on the list position passed to the click listener, not on the
                        // item identifier, so adding or reordering items changes which branch
                        // runs. Positions without a case do nothing.
                        switch (position) {
                            //region Destacadas
                            case 2:

                                Intent intentFiltro = new Intent(BusquedaActivity.this, DestacadasActivity.class);
                                startActivity(intentFiltro);

                                break;
                            //endregion

                            //region Wishlist
                            case 3:

                                if (ClsLogin.verificarSesion(getApplication()) != null) {
                                    Intent intent = new Intent(BusquedaActivity.this, PropiedadesFavoritasActivity.class);
                                    startActivity(intent);
                                } else {
                                    // Code 1 makes loginCompleted open the wishlist after a
                                    // successful login.
                                    ClsLogin.accionLogin = 1;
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

                            //endregion

                            //region Cuenta
                            case 5:

                                if (ClsLogin.verificarSesion(getApplication()) != null) {
                                    Intent intent = new Intent(BusquedaActivity.this, CuentaActivity.class);
                                    startActivity(intent);
                                } else {
                                    // Code 3 makes loginCompleted open the account screen after a
                                    // successful login.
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
                            //endregion

                            //region Notificaciones
                            case 6:

                                if (ClsLogin.verificarSesion(getApplication()) != null) {
                                    Intent intent = new Intent(BusquedaActivity.this, NotificacionesActivity.class);
                                    startActivity(intent);
                                } else {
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
                            //endregion

                            //region Cerrar sesión
                            case 7:
                                // Closes the session, shows a confirmation, and resets the
                                // favourites login flag.
                                ClsLogin.cerrarSesion(getApplicationContext());
                                Toast.makeText(getApplicationContext(), "Has cerrado sesión correctamente.", Toast.LENGTH_LONG).show();

                                drawer.removeItem(6);

                                if (ClsFavorito.inicioSesion) {
                                    ClsFavorito.inicioSesion = false;
                                }

                                Intent intent = new Intent(BusquedaActivity.this, BusquedaActivity.class);
                                // NEW_TASK combined with CLEAR_TASK clears the task and starts a
                                // fresh search screen, which builds its drawer again without a
                                // session.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                                break;
                            //endregion
                        }
                        // Returns false for every position. The library treats that as the click
                        // not being fully handled, so its default behaviour, such as closing the
                        // drawer, still applies.
                        return false;
                    }
                })
                .build();

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The home-as-up arrow is turned off and the drawer toggle's hamburger indicator is shown
        // in its place.
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);

        //mostrar boton de cerrar sesion
        if (ClsLogin.verificarSesion(this) != null) {
            // Same remove-then-add as in onResume, so a session that already exists at creation
            // shows the logout item at once.
            drawer.removeItem(7);
            PrimaryDrawerItem item = new PrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.grisOscuro).withSelectable(false);
            drawer.addItem(item);
        }
        //endregion
    }

    //region Eventos
    @OnClick(R.id.txtLugar)
    public void txtLugarClick(View view) {
        CiudadFragment dialog = new CiudadFragment();
        // Shows the city picker as a dialog. The chosen municipality comes back as a MunicipioEnd
        // event to filtroCompleted.
        dialog.show(getFragmentManager(), "Ciudad");
    }

    @OnClick(R.id.btnBuscar)
    public void btnBuscarClick(View view) {
        // Needs both a municipality and a real guest choice. Index 0 is the placeholder, so it
        // fails the check.
        if (municipio != null && spinPersonas.getSelectedItemPosition() > 0) {
            Filtro filtro = new Filtro();

            filtro.setIdMunicipio(municipio.getIdMunicipio());
            filtro.setIdEstado(municipio.getIdEstado());
            // The spinner index is used as the guest count: picking "3" gives index 3 and 3
            // guests; "6+" gives 6.
            filtro.setHuespedes(spinPersonas.getSelectedItemPosition());
            // Price runs from 1 to 100000 and classes A, B and C are all included, so only place
            // and guest count narrow the first search.
            filtro.setMinimoPrecio(1);
            filtro.setMaximoPrecio(100000);
            filtro.setClaseA(true);
            filtro.setClaseB(true);
            filtro.setClaseC(true);
            filtro.setUbicacion(municipio.getNombre() + ", " + municipio.getEstado().getNombre());

            Gson gson = new Gson();
            SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString("Filtro", gson.toJson(filtro));
            // commit writes the filter synchronously, so the JSON under "Filtro" in the "Yipsy"
            // preferences is stored before the results screen starts.
            prefsEditor.commit();

            Intent intent = new Intent(BusquedaActivity.this, PropiedadesActivity.class);
            startActivity(intent);
        } else {
            PresentarMensaje("Por favor selecciona un municipio y un número de huéspedes.", "Error");
        }
    }
    //endregion

    //region Suscribers
    @Subscribe
    public void filtroCompleted(ClsEventos.MunicipioEnd ev) {
        municipio = ev.getMunicipio();
        // The text shows the municipality name and its state, for example "Name, State".
        txtLugar.setText(municipio.getNombre() + ", " + municipio.getEstado().getNombre());
    }

    @Subscribe
    public void loginCompleted(ClsEventos.LoginEnd ev) {
        ClsFavorito.inicioSesion = true;
        // Pops the login fragment that was pushed with the "tagAcceso" back stack entry.
        getFragmentManager().popBackStack();

        PrimaryDrawerItem item = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);
        drawer.addItem(item);

        // Reads the action code set before the login fragment was shown. 1 opens the wishlist, 3
        // the account and 4 notifications; any other value stays on this screen.
        if (ClsLogin.accionLogin == 1) {
            Intent intent = new Intent(BusquedaActivity.this, PropiedadesFavoritasActivity.class);
            startActivity(intent);
        } else if (ClsLogin.accionLogin == 3) {
            Intent intent = new Intent(BusquedaActivity.this, CuentaActivity.class);
            startActivity(intent);
        } else if (ClsLogin.accionLogin == 4) {
            Intent intent = new Intent(BusquedaActivity.this, NotificacionesActivity.class);
            startActivity(intent);
        }
    }

    @Subscribe
    public void obtenerNumeroNotificacionesCompleted(ClsEventos.ObtenerNumeroNotificacionesEnd ev) {
        // Only a successful reply changes the icon. Any count above zero shows the
        // new-notifications icon, and zero shows the plain one.
        if (ev.isSuccess()) {
            MenuItem item = menuNotificaciones.findItem(R.id.btnNotificacion);

            if (ev.getTotal() > 0) {
                item.setIcon(R.drawable.notificaciones_nuevas);
            } else {
                item.setIcon(R.drawable.notificaciones);
            }


        } else {
            if (ev.getError().getKind() == RetrofitError.Kind.NETWORK) {
            }
        }
    }
    //endregion
}
