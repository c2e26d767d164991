/*
 * Shows the signed-in user's reservations as a paged list with pull-to-refresh, a header and a
 * "load more" footer. onCreate binds the views, sets up the toolbar, registers with the event bus
 * and then calls inicializar, which builds the list, saves a default filter and asks for the first
 * page. Each load posts ObtenerReservasCall with the current filter; the ObtenerReservasEnd reply
 * is handled in LeerPropiedadesCompleted, which appends the rows. A FiltroRentaEnd event restarts
 * the list with a new filter, and ResenaPropiedadEnd updates one row's review. onResume applies a
 * reservation edited elsewhere, which ClsRenta.reservaEditada passes in as JSON.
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

import mx.com.beltalio.yipsyandroid.Adapters.ReservaAdapter;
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

public class ReservasActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * This is the adapter's backing list, so each change to it is followed by
     * notifyDataSetChanged. filtroCompleted replaces it, together with the adapter.
     */
    private ArrayList<Reservacion> reservas;
    ReservaAdapter adapter;
    /**
     * Each cargarReservas call opens this dialog. The no-more-rows branch closes it, or else
     * LeerPropiedadesCompleted does.
     */
    private ProgressDialog dialog;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.lstReservas) ListView lstReservas;
    /**
     * The current query: status flags, page size and zero-based page. The footer button raises
     * pagina by one; refresh and a new filter reset it to 0.
     */
    FiltroRentas filtro ;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservas);
        // Binding must come first, because inicializarDrawer and inicializar both use the bound
        // toolbar, list and refresh layout.
        ButterKnife.bind(this);

        if (!ClsProvider.isRegistrado())
        {
            // Registers only when ClsProvider reports that it is not yet registered.
            ClsProvider.Registrar(this);
        }

        inicializarDrawer();

        // Registered until onDestroy, so a page that arrives while the screen is paused is not
        // lost.
        ClsBus.getInstance().register(this);
        // Runs after register so that the reply to the first load, which inicializar starts,
        // reaches this activity.
        inicializar();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A non-empty value is applied once and cleared at the end of this block, so a later
        // resume does not apply it again.
        if (ClsRenta.reservaEditada != "" && !ClsRenta.reservaEditada.isEmpty())
        {
            Gson gson = new Gson();
            Reservacion r = gson.fromJson(ClsRenta.reservaEditada, Reservacion.class);

            for (int i = 0; i < reservas.size() ; i++)
            {
                // With a nonzero idReservacion, the row is matched by id and gets the review,
                // rating and status. With id 0, the match falls back to idHolder and only the
                // status is copied. For example, id 0 with idHolder 7 updates the row whose
                // idHolder is 7.
                if (r.getIdReservacion() != 0) {
                    if (reservas.get(i).getIdReservacion() == r.getIdReservacion()) {
                        reservas.get(i).setResenaPropiedad(r.getResenaPropiedad());

                        // The property rating is copied only when the edit carries a review.
                        if (r.getResenaPropiedad() != null)
                        {
                            reservas.get(i).getPropiedad().setCalificacion(r.getResenaPropiedad().getCalificacionPropiedad());
                        }

                        reservas.get(i).setEstatus(r.getEstatus());
                        adapter.notifyDataSetChanged();

                        // Only the first matching row is updated.
                        break;
                    }
                }
                else
                {
                    if (reservas.get(i).getIdHolder() == r.getIdHolder())
                    {
                        reservas.get(i).setEstatus(r.getEstatus());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            ClsRenta.reservaEditada = "";
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        ClsBus.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.btnFiltro) {


            Fragment fr = new FiltroRentaFragment();
            FragmentManager fm = getFragmentManager();

            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // On the first press, the filter fragment is added under "tagFiltro" with a back-stack
            // entry, so Back removes it. If it is already present, the existing instance is passed
            // to replace instead of creating a new one.
            if (getFragmentManager().findFragmentByTag("tagFiltro") == null)
            {
                fragmentTransaction.addToBackStack("tagFiltro");
                fragmentTransaction.add(R.id.lytFragment, fr, "tagFiltro");
            }
            else
            {
                fragmentTransaction.replace(R.id.lytFragment, this.getFragmentManager().findFragmentByTag("tagFiltro"), "tagFiltro");
            }

            fragmentTransaction.commit();

            return true;
        }
        else
        {
            // Any other item, including the up arrow from inicializarDrawer, closes the screen.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        reservas.clear();
        adapter.notifyDataSetChanged();
        // The list is empty and the page is 0, so the remainder check in cargarReservas passes and
        // page 0 is requested again.
        filtro.setPagina(0);
        cargarReservas();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so that its font handling applies to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clears the menu before inflating, so it holds only the filter menu's items.
        menu.clear();

        getMenuInflater().inflate(R.menu.menu_filtro_rentas, menu);
        return true;
    }

    public void inicializar()
    {
        reservas = new ArrayList<Reservacion>();
        adapter = new ReservaAdapter(this, R.layout.row_renta, reservas);
        lstReservas.setAdapter(adapter);

        filtro = new FiltroRentas();
        filtro.setPendientes(true);
        filtro.setPagadas(true);
        filtro.setCanceladas(true);
        // The page size must match the 10 in cargarReservas' remainder check; otherwise a full
        // page would look like the last one.
        filtro.setCantidad(10);
        filtro.setPagina(0);
        filtro.setIdUsuario(ClsLogin.verificarSesion(this).getIdUsuario());

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        // The filter is stored as JSON under "FiltroRentas" in the "Yipsy" preferences.
        // filtroCompleted rewrites it whenever the filter changes.
        prefsEditor.putString("FiltroRentas", gson.toJson(filtro));
        prefsEditor.commit();

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View header = inflater.inflate(R.layout.header_reservas, null, false);

        // The header becomes list position 0, which shifts every reservation's position by one.
        lstReservas.addHeaderView(header);

        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");

        TextView lblTituloReservas = (TextView)header.findViewById(R.id.lblTituloReservas);
        lblTituloReservas.setTypeface(typeBold);

        LayoutInflater inflaterf = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View footerView = inflaterf.inflate(R.layout.footer_lista, null, false);

        lstReservas.addFooterView(footerView);

        View btnCargar = footerView.findViewById(R.id.btnCargar);

        btnCargar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the next page. cargarReservas refuses if the last page was short.
                filtro.setPagina(filtro.getPagina() + 1);
                cargarReservas();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);

        cargarReservas();

        // Stops any refresh spinner that is still showing once the first load has been sent.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void cargarReservas()
    {
        // The dialog opens before the branch. The else branch closes it here, and the posting
        // branch leaves it for LeerPropiedadesCompleted.
        dialog = ProgressDialog.show(this, "Reservas", "Obteniendo reservas...", true);

        try
        {
            // A page that came back incomplete means there is nothing more to load
            if (reservas.size() % 10 == 0)
            {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                // For example, 10 rows gives 10 % 10 == 0, so the next page is requested. If that
                // page brings 4 rows, the size is 14, and the next tap shows the no-more message
                // instead.
                ClsBus.getInstance().post(new ClsEventos.ObtenerReservasCall(filtro));
            }
            else
            {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                PresentarMensaje("No encontramos mas reservas que coincidan con el filtro.", "Rentas");

                dialog.dismiss();
            }
        } catch (Exception ex){
        }
    }

    private void PresentarMensaje(String mensaje, String titulo)
    {
        // Shows a one-button alert with the given title and message; OK just closes it.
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

        ((TextView)alertDialog.findViewById(android.R.id.message)).setTextSize(25);
    }

    private void inicializarDrawer()
    {


        // The toolbar becomes the action bar with no title and a custom up arrow. Pressing it
        // reaches onOptionsItemSelected, which closes the screen.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_android);

        getSupportActionBar().setHomeButtonEnabled(true);


    }

    @OnItemClick(R.id.lstReservas)
    public void lstCiudadesOnItemClick(int position)
    {
        // Position 0 is the header and the position after the last row the footer, so both are
        // ignored and position - 1 indexes reservas.
        if (position > 0 && position <= reservas.size())
        {
            Gson gson = new Gson();

            // Position 1 maps to reservas.get(0). The reservation goes to DetalleRentaActivity as
            // JSON, with Tipo "2".
            Intent intent = new Intent(this, DetalleRentaActivity.class);
            intent.putExtra("Reservacion", gson.toJson(reservas.get(position - 1)));
            intent.putExtra("Tipo", "2");

            startActivity(intent);
        }
    }

    @Subscribe
    public void LeerPropiedadesCompleted(final ClsEventos.ObtenerReservasEnd end)
    {
        // The reply closes the dialog opened by cargarReservas, whether the load succeeded or not.
        dialog.dismiss();

        if (end.isSuccess())
        {
            // Appends the page, so earlier pages stay on screen.
            reservas.addAll(end.getReservaciones());
            adapter.notifyDataSetChanged();

            // A size of 0 after appending means the filter matched nothing at all.
            if (reservas.size() == 0) {
                PresentarMensaje("No hay reservas que coincidan con el filtro.", "Reservas");
            }
        }
        else
        {
            // A later page that failed is asked for again by the next load more.
            if (filtro.getPagina() > 0) filtro.setPagina(filtro.getPagina() - 1);
            // Network failures get their own message; every other error kind gets a generic one.
            if (end.getError().getKind() == RetrofitError.Kind.NETWORK)
            {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            }
            else {
                PresentarMensaje("Ha ocurrido un error.", "Error");
                dialog.dismiss();
            }
        }
    }

    @Subscribe
    public void filtroCompleted(final ClsEventos.FiltroRentaEnd end)
    {
        // Takes the new filter but forces page 0 and size 10, which keeps the paging rules of
        // cargarReservas.
        filtro = end.getFiltro();
        filtro.setPagina(0);
        filtro.setCantidad(10);

        // A fresh list starts at size 0, so the load below passes the remainder check.
        reservas = new ArrayList<Reservacion>();
        adapter = new ReservaAdapter(this, R.layout.row_renta, reservas);
        lstReservas.setAdapter(adapter);

        Gson gson = new Gson();
        SharedPreferences prefs = getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        prefsEditor.putString("FiltroRentas", gson.toJson(filtro));
        prefsEditor.commit();

        cargarReservas();
    }

    @Subscribe
    public void ResenaCompleted(final ClsEventos.ResenaPropiedadEnd end)
    {
        // Finds the first row with the review's idReservacion, then sets its review and the
        // property rating.
        for (int i = 0; i < reservas.size() ; i++)
        {
            if (reservas.get(i).getIdReservacion() == end.getResenaPropiedad().getIdReservacion())
            {
                reservas.get(i).setResenaPropiedad(end.getResenaPropiedad());
                reservas.get(i).getPropiedad().setCalificacion(end.getResenaPropiedad().getCalificacionPropiedad());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
