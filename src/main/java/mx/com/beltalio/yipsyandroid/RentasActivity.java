/*
 * Lists the signed-in user's rentals in pages of 10, with a header, pull-to-refresh and a
 * load-more footer, and opens a detail screen for a tapped row. Pages are fetched over the ClsBus
 * event bus: cargarRentas posts an ObtenerRentasCall carrying filtro, and LeerPropiedadesCompleted
 * appends the rows from the ObtenerRentasEnd reply, so the activity stays registered from onCreate
 * to onDestroy. The filter is replaced when a FiltroRentaEnd event arrives, and it is saved as
 * JSON in the Yipsy preferences both then and at start. onResume merges an edited reservation that
 * another screen leaves as JSON in ClsRenta.reservaEditada.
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Adapters.RentaAdapter;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Fragments.FiltroRentaFragment;
import mx.com.beltalio.yipsyandroid.Models.FiltroRentas;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;
import mx.com.beltalio.yipsyandroid.Providers.ClsRenta;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RentasActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Adapter rows start at list position 1 because inicializar adds a header view at position 0.
     */
    @Bind(R.id.lstRentas)
    ListView lstRentas;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rows shown by adapter. onRefresh clears it and filtroCompleted replaces it, and its size
     * drives the end-of-results check in cargarRentas.
     */
    private ArrayList<Reservacion> rentas;
    RentaAdapter adapter;

    /**
     * Criteria and page sent with each request. pagina goes up on load more, back to 0 on refresh
     * or a new filter, and down by one after a failed later page.
     */
    FiltroRentas filtro;

    /**
     * Progress dialog opened by every cargarRentas call. It is closed by the reply handler or,
     * when no request is sent, by cargarRentas itself.
     */
    private ProgressDialog dialog;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentas);
        // Must run before inicializarDrawer and inicializar, which use toolbar, lstRentas and
        // swipeRefreshLayout.
        ButterKnife.bind(this);

        // Registers the provider only when ClsProvider reports it is not yet registered.
        if (!ClsProvider.isRegistrado()) {
            ClsProvider.Registrar(this);
        }

        inicializarDrawer();

        // Registered until onDestroy, so a page that arrives while the screen is paused is not
        // lost.
        ClsBus.getInstance().register(this);
        inicializar();
    }

    @Override
    public void onResume(){
        super.onResume();

        // Runs only when ClsRenta.reservaEditada holds text; it is parsed as one Reservacion and
        // matched against the loaded rows.
        if (ClsRenta.reservaEditada != "" && !ClsRenta.reservaEditada.isEmpty()) {
            Gson gson = new Gson();
            Reservacion r = gson.fromJson(ClsRenta.reservaEditada, Reservacion.class);

            for (int i = 0; i < rentas.size(); i++) {

                // A reservation with a nonzero id is matched by idReservacion and gets its review
                // and status copied, plus the property rating when a review exists. One with id 0
                // is matched by idHolder and gets status and approval. Example: r with id 0 and
                // idHolder 7 updates the row whose idHolder is 7.
                if (r.getIdReservacion() != 0) {
                    if (rentas.get(i).getIdReservacion() == r.getIdReservacion()) {
                        rentas.get(i).setResenaPropiedad(r.getResenaPropiedad());

                        if (r.getResenaPropiedad() != null)
                            rentas.get(i).getPropiedad().setCalificacion(r.getResenaPropiedad().getCalificacionPropiedad());

                        rentas.get(i).setEstatus(r.getEstatus());
                        adapter.notifyDataSetChanged();

                        // Only the first matching row is updated.
                        break;
                    }
                } else {
                    if (rentas.get(i).getIdHolder() == r.getIdHolder()) {
                        rentas.get(i).setEstatus(r.getEstatus());
                        rentas.get(i).setAprobado(r.isAprobado());
                        adapter.notifyDataSetChanged();

                        break;
                    }
                }
            }

            // Cleared so the same edit is not merged again on the next resume.
            ClsRenta.reservaEditada = "";
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        ClsBus.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Shows the filter fragment in lytFragment. The first time, it is added with back-stack
        // name and tag tagFiltro; later, the fragment already found by that tag is used in a
        // replace.
        if (id == R.id.btnFiltro) {
            Fragment fr = new FiltroRentaFragment();

            FragmentManager fm = getFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            if (getFragmentManager().findFragmentByTag("tagFiltro") == null) {
                fragmentTransaction.addToBackStack("tagFiltro");
                fragmentTransaction.add(R.id.lytFragment, fr, "tagFiltro");
            } else {
                fragmentTransaction.replace(R.id.lytFragment, getFragmentManager().findFragmentByTag("tagFiltro"), "tagFiltro");
            }

            fragmentTransaction.commit();

            return true;
        } else {
            // Every other item, including the toolbar's up arrow, closes the screen.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Empties the rows before loading, so cargarRentas sees size 0, which passes its 0 % 10
        // check, and restarts from page 0.
        rentas.clear();
        adapter.notifyDataSetChanged();
        filtro.setPagina(0);

        cargarRentas();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its font handling applies to this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Cleared first so only the filter menu is shown.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_filtro_rentas, menu);
        return true;
    }

    public void inicializar() {
        // Needs the views bound by ButterKnife.bind. The list and adapter made here are the ones
        // onResume and the handlers use until filtroCompleted replaces them.
        rentas = new ArrayList<Reservacion>();
        adapter = new RentaAdapter(this, R.layout.row_renta, rentas);
        lstRentas.setAdapter(adapter);

        filtro = new FiltroRentas();
        // The first load shows pending, paid and cancelled rentals for the user returned by
        // ClsLogin.verificarSesion.
        filtro.setPendientes(true);
        filtro.setPagadas(true);
        filtro.setCanceladas(true);

        // The page size must stay equal to the 10 in the end-of-results check in cargarRentas.
        filtro.setCantidad(10);
        filtro.setPagina(0);

        filtro.setIdUsuario(ClsLogin.verificarSesion(this).getIdUsuario());

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        // Keeps a JSON copy of the starting filter under FiltroRentas; commit writes it
        // synchronously.
        prefsEditor.putString("FiltroRentas", gson.toJson(filtro));
        prefsEditor.commit();

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = inflater.inflate(R.layout.header_rentas, null, false);
        // The header becomes list position 0, which lstCiudadesOnItemClick skips.
        lstRentas.addHeaderView(header);

        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");

        TextView lblTituloRentas = (TextView) header.findViewById(R.id.lblTituloRentas);
        lblTituloRentas.setTypeface(typeBold);

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.footer_lista, null,false);
        // The footer holds the load-more button and sits after the last row, so a click on it
        // arrives as position rentas.size() + 1.
        lstRentas.addFooterView(footerView);

        View btnCargar = footerView.findViewById(R.id.btnCargar);
        btnCargar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cargar mas rentas
                filtro.setPagina(filtro.getPagina() + 1);
                // The page is raised before the request, so the reply handler can step it back if
                // that page fails.
                cargarRentas();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);

        cargarRentas();

        // Stops any refresh spinner that was already showing at start.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void cargarRentas() {
        // Shown before the check so both branches have a dialog to close. In the request branch it
        // stays open until LeerPropiedadesCompleted dismisses it.
        dialog = ProgressDialog.show(this, "Obteniendo rentas...", "Rentas", true);

        try{
            // Una pagina incompleta indica que ya no hay mas rentas
            if (rentas.size() % 10 == 0) {
                // The swipe spinner is stopped at once, leaving the progress dialog as the only
                // indicator while a page loads.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // Example: after two full pages rentas holds 20 rows, 20 % 10 == 0, so the next
                // page is requested. After a short page of 7 it holds 17, and the else branch
                // shows the message without a request. When the last page is exactly full, one
                // more request is still sent.
                ClsBus.getInstance().post(new ClsEventos.ObtenerRentasCall(filtro));
            } else {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                PresentarMensaje("No encontramos mas rentas que coincidan con el filtro.", "Rentas");
                dialog.dismiss();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Shows a modal alert with a title, a message and an OK button that closes it.
     */
    private void PresentarMensaje(String mensaje, String titulo) {
        AlertDialog alertDialog = new AlertDialog.Builder(RentasActivity.this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.show();

        // Looked up after show(), once the dialog's content exists, to enlarge the message text to
        // 25.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(25);
    }

    private void inicializarDrawer() {
        // Uses the toolbar as the action bar with no title and a custom back arrow. Its up click
        // reaches onOptionsItemSelected, which finishes the activity.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_android);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @OnItemClick(R.id.lstRentas)
    public void lstCiudadesOnItemClick(int position) {

        // Position 0 is the header row and the one after the last row the footer, so they open
        // nothing. Position n maps to rentas index n - 1.
        if (position > 0 && position <= rentas.size()) {

            Gson gson = new Gson();
            Intent intent = new Intent(this, DetalleRentaActivity.class);
            intent.putExtra("Reservacion", gson.toJson(rentas.get(position - 1)));
            // The detail screen gets the tapped reservation as JSON under Reservacion, with Tipo
            // set to 1.
            intent.putExtra("Tipo", "1");

            startActivity(intent);
        }

    }

    /**
     * Handles a page reply. The dialog is closed first, and on success the rows are appended to
     * the current list. The empty-result message appears only if the list is still empty
     * afterwards, as with an empty first page.
     */
    @Subscribe
    public void LeerPropiedadesCompleted(ClsEventos.ObtenerRentasEnd end) {
        dialog.dismiss();

        if (end.isSuccess()) {
            rentas.addAll(end.getReservaciones());
            adapter.notifyDataSetChanged();

            if (rentas.size() == 0) {
                PresentarMensaje("No hay rentas que coincidan con el filtro.", "Rentas");
            }
        } else{
            // A later page that failed is asked for again by the next load more.
            if (filtro.getPagina() > 0) filtro.setPagina(filtro.getPagina() - 1);
            // Network failures and other Retrofit failures show different messages.
            if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error");
                dialog.dismiss();
            }
        }
    }

    /**
     * A new filter replaces the old one with its page reset to 0 and 10 per page. It gets a fresh
     * empty list and adapter so earlier rows disappear, and is saved to the preferences like the
     * starting filter. Then its first page is loaded, since the empty list passes the page-size
     * check in cargarRentas.
     */
    @Subscribe
    public void filtroCompleted(ClsEventos.FiltroRentaEnd end) {
        filtro = end.getFiltro();
        filtro.setPagina(0);
        filtro.setCantidad(10);

        rentas = new ArrayList<Reservacion>();

        adapter = new RentaAdapter(this, R.layout.row_renta, rentas);
        // Header and footer stay because they belong to lstRentas, not to the adapter.
        lstRentas.setAdapter(adapter);

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        prefsEditor.putString("FiltroRentas", gson.toJson(filtro));
        prefsEditor.commit();

        cargarRentas();
    }
}
