/*
 * Shows the signed-in user's account: photo, full name and an editable personal description, with
 * a navigation drawer and links to editing, rentals, reservations and logout. onCreate binds views
 * before building the drawer from the bound toolbar, and onResume reloads the stored user to
 * refill the screen. imgEditarClick turns on inline editing through edicion. Cancel and the
 * navigation handlers leave it by restoring descripcionPasada, while lblGuardarClick posts an
 * EditarUsuarioCall on the shared bus behind a progress dialog. editarUsuarioCompleted takes the
 * EditarUsuarioEnd reply, leaves edit mode and saves the returned user as JSON in preferences.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.DrawerItems.CustomCenteredPrimaryDrawerItem;
import mx.com.beltalio.yipsyandroid.Models.Usuario;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CuentaActivity extends AppCompatActivity {

    @Bind(R.id.imgUsuario)
    RoundedImageView imgUsuario;
    @Bind(R.id.lblNombreUsuario)
    TextView lblNombreUsuario;
    @Bind(R.id.lblGuardar)
    TextView lblGuardar;
    @Bind(R.id.lblCancelar)
    TextView lblCancelar;
    @Bind(R.id.lblDescripcionUsuario)
    EditText lblDescripcionUsuario;
    @Bind(R.id.imgEditar)
    ImageView imgEditar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Built once in inicializarDrawer and kept so the logout item can be swapped and the toggle
     * configured after build.
     */
    private Drawer drawer;
    /**
     * Reloaded from the stored session on every onResume. lblGuardarClick changes its description
     * in place before posting it for saving.
     */
    Usuario usuario;
    /**
     * Non-null and showing only while a save started from this screen awaits its reply, and
     * editarUsuarioCompleted uses that to filter replies.
     */
    private ProgressDialog dialog;
    /**
     * True from imgEditarClick until cancel, a successful save, or leaving through lytEditar,
     * lytRentas or lytReservas.
     */
    boolean edicion = false;
    /**
     * Text put back into the description field whenever editing is abandoned. It is set from the
     * stored user on resume, before a save, and to the saved value after one.
     */
    String descripcionPasada;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuenta);
        // Views must be bound before inicializarDrawer, which hands toolbar to the action bar and
        // the drawer.
        ButterKnife.bind(this);
        // Registrar runs only when ClsProvider reports it is not yet registered.
        if(!ClsProvider.isRegistrado())
            ClsProvider.Registrar(this);

        // Registered until onDestroy, so an EditarUsuarioEnd posted while paused still reaches
        // editarUsuarioCompleted.
        ClsBus.getInstance().register(this);
        inicializarDrawer();
        inicializar();
    }

    @Override
    public void onResume() {
        // Runs each time the screen returns to the foreground, so photo, name and description come
        // from the user stored at that moment.
        super.onResume();

        //Consigo el usuario almacenado en memoria
        usuario = ClsLogin.verificarSesion(this);

        //Cargo la imagen del usuario
        Picasso
                .with(this)
                .load("http://photos.example/" + usuario.getFoto())
                .fit()
                .centerCrop()
                .into(imgUsuario, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // A failed photo load shows the placeholder drawable, center-cropped the
                        // way fit().centerCrop() would show a loaded photo.
                        imgUsuario.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgUsuario.setImageResource(R.drawable.male_placeholder);
                    }
                });

        //Cargo el nombre y descripción del usuario
        lblNombreUsuario.setText(usuario.getNombre() + " " + usuario.getApellidos());
        lblDescripcionUsuario.setText(usuario.getDescripcionPersonal());
        // Resets the cancel point to the stored text, so a later cancel returns to what is stored
        // now.
        descripcionPasada = usuario.getDescripcionPersonal();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so the bus holds no reference to a closed screen.
        ClsBus.getInstance().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context here, before any inflation, so the fonts it injects
        // apply to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void inicializar() {
        // The Hero font is loaded from assets on each creation and applied only to the name label.
        Typeface tfHero = Typeface.createFromAsset(getAssets(), "fonts/Hero.otf");

        lblNombreUsuario.setTypeface(tfHero);
    }

    private void inicializarDrawer() {
        // The bound toolbar becomes the action bar with its title cleared, and the drawer attaches
        // its toggle to the same toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        // Seven non-selectable centered items with identifiers 1 to 7. Because of
        // withSelectedItem(-1), none starts highlighted.
        PrimaryDrawerItem item1 = new CustomCenteredPrimaryDrawerItem().withIdentifier(1).withName("BÚSQUEDA").withIcon(R.drawable.search).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item2 = new CustomCenteredPrimaryDrawerItem().withIdentifier(2).withName("DESTACADOS").withIcon(R.drawable.features).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item3 = new CustomCenteredPrimaryDrawerItem().withIdentifier(3).withName("WISHLIST").withIcon(R.drawable.wishlist).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item4 = new CustomCenteredPrimaryDrawerItem().withIdentifier(4).withName("VIAJES").withIcon(R.drawable.travel).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item5 = new CustomCenteredPrimaryDrawerItem().withIdentifier(5).withName("CUENTA").withIcon(R.drawable.account).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item6 = new CustomCenteredPrimaryDrawerItem().withIdentifier(6).withName("NOTIFICACIONES").withIcon(R.drawable.notificaciones_menu_android).withTextColorRes(R.color.blanco).withSelectable(false);
        PrimaryDrawerItem item7 = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);


        //create the drawer and remember the `Drawer` result object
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
                        item1,
                        item2,
                        item3,
                        item4,
                        item5,
                        item6,
                        item7
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Cases match the clicked position in the list, not the item identifier,
                        // so reordering or inserting items shifts which screen each case opens.
                        switch (position) {
                            case 1:
                                startActivity(new Intent(CuentaActivity.this, BusquedaActivity.class));
                                break;
                            case 2:
                                startActivity(new Intent(CuentaActivity.this, DestacadasActivity.class));
                                break;
                            case 3:

                                startActivity(new Intent(CuentaActivity.this, PropiedadesFavoritasActivity.class));
                                break;
                            case 6:
                                startActivity(new Intent(CuentaActivity.this, NotificacionesActivity.class));
                                break;
                            case 7:
                                // Logout clears the session, resets ClsFavorito.inicioSesion, and
                                // restarts BusquedaActivity with CLEAR_TASK and NEW_TASK so that
                                // this screen and everything under it leave the back stack.
                                ClsLogin.cerrarSesion(getApplicationContext());
                                Toast.makeText(getApplicationContext(), "Has cerrado sesión correctamente.", Toast.LENGTH_LONG).show();

                                if(ClsFavorito.inicioSesion)
                                    ClsFavorito.inicioSesion = false;

                                Intent i = new Intent(CuentaActivity.this, BusquedaActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                                break;
                        }
                        // Returning false lets the drawer apply its default handling, which closes
                        // it after the click.
                        return false;
                    }
                }).build();

        // Hiding the up arrow and enabling the drawer indicator makes the toolbar button open the
        // drawer instead of navigating up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);

        // With a stored session, the logout item with identifier 7 is removed and a fresh one with
        // the same identifier, name and icon is appended at the end of the list.
        if (ClsLogin.verificarSesion(this) != null) {
            drawer.removeItem(7);
            PrimaryDrawerItem item = new CustomCenteredPrimaryDrawerItem().withIdentifier(7).withName("CERRAR SESIÓN").withIcon(R.drawable.logout).withTextColorRes(R.color.blanco).withSelectable(false);
            drawer.addItem(item);
        }
    }

    /**
     * Shows a modal alert whose single OK button only dismisses it; nothing is reported back to
     * the caller.
     */
    private void PresentarMensaje(String mensaje, String titulo) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

        // The message view exists only after show(), so the text size of 25 is applied once the
        // dialog is on screen.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(25);
    }

    /**
     * Enters edit mode only when it is not already on, so a second tap is ignored; imgEditar is
     * hidden until editing ends anyway.
     */
    @OnClick(R.id.imgEditar)
    public void imgEditarClick(View view) {
        //Si no estoy en modo de edición, entro a modo de edición
        if (!edicion) {
            // The description field becomes focusable and clickable only here. Each path that sets
            // edicion back to false turns these off again, so the text cannot be typed into
            // outside edit mode.
            lblDescripcionUsuario.setFocusable(true);
            lblDescripcionUsuario.setClickable(true);
            lblDescripcionUsuario.setFocusableInTouchMode(true);
            lblDescripcionUsuario.requestFocus();

            //Ponemos el cursor al final del texto
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(lblDescripcionUsuario, InputMethodManager.SHOW_IMPLICIT);
            // The selection is set to the text length, which places the cursor after the last
            // character: for "Hola" it lands at index 4.
            lblDescripcionUsuario.setSelection(lblDescripcionUsuario.getText().length());

            // Swaps the edit icon for the save and cancel labels. These three visibility changes
            // are undone wherever edicion returns to false.
            imgEditar.setVisibility(View.INVISIBLE);
            lblGuardar.setVisibility(View.VISIBLE);
            lblCancelar.setVisibility(View.VISIBLE);
            edicion = true;
        }
    }

    /**
     * Abandons any unsaved inline edit, then opens the full edit screen whether or not editing was
     * active.
     */
    @OnClick(R.id.lytEditar)
    public void lytEditarClick(View view) {
        //Si estaba en modo de edición, entonces salgo y cancelo lo que estaba por ingresar
        if (edicion) {
            lblDescripcionUsuario.setFocusable(false);
            lblDescripcionUsuario.setClickable(false);
            lblDescripcionUsuario.setFocusableInTouchMode(false);

            imgEditar.setVisibility(View.VISIBLE);
            lblGuardar.setVisibility(View.INVISIBLE);
            lblCancelar.setVisibility(View.INVISIBLE);

            //Quitamos el teclado de la pantalla
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the tapped view's window token, which belongs to the
            // same window as the description field.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            // Typed text is discarded by putting back descripcionPasada.
            lblDescripcionUsuario.setText(descripcionPasada);
            edicion = false;
        }

        Intent intent = new Intent(this, CuentaEditarActivity.class);
        startActivity(intent);

    }

    /**
     * Same edit-abandon steps as lytEditarClick, then opens RentasActivity.
     */
    @OnClick(R.id.lytRentas)
    public void lytRentasClick(View view) {
        //Si estaba en modo de edición, entonces salgo y cancelo lo que estaba por ingresar
        if (edicion) {
            lblDescripcionUsuario.setFocusable(false);
            lblDescripcionUsuario.setClickable(false);
            lblDescripcionUsuario.setFocusableInTouchMode(false);

            imgEditar.setVisibility(View.VISIBLE);
            lblGuardar.setVisibility(View.INVISIBLE);
            lblCancelar.setVisibility(View.INVISIBLE);

            //Quitamos el teclado de la pantalla
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            lblDescripcionUsuario.setText(descripcionPasada);
            edicion = false;
        }

        Intent intent = new Intent(this, RentasActivity.class);
        startActivity(intent);
    }

    /**
     * Same edit-abandon steps as lytEditarClick, then opens ReservasActivity.
     */
    @OnClick(R.id.lytReservas)
    public void lytReservasClick(View view) {
        //Si estaba en modo de edición, entonces salgo y cancelo lo que estaba por ingresar
        if (edicion) {
            lblDescripcionUsuario.setFocusable(false);
            lblDescripcionUsuario.setClickable(false);
            lblDescripcionUsuario.setFocusableInTouchMode(false);

            imgEditar.setVisibility(View.VISIBLE);
            lblGuardar.setVisibility(View.INVISIBLE);
            lblCancelar.setVisibility(View.INVISIBLE);

            //Quitamos el teclado de la pantalla
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            lblDescripcionUsuario.setText(descripcionPasada);
            edicion = false;
        }

        Intent intent = new Intent(this, ReservasActivity.class);
        startActivity(intent);
    }

    /**
     * Only empty text is refused: a description of just spaces, such as "   ", is non-empty and is
     * sent. Edit mode stays on until the reply arrives.
     */
    @OnClick(R.id.lblGuardar)
    public void lblGuardarClick(View view) {
        //Verifico que no esté en blanco
        if (!lblDescripcionUsuario.getText().toString().isEmpty()) {

            // An indeterminate progress dialog is kept in dialog, and while it shows, this screen
            // counts as waiting for EditarUsuarioEnd.
            dialog = ProgressDialog.show(this, "", "Guardando...", true);

            //Quitamos el teclado de la pantalla
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            // The cancel point is taken from usuario before its description is overwritten, so
            // cancelling after a failed save returns to the last loaded text.
            descripcionPasada = usuario.getDescripcionPersonal();
            usuario.setDescripcionPersonal(lblDescripcionUsuario.getText().toString());
            // The save is carried out by whichever bus subscriber handles EditarUsuarioCall, and
            // the result comes back to editarUsuarioCompleted as EditarUsuarioEnd.
            ClsBus.getInstance().post(new ClsEventos.EditarUsuarioCall(usuario));
        } else {
            PresentarMensaje("Por favor ingresa una descripción.", "Error");
        }
    }

    /**
     * Leaves edit mode without checking edicion and restores descripcionPasada.
     */
    @OnClick(R.id.lblCancelar)
    public void lblCancelarClick(View view) {
        lblDescripcionUsuario.setFocusable(false);
        lblDescripcionUsuario.setClickable(false);
        lblDescripcionUsuario.setFocusableInTouchMode(false);

        imgEditar.setVisibility(View.VISIBLE);
        lblGuardar.setVisibility(View.INVISIBLE);
        lblCancelar.setVisibility(View.INVISIBLE);

        //Quitamos el teclado de la pantalla
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        lblDescripcionUsuario.setText(descripcionPasada);
        edicion = false;
    }

    /**
     * Same logout sequence as drawer position 7: clear the session, reset
     * ClsFavorito.inicioSesion, and restart BusquedaActivity in a fresh task.
     */
    @OnClick(R.id.lytCerrar)
    public void lytCerrarClick(View view) {
        ClsLogin.cerrarSesion(getApplicationContext());
        Toast.makeText(getApplicationContext(), "Has cerrado sesión correctamente.", Toast.LENGTH_LONG).show();

        if(ClsFavorito.inicioSesion)
            ClsFavorito.inicioSesion = false;

        Intent i = new Intent(this, BusquedaActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Otto calls this for every EditarUsuarioEnd posted while the activity is registered,
     * including replies to saves started elsewhere, which is why the dialog is checked below.
     */
    @Subscribe
    public void editarUsuarioCompleted(ClsEventos.EditarUsuarioEnd resp) {
        // CuentaEditarActivity's save, answered while this screen waits below it, is not this one's.
        if (dialog == null || !dialog.isShowing()) return;
        // The dialog is dismissed before any branch runs, so the spinner ends on success and on
        // each error alike.
        dialog.dismiss();
        if (resp.isSuccess()) {
            // A success reply without a user is treated as an error and leaves edit mode on, so
            // the user can retry or cancel.
            if (resp.getUsuario() != null) {
                lblDescripcionUsuario.setFocusable(false);
                lblDescripcionUsuario.setClickable(false);
                lblDescripcionUsuario.setFocusableInTouchMode(false);

                imgEditar.setVisibility(View.VISIBLE);
                lblGuardar.setVisibility(View.INVISIBLE);
                lblCancelar.setVisibility(View.INVISIBLE);
                edicion = false;
                // The saved text is shown and is the new cancel point, also when onResume has
                // reloaded the stored user while the save was in flight.
                descripcionPasada = resp.getUsuario().getDescripcionPersonal();
                lblDescripcionUsuario.setText(descripcionPasada);

                Gson gson = new Gson();
                // The returned user is serialized with Gson under the key "Usuario" in the private
                // "Yipsy" preferences, and commit writes synchronously before the toast shows.
                SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);

                //Serializo usuario y lo guardo en memoria
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putString("Usuario", gson.toJson(resp.getUsuario()));
                prefsEditor.commit();

                Toast.makeText(this, "Usuario editado correctamente", Toast.LENGTH_SHORT).show();
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error");
            }
        } else if (resp.getError().getKind() == RetrofitError.Kind.NETWORK) {
            PresentarMensaje("No hay internet.", "Error");
            dialog.dismiss();
        } else {
            PresentarMensaje("Ha ocurrido un error.", "Error");
        }
    }
}
