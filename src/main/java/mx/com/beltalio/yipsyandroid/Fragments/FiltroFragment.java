/*
 * Dialog where the user picks a state and municipality, a price range, a guest count and three
 * class checkboxes, then sends the result as a Filtro on the event bus. onStart calls inicializar,
 * which shows a progress dialog, wires the price seek bars and posts ObtenerEstadosCall. The reply
 * reaches LeerCiudadesCompleted only while the fragment is registered, between onResume and
 * onPause. That method fills the state spinner and restores any Filtro saved as JSON in the
 * "Yipsy" preferences. Picking a state rebuilds the municipality list. Each price field and its
 * seek bar update each other. Saving posts FiltroPropiedadEnd and dismisses the dialog.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.Estado;
import mx.com.beltalio.yipsyandroid.Models.Filtro;
import mx.com.beltalio.yipsyandroid.Models.Municipio;
import mx.com.beltalio.yipsyandroid.R;

import retrofit.RetrofitError;

public class FiltroFragment extends DialogFragment {

    //region DEFINICION DE VARIABLES
    @Bind(R.id.spinEstados) Spinner spinEstados;
    @Bind(R.id.spinMunicipios) Spinner spinMunicipios;
    @Bind(R.id.txtPrecioMin) EditText txtPrecioMin;
    @Bind(R.id.txtPrecioMax) EditText txtPrecioMax;
    @Bind(R.id.seekPrecioMin) SeekBar seekPrecioMin;
    @Bind(R.id.seekPrecioMax) SeekBar seekPrecioMax;
    @Bind(R.id.lblHuespedes) TextView lblHuespedes;
    @Bind(R.id.checkA) CheckBox checkA;
    @Bind(R.id.checkB) CheckBox checkB;
    @Bind(R.id.checkC) CheckBox checkC;
    /**
     * Shown by inicializar and dismissed when the states reply arrives.
     */
    private ProgressDialog dialog;
    /**
     * Guest count. It starts at 0 unless a saved filter sets it; the plus and minus buttons keep
     * it between 1 and 6 once it is in range.
     */
    int capacidad;
    /**
     * Backing list of the state adapter, created in inicializar and refilled in place on each
     * reply.
     */
    private ArrayList<Estado> estados;
    ArrayAdapter adapterEstado;
    ArrayAdapter adapterMunicipio;
    /**
     * Set by inicializarFiltro; onItemSelected uses it to index estados when restoring the saved
     * municipality.
     */
    int posicionEstado;
    int posicionMunicipio;
    /**
     * Holds the filter loaded from preferences. btnEntrarClick replaces it with a new one.
     */
    Filtro filtro;
    boolean inicio;
    //endregion

    //region CREACION FRAGMENT
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filtro, container, false);
        // The window feature has to be requested before the dialog's content is set, which is why
        // this happens here while the view is created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so each time the dialog starts again the states are requested
        // anew and the seek bar listeners are reinstalled.
        inicializar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only until onPause, so a states reply posted while the fragment is
        // paused is not delivered here.
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }
    //endregion

    //region CARGA DE DATOS
    public void inicializar(){
        // Indeterminate and not cancelable; only LeerCiudadesCompleted dismisses it.
        dialog = ProgressDialog.show(getActivity(), "Obteniendo municipios...",
                "Municipios", true);
        estados = new ArrayList<Estado>();

        seekPrecioMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 leaves the text alone, so "$" on its own is not turned into
                // "$0". The setText call re-enters txtPrecioMinOnTextChanged, which parses the
                // same value back, so the progress does not change again.
                if (seekBar.getProgress() > 0) {
                    txtPrecioMin.setText("$" + String.valueOf(seekBar.getProgress()));
                }
                // Keeps the cursor after the last digit, whatever changed the progress.
                Selection.setSelection(txtPrecioMin.getText(), txtPrecioMin.getText().length());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekPrecioMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar.getProgress() > 0) {
                    txtPrecioMax.setText("$" + String.valueOf(seekBar.getProgress()));
                }
                Selection.setSelection(txtPrecioMax.getText(), txtPrecioMax.getText().length());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // While set, the first state selection also restores the saved municipality, if a filter
        // was saved. onItemSelected clears it after one use.
        inicio = true;
        // Posted after the listeners and inicio are set up, because the reply relies on both.
        cargarCiudades();
    }

    /**
     * Runs only after the state adapter has been filled. If the saved state id is in no loaded
     * state, a blank Estado is looked up in the adapter instead. Setting the seek bars' progress
     * fires their listeners, which write "$N" into the price fields.
     */
    public void inicializarFiltro(){
        SharedPreferences prefs = getActivity().getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        if (prefs.contains("Filtro")){
            String json = prefs.getString("Filtro", null);
            Gson gson = new Gson();
            filtro = gson.fromJson(json, Filtro.class);

            Estado estado = new Estado();

            // Linear search of the loaded states by id; the first match wins.
            for (int i = 0; i < estados.size(); i++){
                if (estados.get(i).getIdEstado() == filtro.getIdEstado()){
                    estado = estados.get(i);
                    break;
                }
            }

            // onItemSelected indexes estados by this stored position, not by the position it
            // receives, when it restores the municipality.
            posicionEstado = adapterEstado.getPosition(estado);
            spinEstados.setSelection(posicionEstado);

            capacidad = filtro.getHuespedes();
            lblHuespedes.setText(String.valueOf(capacidad));

            seekPrecioMin.setProgress(filtro.getMinimoPrecio());
            seekPrecioMax.setProgress(filtro.getMaximoPrecio());

            checkA.setChecked(filtro.isClaseA());
            checkB.setChecked(filtro.isClaseB());
            checkC.setChecked(filtro.isClaseC());
        }
    }

    public void cargarCiudades(){
        try
        {
            // Posts the request and returns at once; the states come back later as
            // ObtenerEstadosEnd in LeerCiudadesCompleted.
            ClsBus.getInstance().post(new ClsEventos.ObtenerEstadosCall());
        } catch (Exception ex) { }
    }

    private void PresentarMensaje(String mensaje, String titulo) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        // Setting Dialog Title
        alertDialog.setTitle(titulo);

        // Setting Dialog Message
        alertDialog.setMessage(mensaje);

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
        // The message view is looked up after show(), since the dialog builds its views when it is
        // first shown.
        TextView messageView = (TextView)alertDialog.findViewById(android.R.id.message);
        messageView.setTextSize(25);
    }
    //endregion

    //region EVENTOS
    @OnItemSelected(R.id.spinEstados)
    void onItemSelected(int position){
        // Reads the selected Estado instead of using position. Its municipalities become a new
        // adapter on every state change, so the municipality choice resets each time.
        Estado e = (Estado)spinEstados.getSelectedItem();
        adapterMunicipio = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, e.getMunicipio());
        spinMunicipios.setAdapter(adapterMunicipio);
        // The saved municipality is restored only on the first selection after inicializar. A
        // search that finds no matching id looks up a blank Municipio instead.
        if (inicio && filtro != null) {
            Municipio municipio = new Municipio();
            for (int i = 0; i < estados.get(posicionEstado).getMunicipio().size(); i++) {
                if (estados.get(posicionEstado).getMunicipio().get(i).getIdMunicipio() == filtro.getIdMunicipio()) {
                    municipio = estados.get(posicionEstado).getMunicipio().get(i);
                    break;
                }
            }
            posicionMunicipio = adapterMunicipio.getPosition(municipio);
            spinMunicipios.setSelection(posicionMunicipio);
            inicio = false;
        }
    }

    @OnTextChanged(R.id.txtPrecioMin)
    void txtPrecioMinOnTextChanged(CharSequence text){
        // The field must always start with "$". If it is removed the text is reset to "$", which
        // re-enters this method with "$" and sets the progress to 0.
        if (!text.toString().contains("$")){
            txtPrecioMin.setText("$");
            Selection.setSelection(txtPrecioMin.getText(), 1);
            return;
        }
        // The digits in the field become the progress, e.g. "$250" gives 250 and "$" alone gives
        // 0. SeekBar clamps the value to its max, and more digits than an int holds give the max.
        int valor = 0;
        String digitos = text.toString().replaceAll("[^0-9]", "");
        if (digitos.length() > 0) {
            valor = digitos.length() > 9 ? seekPrecioMin.getMax() : Integer.valueOf(digitos);
        }
        seekPrecioMin.setProgress(valor);
    }

    @OnTextChanged(R.id.txtPrecioMax)
    void txtPrecioMaxOnTextChanged(CharSequence text){
        // Follows the same rules as txtPrecioMinOnTextChanged but drives seekPrecioMax. For
        // example, "$1200" sets the progress to 1200, which SeekBar clamps to its max.
        if (!text.toString().contains("$")){
            txtPrecioMax.setText("$");
            Selection.setSelection(txtPrecioMax.getText(), 1);
            return;
        }
        int valor = 0;
        String digitos = text.toString().replaceAll("[^0-9]", "");
        if (digitos.length() > 0) {
            valor = digitos.length() > 9 ? seekPrecioMax.getMax() : Integer.valueOf(digitos);
        }
        seekPrecioMax.setProgress(valor);
    }

    @OnFocusChange(R.id.txtPrecioMin)
    void txtPrecioMinOnFocusChange(View v, boolean hasFocus){
        if (hasFocus){
            // Puts the cursor just after the leading "$" when the field gains focus.
            Selection.setSelection(txtPrecioMin.getText(), 1);
        }

    }

    @OnFocusChange(R.id.txtPrecioMax)
    void OnFocusChange(View v, boolean hasFocus){
        if (hasFocus){
            Selection.setSelection(txtPrecioMax.getText(), 1);
        }
    }

    @OnClick(R.id.btnGuardar)
    public void btnEntrarClick(View view){
        // Each save builds a fresh Filtro instead of editing the loaded one.
        filtro = new Filtro();
        Municipio municipio = (Municipio)spinMunicipios.getSelectedItem();
        Estado estado = (Estado)spinEstados.getSelectedItem();
        // With no state list loaded there is no municipality to search in.
        if (municipio == null) {
            PresentarMensaje("Selecciona un municipio.", "Error");
            return;
        }

        filtro.setIdMunicipio(municipio.getIdMunicipio());
        // The state id comes from the municipality, not from the selected Estado.
        filtro.setIdEstado(municipio.getIdEstado());

        // The prices stored are the seek bar values, not the typed text, so a typed amount above a
        // bar's max is saved as that max.
        filtro.setMinimoPrecio(seekPrecioMin.getProgress());
        filtro.setMaximoPrecio(seekPrecioMax.getProgress());
        filtro.setHuespedes(capacidad);

        // Built as "<municipality name>, <state name>" from the two selected items.
        filtro.setUbicacion(municipio.getNombre() + ", " + estado.getNombre());

        if (checkA.isChecked()){
            filtro.setClaseA(true);
        } else { filtro.setClaseA(false); }

        if (checkB.isChecked()){
            filtro.setClaseB(true);
        } else { filtro.setClaseB(false); }

        if (checkC.isChecked()){
            filtro.setClaseC(true);
        } else { filtro.setClaseC(false); }

        // The filter reaches the rest of the app only through this bus event; the dialog then
        // closes.
        ClsBus.getInstance().post(new ClsEventos.FiltroPropiedadEnd(filtro));

        dismiss();
    }

    @OnClick(R.id.btnMas)
    public void btnMasClick(View view){
        // Caps the guests at 6. From the initial 0, the first press gives 1.
        if (capacidad < 6){
            capacidad++;
            lblHuespedes.setText(String.valueOf(capacidad));
        }
    }

    @OnClick(R.id.btnMenos)
    public void btnMenosClick(View view){
        // The floor is 1. While the count is still the initial 0, this button does nothing.
        if (capacidad > 1){
            capacidad--;
            lblHuespedes.setText(String.valueOf(capacidad));
        }
    }
    //endregion

    //region RETROFIT
    @Subscribe
    public void LeerCiudadesCompleted(ClsEventos.ObtenerEstadosEnd end){
        // Dismissed first whatever the outcome. The later dismiss calls in the error branches
        // repeat it.
        dialog.dismiss();
        if (end.isSuccess())
        {
            // Clearing and refilling keeps the same list object that the earlier lookups and
            // onItemSelected read from.
            estados.clear(); estados.addAll(end.getEstados());
            adapterEstado = new ArrayAdapter (getActivity(), android.R.layout.simple_spinner_dropdown_item, estados);
            spinEstados.setAdapter(adapterEstado);

            inicializarFiltro();

        } else{
            // Network failures get their own message; every other error kind gets the generic one.
            if(end.getError().getKind() == RetrofitError.Kind.NETWORK)
            {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            } else{
                PresentarMensaje("Ha ocurrido un error.", "Error");
                dialog.dismiss();
            }
        }
    }
    //endregion
}
