package mx.com.beltalio.yipsyandroid;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Fragments.AccesoFragment;
import mx.com.beltalio.yipsyandroid.Fragments.BiografiaFragment;
import mx.com.beltalio.yipsyandroid.Fragments.FotoFragment;
import mx.com.beltalio.yipsyandroid.Models.Favorito;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;
import mx.com.beltalio.yipsyandroid.Models.Servicio;
import mx.com.beltalio.yipsyandroid.Models.ServiciosPropiedad;
import mx.com.beltalio.yipsyandroid.Models.Usuario;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Detalle de la propiedad que llega como JSON en "Propiedad": fotos, anfitrión, servicios,
 * reseñas, favorito y solicitud de reserva.
 */
public class DetallePropiedadActivity extends AppCompatActivity {

    private Propiedad propiedad;
    private ImageButton btnFavorito;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_propiedad);

        if (!ClsProvider.isRegistrado()) {
            ClsProvider.Registrar(this);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_android);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        propiedad = new Gson().fromJson(getIntent().getStringExtra("Propiedad"), Propiedad.class);

        ((TextView) findViewById(R.id.txtDescripcion)).setText(propiedad.getNombreAnuncio());
        ((TextView) findViewById(R.id.txtTipo)).setText(propiedad.getTipoHabitacion().getNombre().toUpperCase());
        ((TextView) findViewById(R.id.txtPrecio)).setText("$" + String.valueOf(propiedad.getPrecio()) + " MXN");
        ((TextView) findViewById(R.id.txtResumen)).setText(propiedad.getResumenAnuncio());
        ((TextView) findViewById(R.id.txtDetalles)).setText(propiedad.getCapacidad() + " huéspedes, "
                + propiedad.getCantidadCama() + " camas, " + propiedad.getCantidadBano() + " baños");
        ((Button) findViewById(R.id.btnAnfitrion)).setText("Anfitrión: " + propiedad.getUsuario().getNombre());
        ((Button) findViewById(R.id.btnResenas)).setText("Reseñas (" + propiedad.getResenaPropiedad().size() + ")");

        ImageView imgPropiedad = (ImageView) findViewById(R.id.imgPropiedad);
        if (propiedad.getImagenes().size() > 0) {
            Picasso.with(this).load("http://rentals.example/" + propiedad.getImagenes().get(0).getImagen()).fit().centerCrop().into(imgPropiedad);
        }

        btnFavorito = (ImageButton) findViewById(R.id.btnFavorito);
        mostrarFavorito();

        Usuario usuario = ClsLogin.verificarSesion(this);
        if (usuario != null) {
            ClsBus.getInstance().post(new ClsEventos.VerificarFavoritoCall(usuario.getIdUsuario(), propiedad.getIdPropiedad()));
        }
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
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getFragmentManager().findFragmentByTag("tagAcceso");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void mostrarFavorito() {
        btnFavorito.setImageResource(propiedad.isFavorito() ? R.drawable.new_wish_list : R.drawable.wish_list);
    }

    /**
     * Sin sesión se abre el acceso, igual que en la lista de propiedades.
     */
    private void mostrarAcceso() {
        ClsLogin.accionLogin = 0;
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.slide_up_fragment, R.animator.slide_up_fragment, R.animator.slide_down_fragment, R.animator.slide_down_fragment);
        if (fm.findFragmentByTag("tagAcceso") == null) {
            fragmentTransaction.addToBackStack("tagAcceso");
            fragmentTransaction.add(R.id.lytFragment, new AccesoFragment(), "tagAcceso");
        } else {
            fragmentTransaction.replace(R.id.lytFragment, fm.findFragmentByTag("tagAcceso"), "tagAcceso");
        }
        fragmentTransaction.commit();
    }

    public void imgPropiedadClick(View view) {
        FotoFragment fragment = new FotoFragment();
        Bundle args = new Bundle();
        args.putString("Fotos", new Gson().toJson(propiedad.getImagenes()));
        args.putInt("Posicion", 0);
        fragment.setArguments(args);
        fragment.show(getFragmentManager(), "Fotos");
    }

    public void btnAnfitrionClick(View view) {
        BiografiaFragment fragment = new BiografiaFragment();
        Bundle args = new Bundle();
        args.putString("biografia", propiedad.getUsuario().getDescripcionPersonal());
        args.putString("imagen", propiedad.getUsuario().getFoto());
        fragment.setArguments(args);
        fragment.show(getFragmentManager(), "Biografia");
    }

    public void btnServiciosClick(View view) {
        ServiciosPropiedad sp = propiedad.getServiciosPropiedad();
        ArrayList<Servicio> servicios = new ArrayList<>();
        agregar(servicios, sp.isTvCable(), "Tv por Cable");
        agregar(servicios, sp.isTvSatelite(), "Tv Satelital");
        agregar(servicios, sp.isAireAcondicionado(), "Aire Acondicionado");
        agregar(servicios, sp.isAireCalefaccion(), "Calefacci\u00f3n");
        agregar(servicios, sp.isCocina(), "Cocina");
        agregar(servicios, sp.isCochera(), "Cochera");
        agregar(servicios, sp.isJacuzzi(), "Jacuzzi");
        agregar(servicios, sp.isLavadora(), "Lavadora");
        agregar(servicios, sp.isPiscina(), "Piscina");
        agregar(servicios, sp.isSecadora(), "Secadora");
        agregar(servicios, sp.isDesayuno(), "Desayuno");
        agregar(servicios, sp.isGimnasio(), "Gimnasio");
        agregar(servicios, sp.isEdificioElevador(), "Elevador");
        agregar(servicios, sp.isChimenea(), "Chimenea");
        agregar(servicios, sp.isTimbreInterfon(), "Interf\u00f3n");
        agregar(servicios, sp.isPortero(), "Portero");
        agregar(servicios, sp.isGanchos(), "Ganchos");
        agregar(servicios, sp.isPlancha(), "Plancha");
        agregar(servicios, sp.isMascotas(), "Mascotas");
        agregar(servicios, sp.isAccesoDiscapacitados(), "Acceso para Discapacitados");
        agregar(servicios, sp.isAdecuadoNinos(), "Adecuado para Ni\u00f1os");
        agregar(servicios, sp.isAdecuadoBebes(), "Adecuado para Bebes");
        agregar(servicios, sp.isFumar(), "Fumar");
        agregar(servicios, sp.isFiestas(), "Fiestas");
        agregar(servicios, sp.isWifi(), "Wi-Fi");
        agregar(servicios, sp.isDetectorHumo(), "Detector de Humo");
        agregar(servicios, sp.isDetectorCO(), "Detector de CO");
        agregar(servicios, sp.isBotiquin(), "Botiqu\u00edn");
        agregar(servicios, sp.isExtintor(), "Extintor");

        Intent intent = new Intent(this, ServiciosActivity.class);
        intent.putExtra("Servicios", new Gson().toJson(servicios));
        startActivity(intent);
    }

    private void agregar(ArrayList<Servicio> servicios, boolean tiene, String descripcion) {
        if (tiene) {
            Servicio servicio = new Servicio();
            servicio.setDescripcion(descripcion);
            servicios.add(servicio);
        }
    }

    public void btnResenasClick(View view) {
        Intent intent = new Intent(this, ResenasActivity.class);
        intent.putExtra("Resenas", new Gson().toJson(propiedad.getResenaPropiedad()));
        intent.putExtra("Calificacion", String.valueOf(propiedad.getCalificacion()));
        startActivity(intent);
    }

    public void btnReservarClick(View view) {
        if (ClsLogin.verificarSesion(this) != null) {
            Intent intent = new Intent(this, SolicitarReservaActivity.class);
            intent.putExtra("Propiedad", new Gson().toJson(propiedad));
            startActivity(intent);
        } else {
            mostrarAcceso();
        }
    }

    public void btnFavoritoClick(View view) {
        Usuario usuario = ClsLogin.verificarSesion(this);
        if (usuario == null) {
            mostrarAcceso();
        } else if (propiedad.isFavorito()) {
            ClsBus.getInstance().post(new ClsEventos.EliminarFavoritoCall(usuario.getIdUsuario(), propiedad.getIdPropiedad()));
        } else {
            Favorito favorito = new Favorito();
            favorito.setIdPropiedad(propiedad.getIdPropiedad());
            favorito.setIdUsuario(usuario.getIdUsuario());
            ClsBus.getInstance().post(new ClsEventos.InsertarFavoritoCall(favorito));
        }
    }

    @Subscribe
    public void verificarFavoritoCompleted(ClsEventos.VerificarFavoritoEnd e) {
        if (e.isSuccess()) {
            propiedad.setFavorito(e.getFavorito() != null);
            mostrarFavorito();
        }
    }

    @Subscribe
    public void insertarFavoritoCompleted(ClsEventos.InsertarFavoritoEnd e) {
        if (e.isSuccess()) {
            propiedad.setFavorito(true);
            ClsFavorito.id = 0;
            mostrarFavorito();
        }
    }

    @Subscribe
    public void eliminarFavoritoCompleted(ClsEventos.EliminarFavoritoEnd e) {
        if (e.isSuccess()) {
            propiedad.setFavorito(false);
            // La lista de favoritos quita este renglón al volver.
            ClsFavorito.id = propiedad.getIdPropiedad();
            mostrarFavorito();
        }
    }

    @Subscribe
    public void loginCompleted(ClsEventos.LoginEnd e) {
        ClsFavorito.inicioSesion = true;
        getFragmentManager().popBackStack();
        ClsBus.getInstance().post(new ClsEventos.VerificarFavoritoCall(ClsLogin.verificarSesion(this).getIdUsuario(), propiedad.getIdPropiedad()));
    }
}
