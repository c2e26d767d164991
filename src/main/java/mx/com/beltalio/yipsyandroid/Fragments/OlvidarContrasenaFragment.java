/*
 * Password-recovery dialog. The button handler wraps the typed email in a Usuario, shows a spinner
 * and posts a RecuperarContrasenaCall on the shared bus. The matching RecuperarContrasenaEnd later
 * reaches the subscriber method, which closes that spinner and shows success or an error. The
 * spinner field is state shared by both methods, so a request must be sent before its answer is
 * handled. Bus registration lasts only as long as the view does.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.Usuario;
import mx.com.beltalio.yipsyandroid.R;

import retrofit.RetrofitError;

/**
 * Dialog that takes an email address and posts a password-recovery request on the app bus. The
 * outcome comes back as RecuperarContrasenaEnd.
 */
public class OlvidarContrasenaFragment extends DialogFragment {

    @Bind(R.id.txtCorreo) EditText txtCorreo;
    /**
     * Set by btnSolicitarClick and dismissed in recuperarContrasenaCompleted; it stays null until
     * a request has been sent.
     */
    private ProgressDialog dialog;


    public OlvidarContrasenaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_olvidar_contrasena, container, false);
        // Android accepts a window feature only before content is set, so the title bar is removed
        // here while the view is being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        // Registered while the view exists, so the answer also arrives while the screen is paused.
        ClsBus.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a destroyed view stops receiving bus
        // events.
        ClsBus.getInstance().unregister(this);
    }

    /**
     * Shows a one-button alert. With a null listener, OK only closes the alert. The text size is
     * set after show() because the message view exists only once the dialog is shown.
     */
    private void PresentarMensaje(String mensaje, String titulo, DialogInterface.OnClickListener listener){
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);

        if(listener==null) listener =  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        };

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,"OK",listener);

        alertDialog.show();

        TextView message = (TextView)alertDialog.findViewById(android.R.id.message);
        message.setTextSize(25);
    }

    @OnClick(R.id.btnSolicitar)
    public void btnSolicitarClick(View v){
        String correo = txtCorreo.getText().toString();
        // An empty address is rejected locally. Text made only of spaces still counts as filled
        // in.
        if (!correo.isEmpty()){
            Usuario usr = new Usuario();
            usr.setCorreo(correo);
            // The confirmation waits for the answer in recuperarContrasenaCompleted.
            dialog = ProgressDialog.show(getActivity(), "Recuperar Contraseña", "Enviando...", true);
            ClsBus.getInstance().post(new ClsEventos.RecuperarContrasenaCall(usr));

            }else{
            PresentarMensaje("Verifica que los datos estén completos.", "Datos faltantes", null);
        }

    }

    @Subscribe
    public void recuperarContrasenaCompleted(ClsEventos.RecuperarContrasenaEnd end) {
        dialog.dismiss();
        // On success, pressing OK also closes this recovery dialog. Errors leave it open so the
        // user can retry. The NETWORK kind marks an I/O failure while talking to the server.
        if (end.isSuccess()) {
            PresentarMensaje("Te hemos enviado un correo con instrucciones para recuperar tu contraseña.","Recuperar Contraseña", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogo, int which) {
                    dismiss();
                }
            });
        } else if (end.getError().getKind() == RetrofitError.Kind.NETWORK) {
            PresentarMensaje("No hay internet.", "Error", null);
        } else {
            PresentarMensaje("Ha ocurrido un error.", "Error", null);
        }
    }


}
