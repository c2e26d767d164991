package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Adapters.PropiedadAdapter;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Fragments.FiltroFragment;
import mx.com.beltalio.yipsyandroid.Models.Filtro;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;
import mx.com.beltalio.yipsyandroid.Models.Usuario;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Resultados de la búsqueda guardada en "Filtro". El filtro de la barra la vuelve a cargar.
 */
public class PropiedadesActivity extends AppCompatActivity {

    Toolbar toolbar;
    ListView lstPropiedades;
    private PropiedadAdapter adapter;
    private ArrayList<Propiedad> propiedades = new ArrayList<>();
    private ProgressDialog dialog;
    private Filtro filtro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propiedades);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        lstPropiedades = (ListView) findViewById(R.id.lstPropiedades);

        if (!ClsProvider.isRegistrado()) {
            ClsProvider.Registrar(this);
        }

        toolbar.setNavigationIcon(R.drawable.back_android);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // El botón de favorito de cada renglón toma la rama de esta pantalla.
        ClsFavorito.accionBotonFavorito = 1;
        adapter = new PropiedadAdapter(this, R.layout.row_propiedad, propiedades);
        lstPropiedades.setAdapter(adapter);
        lstPropiedades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PropiedadesActivity.this, DetallePropiedadActivity.class);
                intent.putExtra("Propiedad", new Gson().toJson(propiedades.get(position)));
                startActivity(intent);
            }
        });

        SharedPreferences prefs = getSharedPreferences("Yipsy", MODE_PRIVATE);
        filtro = new Gson().fromJson(prefs.getString("Filtro", null), Filtro.class);
        cargarPropiedades();
    }

    @Override
    public void onResume() {
        super.onResume();
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filtro_rentas, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btnFiltro) {
            new FiltroFragment().show(getFragmentManager(), "Filtro");
        } else {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getFragmentManager().findFragmentByTag("tagAcceso");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void cargarPropiedades() {
        dialog = ProgressDialog.show(this, "Búsqueda", "Obteniendo propiedades...", true);
        // Con sesión el servidor marca las propiedades favoritas del usuario.
        Usuario usuario = ClsLogin.verificarSesion(this);
        filtro.setIdUsuario(usuario != null ? usuario.getIdUsuario() : 0);
        ClsBus.getInstance().post(new ClsEventos.ObtenerPropiedadesCall(filtro));
    }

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
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(25);
    }

    @Subscribe
    public void obtenerPropiedadesCompleted(ClsEventos.ObtenerPropiedadesEnd e) {
        dialog.dismiss();
        if (e.isSuccess()) {
            propiedades.clear();
            propiedades.addAll(e.getPropiedades());
            adapter.notifyDataSetChanged();
            if (propiedades.isEmpty()) {
                PresentarMensaje("No encontramos propiedades con estos filtros.", "Búsqueda");
            }
        } else if (e.getError().getKind() == RetrofitError.Kind.NETWORK) {
            PresentarMensaje("No hay internet.", "Error");
        } else {
            PresentarMensaje("Ha ocurrido un error.", "Error");
        }
    }

    @Subscribe
    public void filtroCompleted(ClsEventos.FiltroPropiedadEnd e) {
        // El filtro nuevo se guarda para que FiltroFragment lo muestre la próxima vez.
        filtro = e.getFiltro();
        getSharedPreferences("Yipsy", MODE_PRIVATE).edit().putString("Filtro", new Gson().toJson(filtro)).commit();
        cargarPropiedades();
    }

    @Subscribe
    public void loginCompleted(ClsEventos.LoginEnd e) {
        ClsFavorito.inicioSesion = true;
        getFragmentManager().popBackStack();
        cargarPropiedades();
    }
}
