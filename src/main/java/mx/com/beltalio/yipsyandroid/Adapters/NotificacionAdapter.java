/*
 * Renders Notificacion items as list rows with a bold title, a message, a reordered date and a
 * rounded photo. getView recycles or inflates row_notificacion, then derives the title and message
 * from the notification's tipo string through two parallel switch tables, ObtenerTitulo and
 * ObtenerContenido. It then loads the photo asynchronously with Picasso. The two tables are kept
 * in step by hand: a tipo present in only one of them yields text in one view and an empty string
 * in the other.
 */
package mx.com.beltalio.yipsyandroid.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import mx.com.beltalio.yipsyandroid.Models.Notificacion;
import mx.com.beltalio.yipsyandroid.R;

public class NotificacionAdapter extends ArrayAdapter<Notificacion> {

    private final Context context;
    private List<Notificacion> notificaciones;

    public NotificacionAdapter(Context context, int viewResourceId, List<Notificacion> notificaciones) {
        super(context, viewResourceId, notificaciones);
        this.context = context;
        this.notificaciones = notificaciones;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        if (v == null){
            v = LayoutInflater.from(getContext()).inflate(R.layout.row_notificacion, null);
        }

        Notificacion n = getItem(position);

        // Rows are filled only for a non-null item; otherwise a recycled row keeps its previous
        // title, message, date and image.
        if (n != null){

            // The OpenSans_Bold asset is loaded again on every bind of a non-null item, and
            // createFromAsset throws a RuntimeException if the asset file is missing.
            Typeface typeBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans_Bold.ttf");

            TextView txtTitulo = (TextView) v.findViewById(R.id.txtTitulo);
            TextView txtFecha = (TextView) v.findViewById(R.id.txtFecha);
            TextView txtMensaje = (TextView) v.findViewById(R.id.txtMensaje);
            RoundedImageView imgNotificacion = (RoundedImageView) v.findViewById(R.id.imgNotificacion);

            txtTitulo.setTypeface(typeBold);

            String titulo = ObtenerTitulo(n);
            String mensaje = ObtenerContenido(n);

            // In the date line below, a fechaHora such as "03/12/2015 10:00" is printed as
            // "12/03/2015". The text before the first space needs at least three slash-separated
            // parts, or the split indexing throws ArrayIndexOutOfBoundsException.
            txtTitulo.setText(titulo);
            txtMensaje.setText(mensaje);

            // Swaps the first two parts of the date portion of the timestamp
            txtFecha.setText(n.getFechaHora().split(" ")[0].split("/")[1] + "/" + n.getFechaHora().split(" ")[0].split("/")[0] + "/" + n.getFechaHora().split(" ")[0].split("/")[2]);

            // The getUrlFoto path is appended to a fixed base address, and a null path becomes the
            // text "null". Each into() call replaces any earlier Picasso request for the same
            // ImageView, so a slow load for the row's previous item cannot land after this one.
            // fit() waits until the view is measured and sizes the image to it, and centerCrop
            // fills those bounds by cropping the overflow.
            Picasso.with(getContext()).load("http://photos.example/" + n.getUrlFoto()).fit().centerCrop().into(imgNotificacion);
        }
        return v;
    }

    /**
     * Maps tipo to a heading by exact, case-sensitive string match. An unmatched tipo yields the
     * empty string, and a null tipo throws NullPointerException from the string switch. Several
     * types share a heading; for example, all four ...CancelarPagoRealizado... variants map to
     * "Reserva cancelada".
     */
    private String ObtenerTitulo(Notificacion notificacion) {
        String titulo = "";
        switch (notificacion.getTipo()){
            case "SolicitudReservaArrendador": titulo = "Nueva Solicitud de Reserva."; break;
            case "SolicitudReservaArrendatario": titulo = "Solicitud de Reserva Enviada."; break;
            // This tipo uses the same sentence for both the title and the message.
            case "SolicitudReservaConfirmadaArrendador": titulo = "¡Haz confirmado una nueva reserva!"; break;
            case "SolicitudReservaConfirmadaArrendatario": titulo = "¡Tu reserva ha sido confirmada!"; break;
            case "SolicitudReservaRechazada": titulo = "Reserva Rechazada."; break;
            case "NuevaReservaArrendador": titulo = "Nueva Reserva."; break;
            case "NuevaReservaArrendatario": titulo = "Nueva Reserva."; break;
            case "CancelarPagoPendienteArrendador": titulo = "Cancelación de Pago."; break;
            case "CancelarPagoPendienteArrendatario": titulo = "Cancelación de Pago."; break;
            case "CancelarSolicitudPendienteArrendador": titulo = "Cancelación de Solicitud."; break;
            case "CancelarSolicitudPendienteArrendatario": titulo = "Cancelación de Solicitud."; break;
            case "ArrendadorCancelaPagoPendienteArrendador": titulo = "Cancelación de Pago."; break;
            case "ArrendatarioCancelaPagoPendienteArrendatario": titulo = "Cancelación de Pago."; break;
            case "ArrendadorCancelaSolicitudPendienteArrendador": titulo = "Cancelación de Solicitud."; break;
            case "ArrendatarioCancelaSolicitudPendienteArrendatario": titulo = "Cancelación de Solicitud."; break;
            case "ArrendadorCancelaPagoPendienteArrendatario": titulo = "Reserva cancelada"; break;
            case "ArrendadorCancelaSolicitudPendienteArrendatario": titulo = "Reserva cancelada"; break;
            case "ArrendatarioCancelaPagoPendienteArrendador": titulo = "Reserva cancelada"; break;
            case "ArrendatarioCancelaSolicitudPendienteArrendador": titulo = "Reserva cancelada"; break;
            case "ReservaInmediataArrendador": titulo = "Reserva nueva"; break;
            case "ReservaInmediataArrendatario": titulo = "Reserva realizada"; break;
            case "ArrendadorCancelarPagoRealizadoArrendador": titulo = "Reserva cancelada"; break;
            case "ArrendadorCancelarPagoRealizadoArrendatario": titulo = "Reserva cancelada"; break;
            case "ArrendatarioCancelarPagoRealizadoArrendatario": titulo = "Reserva cancelada"; break;
            case "ArrendatarioCancelarPagoRealizadoArrendador": titulo = "Reserva cancelada"; break;
        }
        return titulo;
    }

    /**
     * Maps tipo to the body sentence with the same matching rules as ObtenerTitulo. It covers
     * every tipo that ObtenerTitulo covers, plus CancelarPagoRealizadoArrendador and
     * CancelarPagoRealizadoArrendatario, so those two get a message under an empty title.
     */
    private String ObtenerContenido(Notificacion notificacion) {
        String contenido = "";
        switch (notificacion.getTipo()){
            case "SolicitudReservaArrendador": contenido = "Tienes una nueva Solicitud de Reserva."; break;
            case "SolicitudReservaArrendatario": contenido = "Se ha enviado una nueva Solicitud de Reserva."; break;
            case "SolicitudReservaConfirmadaArrendador": contenido = "¡Haz confirmado una nueva reserva!"; break;
            case "SolicitudReservaConfirmadaArrendatario": contenido = "¡Se ha confirmado tu reserva!"; break;
            case "SolicitudReservaRechazada": contenido = "Tu reserva ha sido rechazada."; break;
            case "NuevaReservaArrendador": contenido = "Tienes una nueva Reserva."; break;
            case "NuevaReservaArrendatario": contenido = "Tienes una nueva Reserva."; break;
            // The case order differs from ObtenerTitulo; that has no effect on a switch over
            // distinct string constants, but it means both tables must be searched by tipo name
            // when one is edited.
            case "ArrendadorCancelaPagoPendienteArrendador": contenido = "Has cancelado una solicitud de pago pendiente."; break;
            case "ArrendatarioCancelaPagoPendienteArrendatario": contenido = "Se ha cancelado una solicitud de pago pendiente."; break;
            case "ArrendadorCancelaSolicitudPendienteArrendador": contenido = "Se ha cancelado una solicitud pendiente."; break;
            case "ArrendatarioCancelaSolicitudPendienteArrendatario": contenido = "Has cancelado tu solicitud de reserva."; break;
            case "CancelarPagoPendienteArrendador": contenido = "Se ha cancelado un Pago pendiente de reserva."; break;
            case "CancelarPagoPendienteArrendatario": contenido = "Se ha cancelado un Pago pendiente de reserva."; break;
            case "CancelarSolicitudPendienteArrendador": contenido = "Se ha cancelado una Solicitud pendiente de reserva."; break;
            case "CancelarSolicitudPendienteArrendatario": contenido = "Se ha cancelado una Solicitud pendiente de reserva."; break;
            case "CancelarPagoRealizadoArrendador": contenido = "Se ha cancelado una reserva."; break;
            case "CancelarPagoRealizadoArrendatario": contenido = "Se ha cancelado una reserva."; break;
            case "ArrendadorCancelaPagoPendienteArrendatario": contenido = "Tu reservación ha sido cancelada por el arrendador"; break;
            case "ArrendadorCancelaSolicitudPendienteArrendatario": contenido = "Tu reservación ha sido cancelada por el arrendador"; break;
            case "ArrendatarioCancelaPagoPendienteArrendador": contenido = "El huésped ha cancelado la reservación"; break;
            case "ArrendatarioCancelaSolicitudPendienteArrendador": contenido = "El huésped ha cancelado la solicitud de reserva"; break;
            case "ReservaInmediataArrendador": contenido = "Tienes una nueva reserva"; break;
            case "ReservaInmediataArrendatario": contenido = "Has realizado una nueva reservación"; break;
            case "ArrendadorCancelarPagoRealizadoArrendador": contenido = "Has cancelado una reservación"; break;
            case "ArrendadorCancelarPagoRealizadoArrendatario": contenido = "Tu reservación ha sido cancelada por el arrendador"; break;
            case "ArrendatarioCancelarPagoRealizadoArrendatario": contenido = "Has cancelado tu reservación"; break;
            case "ArrendatarioCancelarPagoRealizadoArrendador": contenido = "El huésped ha cancelado la reservación"; break;
        }
        return contenido;
    }
}
