/*
 * Handles every rental, reservation, payment and notification event the bus delivers to it,
 * turning each into one asynchronous HTTP call and posting the outcome as the matching End event.
 * Handlers for the app's own server read "AccessToken" from the "Yipsy" preferences and send it as
 * a "Bearer " header to ClsConexion.getBaseUrl(). The three payment handlers instead target their
 * own OXXO, SPEI and card endpoints and send no token. Every handler builds a fresh RestAdapter,
 * so requests share no adapter state. Each End event is built from the decoded reply or the
 * RetrofitError, so listeners get one event type per operation for both outcomes.
 */
package mx.com.beltalio.yipsyandroid.Providers;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import mx.com.beltalio.yipsyandroid.APIs.ApiRenta;
import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsConexion;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Models.CancelacionReserva;
import mx.com.beltalio.yipsyandroid.Models.Notificacion;
import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Models.ReservacionHolder;
import mx.com.beltalio.yipsyandroid.Models.RespuestaOXXO;
import mx.com.beltalio.yipsyandroid.Models.RespuestaSPEI;
import mx.com.beltalio.yipsyandroid.Models.RespuestaTarjeta;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClsRenta {

    private Context context;
    /**
     * Static and public, so one value, starting as an empty string, is shared process-wide by
     * every instance and caller.
     */
    public static String reservaEditada = "";
    /**
     * Static flag shared process-wide, false until some caller sets it.
     */
    public static boolean reservo = false;

    public ClsRenta(Context context) {

        this.context = context;
        // Registration makes the @Subscribe methods receive events. Each constructed instance
        // subscribes separately.
        ClsBus.getInstance().register(this);

    }

    @Subscribe
    public void obtenerRentas(ClsEventos.ObtenerRentasCall obtenerRentasCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        // The token is looked up on each event, not at construction, so a token saved later still
        // applies. With no stored token, getString returns null and the header becomes "Bearer
        // null". Every base-URL handler below repeats this lookup.
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        // Retrofit 1 runs the request off the calling thread and, on Android by default, delivers
        // success or failure on the main thread, so the bus posts below happen there.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // Rentals and reservations go through separate API methods but share the filter-based
        // request and the Reservacion list reply.
        apiRenta.obtenerRentas(accessToken, obtenerRentasCall.getFiltro(), new Callback<ArrayList<Reservacion>>() {
            @Override
            public void success(ArrayList<Reservacion> reservaciones, Response response) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerRentasEnd(reservaciones));

            }

            @Override
            public void failure(RetrofitError error) {

                // Network failures, non-2xx statuses and conversion errors all reach this one
                // callback as a RetrofitError.
                ClsBus.getInstance().post(new ClsEventos.ObtenerRentasEnd(error));

            }
        });

    }

    @Subscribe
    public void obtenerReservas(ClsEventos.ObtenerReservasCall obtenerReservasCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // Same shape as obtenerRentas; only the API method and the event types differ, so
        // listeners tell the two lists apart by event type.
        apiRenta.obtenerReservas(accessToken, obtenerReservasCall.getFiltro(), new Callback<ArrayList<Reservacion>>() {
            @Override
            public void success(ArrayList<Reservacion> reservaciones, Response response) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerReservasEnd(reservaciones));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerReservasEnd(error));

            }
        });

    }

    @Subscribe
    public void guardarResenaPropiedad(ClsEventos.GuardarResenaPropiedadCall guardarResenaPropiedadCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // The review built by the caller is sent as is. Listeners receive the ResenaPropiedad
        // decoded from the server's reply, not the object that was sent.
        apiRenta.guardarResena(accessToken, guardarResenaPropiedadCall.getResenaPropiedad(), new Callback<ResenaPropiedad>() {
            @Override
            public void success(ResenaPropiedad resenaPropiedad, Response response) {

                ClsBus.getInstance().post(new ClsEventos.GuardarResenaPropiedadEnd(resenaPropiedad));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.GuardarResenaPropiedadEnd(error));

            }
        });

    }

    @Subscribe
    public void cancelarHolder(ClsEventos.CancelarHolderCall cancelarHolderCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // Cancelling a holder and cancelling a reservation differ only in the id sent (getIdH
        // versus getIdR) and in their event types. Both also send the reason id, user id and
        // free-text observation, and both decode a CancelacionReserva.
        apiRenta.cancelarHolder(accessToken, cancelarHolderCall.getIdH(), cancelarHolderCall.getIdMotivo(), cancelarHolderCall.getIdUsuario(), cancelarHolderCall.getObservacion(), new Callback<CancelacionReserva>() {
            @Override
            public void success(CancelacionReserva cancelacionReserva, Response response) {

                ClsBus.getInstance().post(new ClsEventos.CancelarHolderEnd(cancelacionReserva));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.CancelarHolderEnd(error));

            }
        });

    }

    @Subscribe
    public void cancelarReserva(ClsEventos.CancelarReservaCall cancelarReservaCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // The reservation id from getIdR is sent together with the same reason, user and
        // observation arguments as cancelarHolder.
        apiRenta.cancelarReserva(accessToken, cancelarReservaCall.getIdR(), cancelarReservaCall.getIdMotivo(), cancelarReservaCall.getIdUsuario(), cancelarReservaCall.getObservacion(), new Callback<CancelacionReserva>() {
            @Override
            public void success(CancelacionReserva cancelacionReserva, Response response) {

                ClsBus.getInstance().post(new ClsEventos.CancelarReservaEnd(cancelacionReserva));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.CancelarReservaEnd(error));

            }
        });

    }

    @Subscribe
    public void obtenerFechasReservadas(ClsEventos.ObtenerFechasReservadasCall obtenerFechasReservadasCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // The reply is decoded as a list of plain strings and forwarded without any parsing here.
        apiRenta.obtenerFechasReservadas(accessToken, obtenerFechasReservadasCall.getIdPropiedad(), new Callback<List<String>>() {
            @Override
            public void success(List<String> fechasReservadas, Response response) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerFechasReservadasEnd(fechasReservadas));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerFechasReservadasEnd(error));

            }
        });

    }

    @Subscribe
    public void crearReservacionHolder(ClsEventos.CrearReservacionHolderCall crearReservacionHolderCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // The reservation from the event is sent whole. The server answers with a
        // ReservacionHolder, which listeners receive in CrearReservacionHolderEnd.
        apiRenta.crearReservacionHolder(accessToken, crearReservacionHolderCall.getReservacion(), new Callback<ReservacionHolder>() {
            @Override
            public void success(ReservacionHolder reservacionHolder, Response response) {

                ClsBus.getInstance().post(new ClsEventos.CrearReservacionHolderEnd(reservacionHolder));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.CrearReservacionHolderEnd(error));

            }
        });

    }

    @Subscribe
    public void enviarCorreoSPEI(ClsEventos.EnviarCorreoSPEICall enviarCorreoSPEICall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // The four values are sent as separate arguments in this order: clabe, correo, nombre,
        // referencia. The reply is read as a String and forwarded unchanged.
        apiRenta.enviarCorreoSPEI(accessToken, enviarCorreoSPEICall.getClabe(), enviarCorreoSPEICall.getCorreo(), enviarCorreoSPEICall.getNombre(), enviarCorreoSPEICall.getReferencia(), new Callback<String>() {
            @Override
            public void success(String correcto, Response response) {

                ClsBus.getInstance().post(new ClsEventos.EnviarCorreoSPEIEnd(correcto));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.EnviarCorreoSPEIEnd(error));

            }
        });

    }

    @Subscribe
    public void realizarPago(ClsEventos.RealizarPagoCall realizarPagoCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // Holder id, event and transaction id go to the app's own server with the bearer token,
        // and the String reply is forwarded as is.
        apiRenta.realizarPago(accessToken, realizarPagoCall.getIdHolder(), realizarPagoCall.getEvento(), realizarPagoCall.getIdTransaccion(), new Callback<String>() {
            @Override
            public void success(String correcto, Response response) {

                ClsBus.getInstance().post(new ClsEventos.RealizarPagoEnd(correcto));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.RealizarPagoEnd(error));

            }
        });

    }

    @Subscribe
    public void pagarOXXO(ClsEventos.PagarOXXOCall pagarOXXOCall) {

        // This endpoint comes from getApiOXXOUrl instead of the base URL, and no preference token
        // is read or sent.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getApiOXXOUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // Each field of the event's request object becomes its own argument, in the order the
        // ApiRenta method declares. getPeticion() is called once per field, so a null request
        // throws NullPointerException here, before any network call and with no PagarOXXOEnd
        // posted.
        apiRenta.pagarConOXXO(pagarOXXOCall.getPeticion().getUsuario(), pagarOXXOCall.getPeticion().getReferencia(), pagarOXXOCall.getPeticion().getDias_vigencia(), pagarOXXOCall.getPeticion().getMonto(), pagarOXXOCall.getPeticion().getUrl_respuesta(), pagarOXXOCall.getPeticion().getCliente(), pagarOXXOCall.getPeticion().getFormato(), pagarOXXOCall.getPeticion().getEmail(), pagarOXXOCall.getPeticion().isSendPDF(), new Callback<RespuestaOXXO>() {
            @Override
            public void success(RespuestaOXXO respuestaOXXO, Response response) {

                ClsBus.getInstance().post(new ClsEventos.PagarOXXOEnd(respuestaOXXO));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.PagarOXXOEnd(error));

            }
        });

    }

    @Subscribe
    public void pagarSPEI(ClsEventos.PagarSPEICall pagarSPEICall) {

        // A second dedicated endpoint, again without the bearer token.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getApiSPEIUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // Unlike the OXXO and card handlers, the SPEI request object is handed to the API whole
        // instead of being split into fields.
        apiRenta.pagarConSPEI(pagarSPEICall.getPeticion(), new Callback<RespuestaSPEI>() {
            @Override
            public void success(RespuestaSPEI respuestaSPEI, Response response) {

                ClsBus.getInstance().post(new ClsEventos.PagarSPEIEnd(respuestaSPEI));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.PagarSPEIEnd(error));

            }
        });

    }

    @Subscribe
    public void pagarTarjeta(ClsEventos.PagarTarjetaCall pagarTarjetaCall) {

        // Card payments use a third endpoint, also without the bearer token.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getApiTarjetaUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // The request object's card, customer, shipping and item getters are passed as separate
        // arguments, matched to the ApiRenta method by position only. Adding, removing or
        // reordering a value here must follow that signature exactly, or values land in the wrong
        // parameters. A null request throws NullPointerException on the first getter, so no
        // PagarTarjetaEnd is posted.
        apiRenta.pagarConTarjeta(pagarTarjetaCall.getPeticion().getCARD_NUM(), pagarTarjetaCall.getPeticion().getCARD_OWN(), pagarTarjetaCall.getPeticion().getCARD_EXP_DT(), pagarTarjetaCall.getPeticion().getCARD_CVV(), pagarTarjetaCall.getPeticion().getCARD_AVS_ADDR(), pagarTarjetaCall.getPeticion().getCARD_AVS_ZIPCODE(), pagarTarjetaCall.getPeticion().getCARD_TYPE(), pagarTarjetaCall.getPeticion().getORD_ID(), pagarTarjetaCall.getPeticion().getORD_AMT(), pagarTarjetaCall.getPeticion().getORD_CONCEPT(), pagarTarjetaCall.getPeticion().getUser(), pagarTarjetaCall.getPeticion().getCUST_IP(), pagarTarjetaCall.getPeticion().getNOTIFY_URL(), pagarTarjetaCall.getPeticion().getCUST_USER_ID(), pagarTarjetaCall.getPeticion().getCUST_PHONE(), pagarTarjetaCall.getPeticion().getCUST_EMAIL(), pagarTarjetaCall.getPeticion().getPROD_DEL_CD(), pagarTarjetaCall.getPeticion().getCUST_FNAME(), pagarTarjetaCall.getPeticion().getCUST_LNAME(), pagarTarjetaCall.getPeticion().getCUST_MNAME(), pagarTarjetaCall.getPeticion().getEbWEBSITE(), pagarTarjetaCall.getPeticion().getEBT_DEVICEPRINT(), pagarTarjetaCall.getPeticion().getCUST_WORK_PHONE(), pagarTarjetaCall.getPeticion().getCUST_ADDR1(), pagarTarjetaCall.getPeticion().getCUST_CITY(), pagarTarjetaCall.getPeticion().getCUST_STPR_CD(), pagarTarjetaCall.getPeticion().getCUST_CNTRY_CD(), pagarTarjetaCall.getPeticion().getCUST_POSTAL_CD(), pagarTarjetaCall.getPeticion().getEBT_PREVCUST(), pagarTarjetaCall.getPeticion().getORD_CURR_CD(), pagarTarjetaCall.getPeticion().getSHIP_ID(), pagarTarjetaCall.getPeticion().getSHIP_HOME_PHONE(), pagarTarjetaCall.getPeticion().getSHIP_EMAIL(), pagarTarjetaCall.getPeticion().getSHIP_FNAME(), pagarTarjetaCall.getPeticion().getSHIP_LNAME(), pagarTarjetaCall.getPeticion().getSHIP_MNAME(), pagarTarjetaCall.getPeticion().getSHIP_MTHD_CD(), pagarTarjetaCall.getPeticion().getSHIP_ADDR1(), pagarTarjetaCall.getPeticion().getSHIP_CITY(), pagarTarjetaCall.getPeticion().getSHIP_STPR_CD(), pagarTarjetaCall.getPeticion().getSHIP_POSTAL_CD(), pagarTarjetaCall.getPeticion().getSHIP_CNTRY_CD(), pagarTarjetaCall.getPeticion().getITEM_QTY1(), pagarTarjetaCall.getPeticion().getITEM_CST_AMT1(), pagarTarjetaCall.getPeticion().getITEM_AMT1(), pagarTarjetaCall.getPeticion().getITEM_DESC1(), new Callback<RespuestaTarjeta>() {
            @Override
            public void success(RespuestaTarjeta respuestaTarjeta, Response response) {

                // Listeners get the decoded RespuestaTarjeta unchanged; this code does not inspect
                // it to decide whether the charge was accepted.
                ClsBus.getInstance().post(new ClsEventos.PagarTarjetaEnd(respuestaTarjeta));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.PagarTarjetaEnd(error));

            }
        });

    }


    @Subscribe
    public void obtenerNumeroNotificaciones(ClsEventos.ObtenerNumeroNotificacionesCall obtenerNumeroNotificacionesCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // The count is forwarded as the boxed Integer Retrofit decoded, with no unboxing in this
        // code.
        apiRenta.obtenerNumeroNotificaciones(accessToken, obtenerNumeroNotificacionesCall.getIdUsuario(), new Callback<Integer>() {
            @Override
            public void success(Integer total, Response response) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerNumeroNotificacionesEnd(total));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerNumeroNotificacionesEnd(error));

            }
        });

    }

    @Subscribe
    public void obtenerNotificaciones(ClsEventos.ObtenerNotificacionesCall obtenerNotificacionesCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // User id, page and page size are passed through unchecked, so paging depends entirely on
        // the values in the event.
        apiRenta.obtenerNotificaciones(accessToken, obtenerNotificacionesCall.getIdUsuario(), obtenerNotificacionesCall.getPagina(), obtenerNotificacionesCall.getCantidad(), new Callback<List<Notificacion>>() {
            @Override
            public void success(List<Notificacion> notificaciones, Response response) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerNotificacionesEnd(notificaciones));

            }

            @Override
            public void failure(RetrofitError error) {

                ClsBus.getInstance().post(new ClsEventos.ObtenerNotificacionesEnd(error));

            }
        });

    }

    @Subscribe
    public void guardarRespuestaSolicitud(ClsEventos.GuardarRespuestaSolicitudCall guardarRespuestaSolicitudCall) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("Yipsy", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", null);
        accessToken = "Bearer " + accessToken;

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ClsConexion.getBaseUrl()).build();
        ApiRenta apiRenta = restAdapter.create(ApiRenta.class);
        // The holder id and the answer are sent. The Integer in the reply is forwarded as tipo,
        // and this code gives it no meaning of its own.
        apiRenta.guardarRespuestaSolicitud(accessToken, guardarRespuestaSolicitudCall.getIdH(), guardarRespuestaSolicitudCall.getRespuesta(), new Callback<Integer>() {
            @Override
            public void success(Integer tipo, Response response) {

                ClsBus.getInstance().post(new ClsEventos.GuardarRespuestaSolicitudEnd(tipo));

            }

            @Override
            public void failure(RetrofitError error) {

                // As in every handler here, failure posts the same event type as success, built
                // from the error, so a listener must check which one it holds.
                ClsBus.getInstance().post(new ClsEventos.GuardarRespuestaSolicitudEnd(error));

            }
        });

    }

}
