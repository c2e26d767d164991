/*
 * Dialog that asks for a cancellation reason, sends the request through the shared event bus and
 * reacts to the reply events. The save handler checks the text and the spinner, shows a progress
 * dialog, and posts a holder or a reservation cancel event depending on the "tipo" argument. The
 * matching @Subscribe method closes that progress dialog. On success it shows a toast, reposts a
 * CancelarEnd event and dismisses itself. Replies arrive only while the fragment is between
 * onResume and onPause, when it is registered on the bus.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;
import mx.com.beltalio.yipsyandroid.R;

import retrofit.RetrofitError;

public class CancelacionFragment extends DialogFragment {

    /**
     * Created in btnGuardarClick and dismissed by the subscribers, which expect it to be set
     * already.
     */
    private ProgressDialog dialog;
    @Bind(R.id.lblCancelacion)
    TextView lblCancelacion;
    @Bind(R.id.spinMotivos)
    Spinner spinMotivos;
    @Bind(R.id.txtMotivo)
    EditText txtMotivo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cancelacion, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        inicializar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering while resumed means a reply that arrives when the fragment is paused is not
        // delivered here.
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }


    public void inicializar() {

        Typeface typeBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Bold.ttf");

        lblCancelacion.setTypeface(typeBold);

        // Position 0 is a prompt that validation rejects, and the selected position itself is sent
        // as the reason code, so reordering these entries changes the codes (for example, "Otro"
        // is 4).
        String[] arregloSpinnerMotivos = new String[]{
                "Selecciona un motivo",
                "Incomodidad con el huésped",
                "Incomodidad con el anfitrión",
                "Alojamiento no disponible",
                "Otro"
        };
        ArrayAdapter<String> adapterSpinMotivos = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, arregloSpinnerMotivos);
        spinMotivos.setAdapter(adapterSpinMotivos);
        spinMotivos.setFocusableInTouchMode(true);
    }

    private void PresentarMensaje(String mensaje, String titulo) {


        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();


        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

        // The message view exists only after show(), so the lookup and the text size change must
        // follow it.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(25);

    }


    @OnClick(R.id.btnGuardar)
    public void btnGuardarClick(View view) {
        // An empty description is reported before the spinner is checked, so with both missing
        // only the description error appears.
        if (txtMotivo.getText().toString().equals("") && txtMotivo.getText().toString().isEmpty()) {
            PresentarMensaje("Por favor ingresa una descripción de la razón.", "Error");
        } else if (spinMotivos.getSelectedItemPosition() == 0) {
            PresentarMensaje("Por favor selecciona un motivo.", "Error");
        } else {
            dialog = ProgressDialog.show(getActivity(), "Cancelación", "Cancelando reserva...", true);
            // "tipo" and "id" are string arguments parsed as integers, and non-numeric text throws
            // NumberFormatException. Example: tipo "1", id "42", spinner at 2 posts
            // CancelarHolderCall(user id, 42, 2, description), and any other tipo posts
            // CancelarReservaCall with the same values.
            if (Integer.valueOf(getArguments().getString("tipo")) == 1) {
                // The user id comes from ClsLogin.verificarSesion for the current activity.
                ClsBus.getInstance().post(new ClsEventos.CancelarHolderCall(ClsLogin.verificarSesion(getActivity()).getIdUsuario(), Integer.valueOf(getArguments().getString("id")), spinMotivos.getSelectedItemPosition(), txtMotivo.getText().toString()));
            } else {
                ClsBus.getInstance().post(new ClsEventos.CancelarReservaCall(ClsLogin.verificarSesion(getActivity()).getIdUsuario(), Integer.valueOf(getArguments().getString("id")), spinMotivos.getSelectedItemPosition(), txtMotivo.getText().toString()));
            }
        }
    }

    @OnClick(R.id.btnCancelar)
    public void btnCancelarClick(View view) {
        this.dismiss();
    }

    @Subscribe
    public void CancelarHolderCompleted(ClsEventos.CancelarHolderEnd e) {
        // Closes the progress dialog shown by btnGuardarClick before the result is handled.
        dialog.dismiss();
        if (e.isSuccess()) {
            Toast.makeText(getActivity(), "Cancelación completada correctamente", Toast.LENGTH_LONG).show();
            // Reposts the returned cancellation as CancelarEnd so other subscribers can react
            // before this dialog closes.
            ClsBus.getInstance().post(new ClsEventos.CancelarEnd(e.getCancelacionReserva()));
            this.dismiss();
        } else {
            // Network failures get a no-connection message, and every other RetrofitError kind
            // gets a generic error; in both cases the dialog stays open so the user can retry.
            if (e.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error");
                dialog.dismiss();
            }
        }
    }

    @Subscribe
    public void CancelarReservaCompleted(ClsEventos.CancelarReservaEnd e) {
        dialog.dismiss();
        if (e.isSuccess()) {
            Toast.makeText(getActivity(), "Cancelación completada correctamente", Toast.LENGTH_LONG).show();
            ClsBus.getInstance().post(new ClsEventos.CancelarEnd(e.getCancelacionReserva()));
            this.dismiss();
        } else {
            if (e.getError().getKind() == RetrofitError.Kind.NETWORK) {
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            } else {
                PresentarMensaje("Ha ocurrido un error.", "Error");
                dialog.dismiss();
            }
        }
    }

}
