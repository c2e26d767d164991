/*
 * Shows a dialog where a visitor rates a property with zero to five stars and writes a review,
 * then sends it to be saved. The review model arrives as JSON in the "resena" argument and is
 * parsed in onStart through inicializar, which also paints the stars. Each star click updates the
 * model's rating and redraws all five images. Saving requires that the visit end date in the
 * "fecha" argument has passed and that both text and a rating are present; it then posts a save
 * request on the ClsBus bus. The reply comes back as an event to GuardarResenaCompleted.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.R;

import retrofit.RetrofitError;

public class ResenaPropiedadFragment extends DialogFragment {

    @Bind(R.id.imgEstrella1)
    ImageView imgEstrella1;
    @Bind(R.id.imgEstrella2)
    ImageView imgEstrella2;
    @Bind(R.id.imgEstrella3)
    ImageView imgEstrella3;
    @Bind(R.id.imgEstrella4)
    ImageView imgEstrella4;
    @Bind(R.id.imgEstrella5)
    ImageView imgEstrella5;
    @Bind(R.id.lblResena)
    EditText lblResena;
    @Bind(R.id.lblCalificacion)
    TextView lblCalificacion;

    /**
     * Progress dialog shown while a save is in flight; the completion handler reads this field to
     * close it.
     */
    private ProgressDialog dialog;
    /**
     * Review model shared by the star handlers, the save button and inicializar. It stays null
     * until the first onStart, so any handler that touches it runs after that.
     */
    ResenaPropiedad resena;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resena_propiedad, container, false);
        // requestFeature has to run before the dialog's content is installed, which is why it sits
        // in onCreateView rather than later in the lifecycle.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // resena is parsed from the arguments on the first start only, so coming back keeps the
        // chosen stars and the typed text.
        if (resena == null)
            inicializar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so a save reply that arrives while the
        // dialog is paused is not delivered here.
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }

    /**
     * Parses the review from the arguments and shows it. Ratings 0 to 5 set the star images; any
     * other value leaves the images as the layout defines them.
     */
    public void inicializar(){

        Gson gson = new Gson();
        resena = gson.fromJson(getArguments().getString("resena"),
                ResenaPropiedad.class);

        int entero;

        entero = resena.getCalificacion();
        if(entero == 0){
            imgEstrella1.setImageResource(R.drawable.star_empty);
            imgEstrella2.setImageResource(R.drawable.star_empty);
            imgEstrella3.setImageResource(R.drawable.star_empty);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        }else if(entero == 1){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_empty);
            imgEstrella3.setImageResource(R.drawable.star_empty);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        }else if(entero == 2){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_empty);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        }else if(entero == 3){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_full);
            imgEstrella4.setImageResource(R.drawable.star_empty);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        }else if(entero == 4){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_full);
            imgEstrella4.setImageResource(R.drawable.star_full);
            imgEstrella5.setImageResource(R.drawable.star_empty);
        }else if(entero == 5){
            imgEstrella1.setImageResource(R.drawable.star_full);
            imgEstrella2.setImageResource(R.drawable.star_full);
            imgEstrella3.setImageResource(R.drawable.star_full);
            imgEstrella4.setImageResource(R.drawable.star_full);
            imgEstrella5.setImageResource(R.drawable.star_full);
        }

        if(resena.getResena() != null)
            lblResena.setText(resena.getResena());

        // Places the cursor after any existing text, so the visitor continues typing at the end of
        // a review loaded from the model.
        lblResena.setSelection(lblResena.getText().length());

        Typeface typeBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans_Bold.ttf");

        lblCalificacion.setTypeface(typeBold);
    }

    private void PresentarMensaje(String mensaje, String titulo){
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        // The single neutral button only closes the alert.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
        // The message view is looked up after show(), once the alert's content has been created.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(25);
    }

    /**
     * Returns true only when today is strictly after the end date in dd/MM/yyyy form. Today is
     * formatted and reparsed so both dates have no time of day, which means the end day itself
     * still returns false. An unparsable string also gives false.
     */
    private boolean VerificarFecha(String fin){
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date fechaHoyDate = null, fechaFinDate = null;
        String fechaHoy;
        boolean respuesta = false;

        Calendar cal = Calendar.getInstance();
        fechaHoy = df.format(cal.getTime());

        try{
            fechaFinDate = df.parse(fin);
            fechaHoyDate = df.parse(fechaHoy);
            if(fechaHoyDate.after(fechaFinDate)){
                respuesta = true;
            }
        }catch (ParseException ex){

        }

        return respuesta;
    }

    @OnClick(R.id.btnGuardar) public void btnSolicitarClick(View v){

        // "fecha" is expected as an ISO-style date; the part before "T", split on "-", is
        // reordered from year-month-day to day/month/year to match VerificarFecha's format.
        String fechaFin = getArguments().getString("fecha").split("T")[0];
        fechaFin = fechaFin.split("-")[2] + "/" +
                fechaFin.split("-")[1] + "/" +
                fechaFin.split("-")[0];

        // Checks run in order: the visit must have ended, then text is required, then a nonzero
        // rating. Only the first failing check shows a message.
        if(VerificarFecha(fechaFin)){
            if(lblResena.getText().toString().equals("") && lblResena.getText().toString().isEmpty()){
                PresentarMensaje("Por favor ingresa tu reseña.", "Error");
            }else{
                if(resena.getCalificacion() != 0){
                    // The progress dialog is indeterminate and stays open until
                    // GuardarResenaCompleted dismisses it.
                    dialog = ProgressDialog.show(getActivity(),
                            "Reseña",
                            "Guardando reseña...", true);
                    // Copies the typed text into the model just before posting, because star
                    // clicks update the rating on the model but typing does not update the text.
                    resena.setResena(lblResena.getText().toString());
                    ClsBus.getInstance().post(new ClsEventos.GuardarResenaPropiedadCall(resena));
                }else{
                    PresentarMensaje("Por favor ingresa una calificación.", "Error");
                }

            }
        }else{
            PresentarMensaje("No puedes dejar una reseña hasta que pase el dia final de tu visita.", "Error");
        }

    }

    /**
     * Star handlers 1 to 5 follow one rule: clicking star n sets the rating to n and fills stars 1
     * through n. For example, star 3 fills the first three and empties 4 and 5.
     */
    @OnClick(R.id.imgEstrella1) public void imgEstrella1Click(View v){
        resena.setCalificacion(1);
        imgEstrella1.setImageResource(R.drawable.star_full);
        imgEstrella2.setImageResource(R.drawable.star_empty);
        imgEstrella3.setImageResource(R.drawable.star_empty);
        imgEstrella4.setImageResource(R.drawable.star_empty);
        imgEstrella5.setImageResource(R.drawable.star_empty);
    }

    @OnClick(R.id.imgEstrella2) public void imgEstrella2Click(View v){
        resena.setCalificacion(2);
        imgEstrella1.setImageResource(R.drawable.star_full);
        imgEstrella2.setImageResource(R.drawable.star_full);
        imgEstrella3.setImageResource(R.drawable.star_empty);
        imgEstrella4.setImageResource(R.drawable.star_empty);
        imgEstrella5.setImageResource(R.drawable.star_empty);
    }

    @OnClick(R.id.imgEstrella3) public void imgEstrella3Click(View v){
        resena.setCalificacion(3);
        imgEstrella1.setImageResource(R.drawable.star_full);
        imgEstrella2.setImageResource(R.drawable.star_full);
        imgEstrella3.setImageResource(R.drawable.star_full);
        imgEstrella4.setImageResource(R.drawable.star_empty);
        imgEstrella5.setImageResource(R.drawable.star_empty);
    }

    @OnClick(R.id.imgEstrella4) public void imgEstrella4Click(View v){
        resena.setCalificacion(4);
        imgEstrella1.setImageResource(R.drawable.star_full);
        imgEstrella2.setImageResource(R.drawable.star_full);
        imgEstrella3.setImageResource(R.drawable.star_full);
        imgEstrella4.setImageResource(R.drawable.star_full);
        imgEstrella5.setImageResource(R.drawable.star_empty);
    }

    @OnClick(R.id.imgEstrella5) public void imgEstrella5Click(View v){
        resena.setCalificacion(5);
        imgEstrella1.setImageResource(R.drawable.star_full);
        imgEstrella2.setImageResource(R.drawable.star_full);
        imgEstrella3.setImageResource(R.drawable.star_full);
        imgEstrella4.setImageResource(R.drawable.star_full);
        imgEstrella5.setImageResource(R.drawable.star_full);
    }

    /**
     * Always closes the progress dialog first. On success it posts ResenaPropiedadEnd with the
     * saved review and closes this dialog. On failure it keeps the dialog open and tells a NETWORK
     * error apart from every other kind of error.
     */
    @Subscribe public void GuardarResenaCompleted(ClsEventos.GuardarResenaPropiedadEnd end){
        dialog.dismiss();
        if(end.isSuccess()){
            Toast.makeText(getActivity(), "Reseña guardada correctamente", Toast.LENGTH_LONG).show();
            ClsBus.getInstance().post(new ClsEventos.ResenaPropiedadEnd(end.getResenaPropiedad()));
            this.dismiss();
        }else{
            if(end.getError().getKind() == RetrofitError.Kind.NETWORK){
                PresentarMensaje("No hay internet.", "Error");
                dialog.dismiss();
            }else{
                PresentarMensaje("Ha ocurrido un error.", "Error");
                dialog.dismiss();
            }
        }
    }


}
