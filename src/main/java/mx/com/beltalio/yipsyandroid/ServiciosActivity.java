/*
 * Shows a list of services that arrives as JSON in the launching intent. onCreate sets the layout,
 * binds the views, and turns the toolbar into an action bar with a back indicator. It then parses
 * the intent extra into a list and hands it to an adapter, shown beneath a styled header.
 */
package mx.com.beltalio.yipsyandroid;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Adapters.ServicioAdapter;
import mx.com.beltalio.yipsyandroid.Models.Servicio;

public class ServiciosActivity extends AppCompatActivity {

    @Bind(R.id.lstServicios) ListView lstServicios;

    ServicioAdapter servicioAdapter;
    private ArrayList<Servicio> servicios;

    @Bind(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicios);

        // Must run after setContentView and before both helpers, because they use the bound
        // toolbar and list fields.
        ButterKnife.bind(this);

        inicializarDrawer();
        inicializar();
    }

    public void inicializar()
    {
        Gson gson = new Gson();
        Bundle bundle = getIntent().getExtras();

        // With no extras, the adapter still gets an empty list rather than null.
        if(bundle == null){
            servicios = new ArrayList<Servicio>();
        }
        else{
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Servicio objects rather than generic maps.
            servicios = gson.fromJson(bundle.getString("Servicios"), new TypeToken<ArrayList<Servicio>>() {}.getType());
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.header_servicios, null, false);
        // The header is added before setAdapter, which older ListView versions require.
        lstServicios.addHeaderView(v);

        // The bold font is read from assets and applied only to the header's title label.
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Bold.ttf");
        TextView lblTituloServicios = (TextView) v.findViewById(R.id.lblTituloServicios);
        lblTituloServicios.setTypeface(typeBold);

        servicioAdapter = new ServicioAdapter(this, R.layout.row_servicio, servicios);
        lstServicios.setAdapter(servicioAdapter);
        servicioAdapter.notifyDataSetChanged();
    }

    private void inicializarDrawer()
    {
        setSupportActionBar(toolbar);
        // Clearing the title hides the default activity label on the toolbar.
        getSupportActionBar().setTitle(null);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_android);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
