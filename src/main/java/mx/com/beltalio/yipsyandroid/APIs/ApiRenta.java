/*
 * Retrofit declarations for the rental flow: creating a reservation holder, reading booked dates
 * and notifications, cancelling, answering requests, reviews, listing reservations and rentals,
 * and payment. Calls under /api/Renta carry the caller's Authorization header. The three payment
 * calls use bare paths and send no header, so they resolve against whatever endpoint the building
 * RestAdapter was given. Every method is void with a trailing Callback, so each call returns at
 * once and its parsed reply or error arrives later.
 */
package mx.com.beltalio.yipsyandroid.APIs;

import java.util.ArrayList;
import java.util.List;

import mx.com.beltalio.yipsyandroid.Models.CancelacionReserva;
import mx.com.beltalio.yipsyandroid.Models.FiltroRentas;
import mx.com.beltalio.yipsyandroid.Models.Notificacion;
import mx.com.beltalio.yipsyandroid.Models.PeticionSPEI;
import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Models.ReservacionHolder;
import mx.com.beltalio.yipsyandroid.Models.RespuestaOXXO;
import mx.com.beltalio.yipsyandroid.Models.RespuestaSPEI;
import mx.com.beltalio.yipsyandroid.Models.RespuestaTarjeta;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ApiRenta {
    @POST("/api/Renta/CrearReservacionHolder")
    void crearReservacionHolder(@Header("Authorization") String tipo, @Body Reservacion reservacion, Callback<ReservacionHolder> response);

    /**
     * Booked dates arrive as a List of raw strings; this interface applies no date parsing to
     * them.
     */
    @GET("/api/Renta/ObtenerFechasReservadas")
    void obtenerFechasReservadas(@Header("Authorization") String tipo, @Query("idPropiedad") int idPropiedad, Callback<List<String>> response);

    /**
     * pagina and cantidad are sent as query parameters, the same paging shape as
     * obtenerPropiedadesFavorito, and the server picks the slice.
     */
    @GET("/api/Renta/ObtenerNotificaciones")
    void obtenerNotificaciones(@Header("Authorization") String tipo, @Query("idUsuario") int idUsuario, @Query("pagina") int pagina, @Query("cantidad") int cantidad, Callback<List<Notificacion>> response);

    /**
     * Returns only a count, boxed as Integer, for the same idUsuario that obtenerNotificaciones
     * pages through.
     */
    @GET("/api/Renta/ObtenerNumeroNotificaciones")
    void obtenerNumeroNotificaciones(@Header("Authorization") String tipo, @Query("idUsuario") int idUsuario, Callback<Integer> response);

    /**
     * Cancellation is a GET whose arguments, including the free-text observacion, are URL-encoded
     * into the query string; cancelarHolder below has the same shape but keys on idH instead of
     * idR.
     */
    @GET("/api/Renta/CancelarReserva")
    void cancelarReserva(@Header("Authorization") String tipo, @Query("idR") int idR, @Query("idMotivo") int idMotivo, @Query("idUsuario") int idUsuario, @Query("observacion") String observacion, Callback<CancelacionReserva> response);

    @GET("/api/Renta/GuardarRespuestaSolicitud")
    void guardarRespuestaSolicitud(@Header("Authorization") String tipo, @Query("idH") int idH, @Query("respuesta") String respuesta, Callback<Integer> response);

    @GET("/api/Renta/CancelarHolder")
    void cancelarHolder(@Header("Authorization") String tipo, @Query("idH") int idH, @Query("idMotivo") int idMotivo, @Query("idUsuario") int idUsuario, @Query("observacion") String observacion, Callback<CancelacionReserva> response);

    @POST("/api/Renta/GuardarResenaPropiedad")
    void guardarResena(@Header("Authorization") String tipo, @Body ResenaPropiedad resena, Callback<ResenaPropiedad> response);

    /**
     * obtenerReservas and obtenerRentas take the same FiltroRentas body and return the same
     * ArrayList of Reservacion; they differ only in the path they post to.
     */
    @POST("/api/Renta/ObtenerReservas")
    void obtenerReservas(@Header("Authorization") String tipo, @Body FiltroRentas filtro, Callback<ArrayList<Reservacion>> response);

    @POST("/api/Renta/ObtenerRentas")
    void obtenerRentas(@Header("Authorization") String tipo, @Body FiltroRentas filtro, Callback<ArrayList<Reservacion>> response);

    /**
     * All four values go out as query parameters of a GET, and the reply body is read as a String.
     */
    @GET("/api/Renta/EnviarCorreoSPEI")
    void enviarCorreoSPEI(@Header("Authorization") String tipo, @Query("clabe") String clabe, @Query("correo") String correo, @Query("nombre") String nombre, @Query("referencia") String referencia, Callback<String> response);

    @GET("/api/Renta/RealizarPago")
    void realizarPago(@Header("Authorization") String tipo, @Query("idHolder") int idHolder, @Query("evento") String evento, @Query("idTransaccion") String idTransaccion, Callback<String> response);

    @FormUrlEncoded
    @POST("/direct")
    void pagarConTarjeta (
            @Field("CARD_NUM") String cardNum,
            @Field("CARD_OWN") String cardOwn,
            @Field("CARD_EXP_DT") String cardExpDt,
            @Field("CARD_CVV") String cardCvv,
            @Field("CARD_AVS_ADDR") String cardAvsAddr,
            @Field("CARD_AVS_ZIPCODE") String cardAvsZipcode,
            @Field("CARD_TYPE") String cardType,
            @Field("ORD_ID") String ordId,
            @Field("ORD_AMT") double ordAmt,
            @Field("ORD_CONCEPT") String ordConcept,
            @Field("user") String user,
            @Field("CUST_IP") String custIp,
            @Field("NOTIFY_URL") String notifyUrl,
            @Field("CUST_USER_ID") String custUserId,
            @Field("CUST_PHONE") String custPhone,
            @Field("CUST_EMAIL") String custEmail,
            @Field("PROD_DEL_CD") String prodDelCd,
            @Field("CUST_FNAME") String custFname,
            @Field("CUST_LNAME") String custLname,
            @Field("CUST_MNAME") String custMname,
            @Field("ebWEBSITE") String ebWebsite,
            @Field("EBT_DEVICEPRINT") String ebtDeviceprint,
            @Field("CUST_WORK_PHONE") String custWorkPhone,
            @Field("CUST_ADDR1") String custAddr1,
            @Field("CUST_CITY") String custCity,
            @Field("CUST_STPR_CD") String custStprCd,
            @Field("CUST_CNTRY_CD") String custCntryCd,
            @Field("CUST_POSTAL_CD") String custPostalCd,
            @Field("EBT_PREVCUST") String ebtPrevcust,
            @Field("ORD_CURR_CD") String ordCurrCd,
            @Field("SHIP_ID") String shipId,
            @Field("SHIP_HOME_PHONE") String shipHomePhone,
            @Field("SHIP_EMAIL") String shipEmail,
            @Field("SHIP_FNAME") String shipFname,
            @Field("SHIP_LNAME") String shipLname,
            @Field("SHIP_MNAME") String shipMname,
            @Field("SHIP_MTHD_CD") String shipMthdCd,
            @Field("SHIP_ADDR1") String shipAddr1,
            @Field("SHIP_CITY") String shipCity,
            @Field("SHIP_STPR_CD") String shipStprCd,
            @Field("SHIP_POSTAL_CD") String shipPostalCd,
            @Field("SHIP_CNTRY_CD") String shipCntryCd,
            @Field("ITEM_QTY1") int itemQty1,
            @Field("ITEM_CST_AMT1") double itemCstAmt1,
            @Field("ITEM_AMT1") double itemAmt1,
            @Field("ITEM_DESC1") String itemDesc1,
            Callback<RespuestaTarjeta> response
    );

    /**
     * Form-encoded payment posted to the endpoint root. diasVigencia and monto are stringified as
     * in pagarConTarjeta, and sendPDF goes out as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("/")
    void pagarConOXXO(
            @Field("usuario") String usuario,
            @Field("referencia") String referencia,
            @Field("dias_vigencia") int diasVigencia,
            @Field("monto") double monto,
            @Field("url_respuesta") String urlRespuesta,
            @Field("cliente") String cliente,
            @Field("formato") String formato,
            @Field("email") String email,
            @Field("sendPDF") boolean sendPDF,
            Callback<RespuestaOXXO> response
    );

    /**
     * Unlike the other two payment calls, this one sends a JSON PeticionSPEI body instead of form
     * fields.
     */
    @POST("/spei")
    void pagarConSPEI (@Body PeticionSPEI peticionSpei, Callback<RespuestaSPEI> response);
}
