/*
 * Groups the message types exchanged over the shared event bus: requests that carry the inputs for
 * a server operation, responses that carry either its result or the RetrofitError that ended it,
 * and plain screen-to-screen messages. A screen posts a Call and, once the handler posts the
 * matching End, every registered subscriber whose method takes that End type receives it. Each End
 * extends Respuesta, so a subscriber checks isSuccess() before reading the result getter, which is
 * null on the error path. The screen messages carry only a value and no error state.
 */
package mx.com.beltalio.yipsyandroid.Classes;

import java.util.ArrayList;
import java.util.List;

import mx.com.beltalio.yipsyandroid.Models.CancelacionReserva;
import mx.com.beltalio.yipsyandroid.Models.Destacados;
import mx.com.beltalio.yipsyandroid.Models.Estado;
import mx.com.beltalio.yipsyandroid.Models.Favorito;
import mx.com.beltalio.yipsyandroid.Models.Filtro;
import mx.com.beltalio.yipsyandroid.Models.FiltroRentas;
import mx.com.beltalio.yipsyandroid.Models.Foto;
import mx.com.beltalio.yipsyandroid.Models.Municipio;
import mx.com.beltalio.yipsyandroid.Models.Notificacion;
import mx.com.beltalio.yipsyandroid.Models.PeticionOXXO;
import mx.com.beltalio.yipsyandroid.Models.PeticionSPEI;
import mx.com.beltalio.yipsyandroid.Models.PeticionTarjeta;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;
import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Models.ReservacionHolder;
import mx.com.beltalio.yipsyandroid.Models.RespuestaOXXO;
import mx.com.beltalio.yipsyandroid.Models.RespuestaSPEI;
import mx.com.beltalio.yipsyandroid.Models.RespuestaTarjeta;
import mx.com.beltalio.yipsyandroid.Models.Usuario;

import retrofit.RetrofitError;

/**
 * Eventos del bus. Las llamadas (Call) las atienden los providers; cada respuesta (End) de un
 * provider se construye con el resultado o con el RetrofitError, e isSuccess() dice cuál.
 */
public final class ClsEventos {

    /**
     * Private constructor: the class is only a namespace for the nested event types and is never
     * instantiated.
     */
    private ClsEventos() {}

    /**
     * Base of every End response. Its only state is the error: null means the request produced a
     * result, and non-null means it failed.
     */
    public static class Respuesta {
        private RetrofitError error;

        /**
         * Result constructors in the subclasses call this one implicitly, so error stays null and
         * isSuccess() is true even when the result passed in is itself null. Subscribers that need
         * a value must check it separately, as CuentaEditarActivity does for EditarUsuarioEnd.
         */
        public Respuesta() {}

        /**
         * Every subclass's error constructor calls this and leaves its own result field null. For
         * example, new IngresarEnd(error) gives getUsuario() null and isSuccess() false.
         */
        public Respuesta(RetrofitError error) {
            this.error = error;
        }

        /**
         * True exactly when no RetrofitError was stored. It never looks at the subclass's result
         * field.
         */
        public boolean isSuccess() {
            return error == null;
        }

        /**
         * Null on success. Callers read it, for example its kind, only after isSuccess() has
         * returned false.
         */
        public RetrofitError getError() {
            return error;
        }
    }

    //region Llamadas
    public static class IngresarCall {
        /**
         * The getter hands back the same Usuario reference that was passed in, not a copy.
         */
        private Usuario usuario;

        public IngresarCall(Usuario usuario) {
            this.usuario = usuario;
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }

    /**
     * Same shape as IngresarCall. Only the type differs, and the type alone decides which
     * subscriber method receives it.
     */
    public static class RegistrarCall {
        private Usuario usuario;

        public RegistrarCall(Usuario usuario) {
            this.usuario = usuario;
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }

    /**
     * Carries a whole Usuario, although the matching RecuperarContrasenaEnd returns no data, only
     * success or failure.
     */
    public static class RecuperarContrasenaCall {
        private Usuario usuario;

        public RecuperarContrasenaCall(Usuario usuario) {
            this.usuario = usuario;
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }

    /**
     * CuentaEditarActivity posts this with its session Usuario after copying the form fields into
     * it. The answer arrives as EditarUsuarioEnd.
     */
    public static class EditarUsuarioCall {
        private Usuario usuario;

        public EditarUsuarioCall(Usuario usuario) {
            this.usuario = usuario;
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }

    /**
     * CuentaEditarActivity fills this Foto with a name and a cached file. The answer,
     * SubirFotoUsuarioEnd, holds a String rather than a Foto.
     */
    public static class SubirFotoUsuarioCall {
        private Foto foto;

        public SubirFotoUsuarioCall(Foto foto) {
            this.foto = foto;
        }

        public Foto getFoto() {
            return foto;
        }
    }

    /**
     * ObtenerEstadosCall, ObtenerMunicipiosCall and ObtenerDestacadosCall have no fields: posting
     * the object is the whole request, and nothing in it can narrow what is fetched.
     */
    public static class ObtenerEstadosCall {
        public ObtenerEstadosCall() {
        }
    }

    public static class ObtenerMunicipiosCall {
        public ObtenerMunicipiosCall() {
        }
    }

    public static class ObtenerDestacadosCall {
        public ObtenerDestacadosCall() {
        }
    }

    /**
     * The Filtro is passed through unchanged. The same type also travels between screens in
     * FiltroPropiedadEnd.
     */
    public static class ObtenerPropiedadesCall {
        private Filtro filtro;

        public ObtenerPropiedadesCall(Filtro filtro) {
            this.filtro = filtro;
        }

        public Filtro getFiltro() {
            return filtro;
        }
    }

    /**
     * Paged request. pagina and cantidad are stored as given, with no range check here, so zero or
     * negative values reach the handler untouched.
     */
    public static class ObtenerPropiedadesFavoritoCall {
        private int idUsuario;
        private int pagina;
        private int cantidad;

        public ObtenerPropiedadesFavoritoCall(int idUsuario, int pagina, int cantidad) {
            this.idUsuario = idUsuario;
            this.pagina = pagina;
            this.cantidad = cantidad;
        }

        public int getIdUsuario() {
            return idUsuario;
        }

        public int getPagina() {
            return pagina;
        }

        public int getCantidad() {
            return cantidad;
        }
    }

    /**
     * Insertion sends a whole Favorito, while EliminarFavoritoCall and VerificarFavoritoCall send
     * only the two ids. All three are answered with a Favorito.
     */
    public static class InsertarFavoritoCall {
        private Favorito favorito;

        public InsertarFavoritoCall(Favorito favorito) {
            this.favorito = favorito;
        }

        public Favorito getFavorito() {
            return favorito;
        }
    }

    public static class EliminarFavoritoCall {
        private int idUsuario;
        private int idPropiedad;

        public EliminarFavoritoCall(int idUsuario, int idPropiedad) {
            this.idUsuario = idUsuario;
            this.idPropiedad = idPropiedad;
        }

        public int getIdUsuario() {
            return idUsuario;
        }

        public int getIdPropiedad() {
            return idPropiedad;
        }
    }

    /**
     * Has the same fields as EliminarFavoritoCall. Keeping it a separate type lets a check and a
     * removal be routed to different handlers.
     */
    public static class VerificarFavoritoCall {
        private int idUsuario;
        private int idPropiedad;

        public VerificarFavoritoCall(int idUsuario, int idPropiedad) {
            this.idUsuario = idUsuario;
            this.idPropiedad = idPropiedad;
        }

        public int getIdUsuario() {
            return idUsuario;
        }

        public int getIdPropiedad() {
            return idPropiedad;
        }
    }

    /**
     * ObtenerRentasCall and ObtenerReservasCall both carry a FiltroRentas and are both answered
     * with a list of Reservacion. Only the event type tells them apart.
     */
    public static class ObtenerRentasCall {
        private FiltroRentas filtro;

        public ObtenerRentasCall(FiltroRentas filtro) {
            this.filtro = filtro;
        }

        public FiltroRentas getFiltro() {
            return filtro;
        }
    }

    public static class ObtenerReservasCall {
        private FiltroRentas filtro;

        public ObtenerReservasCall(FiltroRentas filtro) {
            this.filtro = filtro;
        }

        public FiltroRentas getFiltro() {
            return filtro;
        }
    }

    /**
     * Carries the review to store. The answer, GuardarResenaPropiedadEnd, holds a ResenaPropiedad
     * again.
     */
    public static class GuardarResenaPropiedadCall {
        private ResenaPropiedad resenaPropiedad;

        public GuardarResenaPropiedadCall(ResenaPropiedad resenaPropiedad) {
            this.resenaPropiedad = resenaPropiedad;
        }

        public ResenaPropiedad getResenaPropiedad() {
            return resenaPropiedad;
        }
    }

    /**
     * The two ids, the motive id and the free-text observacion are stored as given. Nothing here
     * checks observacion, so it may be null.
     */
    public static class CancelarHolderCall {
        private int idUsuario;
        private int idH;
        private int idMotivo;
        private String observacion;

        public CancelarHolderCall(int idUsuario, int idH, int idMotivo, String observacion) {
            this.idUsuario = idUsuario;
            this.idH = idH;
            this.idMotivo = idMotivo;
            this.observacion = observacion;
        }

        public int getIdUsuario() {
            return idUsuario;
        }

        public int getIdH() {
            return idH;
        }

        public int getIdMotivo() {
            return idMotivo;
        }

        public String getObservacion() {
            return observacion;
        }
    }

    /**
     * Holds the same four values as CancelarHolderCall but is keyed by idR. Both answers carry a
     * CancelacionReserva.
     */
    public static class CancelarReservaCall {
        private int idUsuario;
        private int idR;
        private int idMotivo;
        private String observacion;

        public CancelarReservaCall(int idUsuario, int idR, int idMotivo, String observacion) {
            this.idUsuario = idUsuario;
            this.idR = idR;
            this.idMotivo = idMotivo;
            this.observacion = observacion;
        }

        public int getIdUsuario() {
            return idUsuario;
        }

        public int getIdR() {
            return idR;
        }

        public int getIdMotivo() {
            return idMotivo;
        }

        public String getObservacion() {
            return observacion;
        }
    }

    /**
     * Asks for the booked dates of one property. ObtenerFechasReservadasEnd returns them as plain
     * strings, not parsed dates.
     */
    public static class ObtenerFechasReservadasCall {
        private int idPropiedad;

        public ObtenerFechasReservadasCall(int idPropiedad) {
            this.idPropiedad = idPropiedad;
        }

        public int getIdPropiedad() {
            return idPropiedad;
        }
    }

    /**
     * Takes a Reservacion, but its answer, CrearReservacionHolderEnd, carries a different type,
     * ReservacionHolder.
     */
    public static class CrearReservacionHolderCall {
        private Reservacion reservacion;

        public CrearReservacionHolderCall(Reservacion reservacion) {
            this.reservacion = reservacion;
        }

        public Reservacion getReservacion() {
            return reservacion;
        }
    }

    /**
     * Stores four strings in constructor order. Swapping arguments of the same type still
     * compiles, so callers must keep the order clabe, nombre, correo, referencia.
     */
    public static class EnviarCorreoSPEICall {
        private String clabe;
        private String nombre;
        private String correo;
        private String referencia;

        public EnviarCorreoSPEICall(String clabe, String nombre, String correo, String referencia) {
            this.clabe = clabe;
            this.nombre = nombre;
            this.correo = correo;
            this.referencia = referencia;
        }

        public String getClabe() {
            return clabe;
        }

        public String getNombre() {
            return nombre;
        }

        public String getCorreo() {
            return correo;
        }

        public String getReferencia() {
            return referencia;
        }
    }

    /**
     * Ties a payment to a holder id. evento and idTransaccion are free strings with no checks
     * here.
     */
    public static class RealizarPagoCall {
        private int idHolder;
        private String evento;
        private String idTransaccion;

        public RealizarPagoCall(int idHolder, String evento, String idTransaccion) {
            this.idHolder = idHolder;
            this.evento = evento;
            this.idTransaccion = idTransaccion;
        }

        public int getIdHolder() {
            return idHolder;
        }

        public String getEvento() {
            return evento;
        }

        public String getIdTransaccion() {
            return idTransaccion;
        }
    }

    /**
     * PagarOXXOCall, PagarSPEICall and PagarTarjetaCall each wrap one request object of their own
     * type. Each is answered by the End of the same name with the matching response type.
     */
    public static class PagarOXXOCall {
        private PeticionOXXO peticion;

        public PagarOXXOCall(PeticionOXXO peticion) {
            this.peticion = peticion;
        }

        public PeticionOXXO getPeticion() {
            return peticion;
        }
    }

    public static class PagarSPEICall {
        private PeticionSPEI peticion;

        public PagarSPEICall(PeticionSPEI peticion) {
            this.peticion = peticion;
        }

        public PeticionSPEI getPeticion() {
            return peticion;
        }
    }

    public static class PagarTarjetaCall {
        private PeticionTarjeta peticion;

        public PagarTarjetaCall(PeticionTarjeta peticion) {
            this.peticion = peticion;
        }

        public PeticionTarjeta getPeticion() {
            return peticion;
        }
    }

    /**
     * Uses the same paging fields as ObtenerPropiedadesFavoritoCall, also stored unchecked.
     */
    public static class ObtenerNotificacionesCall {
        private int idUsuario;
        private int pagina;
        private int cantidad;

        public ObtenerNotificacionesCall(int idUsuario, int pagina, int cantidad) {
            this.idUsuario = idUsuario;
            this.pagina = pagina;
            this.cantidad = cantidad;
        }

        public int getIdUsuario() {
            return idUsuario;
        }

        public int getPagina() {
            return pagina;
        }

        public int getCantidad() {
            return cantidad;
        }
    }

    /**
     * Carries only the user id. The count comes back boxed in ObtenerNumeroNotificacionesEnd.
     */
    public static class ObtenerNumeroNotificacionesCall {
        private int idUsuario;

        public ObtenerNumeroNotificacionesCall(int idUsuario) {
            this.idUsuario = idUsuario;
        }

        public int getIdUsuario() {
            return idUsuario;
        }
    }

    /**
     * Sends a text answer for the item identified by idH. The reply is an Integer tipo in
     * GuardarRespuestaSolicitudEnd.
     */
    public static class GuardarRespuestaSolicitudCall {
        private int idH;
        private String respuesta;

        public GuardarRespuestaSolicitudCall(int idH, String respuesta) {
            this.idH = idH;
            this.respuesta = respuesta;
        }

        public int getIdH() {
            return idH;
        }

        public String getRespuesta() {
            return respuesta;
        }
    }

    //endregion

    //region Respuestas
    public static class IngresarEnd extends Respuesta {
        /**
         * Set by the first constructor on the result path. Stays null when the second constructor
         * records an error.
         */
        private Usuario usuario;

        public IngresarEnd(Usuario usuario) {
            this.usuario = usuario;
        }

        public IngresarEnd(RetrofitError error) {
            super(error);
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }

    public static class RegistrarEnd extends Respuesta {
        private Usuario usuario;

        public RegistrarEnd(Usuario usuario) {
            this.usuario = usuario;
        }

        public RegistrarEnd(RetrofitError error) {
            super(error);
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }

    /**
     * Carries no result at all, so isSuccess() is the whole answer.
     */
    public static class RecuperarContrasenaEnd extends Respuesta {
        public RecuperarContrasenaEnd() {}

        public RecuperarContrasenaEnd(RetrofitError error) {
            super(error);
        }
    }

    public static class EditarUsuarioEnd extends Respuesta {
        private Usuario usuario;

        public EditarUsuarioEnd(Usuario usuario) {
            this.usuario = usuario;
        }

        public EditarUsuarioEnd(RetrofitError error) {
            super(error);
        }

        public Usuario getUsuario() {
            return usuario;
        }
    }

    /**
     * The upload answer is a String that CuentaEditarActivity stores directly with
     * Usuario.setFoto.
     */
    public static class SubirFotoUsuarioEnd extends Respuesta {
        private String foto;

        public SubirFotoUsuarioEnd(String foto) {
            this.foto = foto;
        }

        public SubirFotoUsuarioEnd(RetrofitError error) {
            super(error);
        }

        public String getFoto() {
            return foto;
        }
    }

    /**
     * The list is handed out without copying. Every subscriber receives the same event object, so
     * a subscriber that edits the list changes what the others see.
     */
    public static class ObtenerEstadosEnd extends Respuesta {
        private ArrayList<Estado> estados;

        public ObtenerEstadosEnd(ArrayList<Estado> estados) {
            this.estados = estados;
        }

        public ObtenerEstadosEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Estado> getEstados() {
            return estados;
        }
    }

    public static class ObtenerMunicipiosEnd extends Respuesta {
        private ArrayList<Municipio> municipios;

        /**
         * Like every list result here, an empty list still counts as success. Only the error
         * constructor makes isSuccess() false.
         */
        public ObtenerMunicipiosEnd(ArrayList<Municipio> municipios) {
            this.municipios = municipios;
        }

        public ObtenerMunicipiosEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Municipio> getMunicipios() {
            return municipios;
        }
    }

    /**
     * Holds a single Destacados object, which is null on the error path like every other result
     * field.
     */
    public static class ObtenerDestacadosEnd extends Respuesta {
        private Destacados destacados;

        public ObtenerDestacadosEnd(Destacados destacados) {
            this.destacados = destacados;
        }

        public ObtenerDestacadosEnd(RetrofitError error) {
            super(error);
        }

        public Destacados getDestacados() {
            return destacados;
        }
    }

    /**
     * ObtenerPropiedadesEnd and ObtenerPropiedadesFavoritoEnd hold the same list type. Subscribers
     * choose between them only by the parameter type of their method.
     */
    public static class ObtenerPropiedadesEnd extends Respuesta {
        private ArrayList<Propiedad> propiedades;

        public ObtenerPropiedadesEnd(ArrayList<Propiedad> propiedades) {
            this.propiedades = propiedades;
        }

        public ObtenerPropiedadesEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Propiedad> getPropiedades() {
            return propiedades;
        }
    }

    public static class ObtenerPropiedadesFavoritoEnd extends Respuesta {
        private ArrayList<Propiedad> propiedades;

        public ObtenerPropiedadesFavoritoEnd(ArrayList<Propiedad> propiedades) {
            this.propiedades = propiedades;
        }

        public ObtenerPropiedadesFavoritoEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Propiedad> getPropiedades() {
            return propiedades;
        }
    }

    public static class InsertarFavoritoEnd extends Respuesta {
        private Favorito favorito;

        public InsertarFavoritoEnd(Favorito favorito) {
            this.favorito = favorito;
        }

        public InsertarFavoritoEnd(RetrofitError error) {
            super(error);
        }

        public Favorito getFavorito() {
            return favorito;
        }
    }

    /**
     * Removal is answered with a Favorito object, unlike EliminarFavoritoListaEnd below, which
     * carries only the property id.
     */
    public static class EliminarFavoritoEnd extends Respuesta {
        private Favorito favorito;

        public EliminarFavoritoEnd(Favorito favorito) {
            this.favorito = favorito;
        }

        public EliminarFavoritoEnd(RetrofitError error) {
            super(error);
        }

        public Favorito getFavorito() {
            return favorito;
        }
    }

    public static class VerificarFavoritoEnd extends Respuesta {
        private Favorito favorito;

        public VerificarFavoritoEnd(Favorito favorito) {
            this.favorito = favorito;
        }

        public VerificarFavoritoEnd(RetrofitError error) {
            super(error);
        }

        public Favorito getFavorito() {
            return favorito;
        }
    }

    public static class ObtenerRentasEnd extends Respuesta {
        private ArrayList<Reservacion> reservaciones;

        public ObtenerRentasEnd(ArrayList<Reservacion> reservaciones) {
            this.reservaciones = reservaciones;
        }

        public ObtenerRentasEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Reservacion> getReservaciones() {
            return reservaciones;
        }
    }

    /**
     * This is a separate type from ObtenerRentasEnd although both hold Reservacion lists. A screen
     * waiting for one is therefore not triggered by the other.
     */
    public static class ObtenerReservasEnd extends Respuesta {
        private ArrayList<Reservacion> reservaciones;

        public ObtenerReservasEnd(ArrayList<Reservacion> reservaciones) {
            this.reservaciones = reservaciones;
        }

        public ObtenerReservasEnd(RetrofitError error) {
            super(error);
        }

        public ArrayList<Reservacion> getReservaciones() {
            return reservaciones;
        }
    }

    public static class GuardarResenaPropiedadEnd extends Respuesta {
        private ResenaPropiedad resenaPropiedad;

        public GuardarResenaPropiedadEnd(ResenaPropiedad resenaPropiedad) {
            this.resenaPropiedad = resenaPropiedad;
        }

        public GuardarResenaPropiedadEnd(RetrofitError error) {
            super(error);
        }

        public ResenaPropiedad getResenaPropiedad() {
            return resenaPropiedad;
        }
    }

    /**
     * CancelarHolderEnd and CancelarReservaEnd carry the same CancelacionReserva type, which the
     * screen message CancelarEnd also carries.
     */
    public static class CancelarHolderEnd extends Respuesta {
        private CancelacionReserva cancelacionReserva;

        public CancelarHolderEnd(CancelacionReserva cancelacionReserva) {
            this.cancelacionReserva = cancelacionReserva;
        }

        public CancelarHolderEnd(RetrofitError error) {
            super(error);
        }

        public CancelacionReserva getCancelacionReserva() {
            return cancelacionReserva;
        }
    }

    public static class CancelarReservaEnd extends Respuesta {
        private CancelacionReserva cancelacionReserva;

        public CancelarReservaEnd(CancelacionReserva cancelacionReserva) {
            this.cancelacionReserva = cancelacionReserva;
        }

        public CancelarReservaEnd(RetrofitError error) {
            super(error);
        }

        public CancelacionReserva getCancelacionReserva() {
            return cancelacionReserva;
        }
    }

    /**
     * Uses List rather than ArrayList, so a subscriber cannot assume a concrete list class.
     */
    public static class ObtenerFechasReservadasEnd extends Respuesta {
        private List<String> fechasReservadas;

        public ObtenerFechasReservadasEnd(List<String> fechasReservadas) {
            this.fechasReservadas = fechasReservadas;
        }

        public ObtenerFechasReservadasEnd(RetrofitError error) {
            super(error);
        }

        public List<String> getFechasReservadas() {
            return fechasReservadas;
        }
    }

    public static class CrearReservacionHolderEnd extends Respuesta {
        private ReservacionHolder reservacionHolder;

        public CrearReservacionHolderEnd(ReservacionHolder reservacionHolder) {
            this.reservacionHolder = reservacionHolder;
        }

        public CrearReservacionHolderEnd(RetrofitError error) {
            super(error);
        }

        public ReservacionHolder getReservacionHolder() {
            return reservacionHolder;
        }
    }

    /**
     * The result is a String, not a boolean. isSuccess() reflects only whether a RetrofitError
     * occurred, not what this string says.
     */
    public static class EnviarCorreoSPEIEnd extends Respuesta {
        private String correcto;

        public EnviarCorreoSPEIEnd(String correcto) {
            this.correcto = correcto;
        }

        public EnviarCorreoSPEIEnd(RetrofitError error) {
            super(error);
        }

        public String getCorrecto() {
            return correcto;
        }
    }

    /**
     * Same pattern as EnviarCorreoSPEIEnd: success only means no RetrofitError, and the returned
     * string must be read separately.
     */
    public static class RealizarPagoEnd extends Respuesta {
        private String correcto;

        public RealizarPagoEnd(String correcto) {
            this.correcto = correcto;
        }

        public RealizarPagoEnd(RetrofitError error) {
            super(error);
        }

        public String getCorrecto() {
            return correcto;
        }
    }

    public static class PagarOXXOEnd extends Respuesta {
        private RespuestaOXXO respuesta;

        public PagarOXXOEnd(RespuestaOXXO respuesta) {
            this.respuesta = respuesta;
        }

        public PagarOXXOEnd(RetrofitError error) {
            super(error);
        }

        public RespuestaOXXO getRespuesta() {
            return respuesta;
        }
    }

    public static class PagarSPEIEnd extends Respuesta {
        private RespuestaSPEI respuesta;

        public PagarSPEIEnd(RespuestaSPEI respuesta) {
            this.respuesta = respuesta;
        }

        public PagarSPEIEnd(RetrofitError error) {
            super(error);
        }

        public RespuestaSPEI getRespuesta() {
            return respuesta;
        }
    }

    public static class PagarTarjetaEnd extends Respuesta {
        private RespuestaTarjeta respuesta;

        public PagarTarjetaEnd(RespuestaTarjeta respuesta) {
            this.respuesta = respuesta;
        }

        public PagarTarjetaEnd(RetrofitError error) {
            super(error);
        }

        public RespuestaTarjeta getRespuesta() {
            return respuesta;
        }
    }

    /**
     * The event does not record which page it answers, so a subscriber must track the pagina it
     * requested.
     */
    public static class ObtenerNotificacionesEnd extends Respuesta {
        private List<Notificacion> notificaciones;

        public ObtenerNotificacionesEnd(List<Notificacion> notificaciones) {
            this.notificaciones = notificaciones;
        }

        public ObtenerNotificacionesEnd(RetrofitError error) {
            super(error);
        }

        public List<Notificacion> getNotificaciones() {
            return notificaciones;
        }
    }

    /**
     * The total is boxed. On the error path it is null, so unboxing getTotal() into an int without
     * checking isSuccess() throws NullPointerException.
     */
    public static class ObtenerNumeroNotificacionesEnd extends Respuesta {
        private Integer total;

        public ObtenerNumeroNotificacionesEnd(Integer total) {
            this.total = total;
        }

        public ObtenerNumeroNotificacionesEnd(RetrofitError error) {
            super(error);
        }

        public Integer getTotal() {
            return total;
        }
    }

    /**
     * Boxed like ObtenerNumeroNotificacionesEnd. tipo is null whenever the error constructor was
     * used.
     */
    public static class GuardarRespuestaSolicitudEnd extends Respuesta {
        private Integer tipo;

        public GuardarRespuestaSolicitudEnd(Integer tipo) {
            this.tipo = tipo;
        }

        public GuardarRespuestaSolicitudEnd(RetrofitError error) {
            super(error);
        }

        public Integer getTipo() {
            return tipo;
        }
    }

    //endregion

    //region Pantallas
    public static class LoginEnd {
        /**
         * LoginEnd and the screen messages after it do not extend Respuesta. They have no error
         * and no isSuccess(), only the value one screen hands to another.
         */
        public LoginEnd() {
        }
    }

    public static class MunicipioEnd {
        private Municipio municipio;

        public MunicipioEnd(Municipio municipio) {
            this.municipio = municipio;
        }

        public Municipio getMunicipio() {
            return municipio;
        }
    }

    /**
     * FiltroPropiedadEnd and FiltroRentaEnd carry the same filter types that
     * ObtenerPropiedadesCall and ObtenerRentasCall send.
     */
    public static class FiltroPropiedadEnd {
        private Filtro filtro;

        public FiltroPropiedadEnd(Filtro filtro) {
            this.filtro = filtro;
        }

        public Filtro getFiltro() {
            return filtro;
        }
    }

    public static class FiltroRentaEnd {
        private FiltroRentas filtro;

        public FiltroRentaEnd(FiltroRentas filtro) {
            this.filtro = filtro;
        }

        public FiltroRentas getFiltro() {
            return filtro;
        }
    }

    /**
     * A screen message carrying a review. It is distinct from GuardarResenaPropiedadEnd, which
     * answers the server call.
     */
    public static class ResenaPropiedadEnd {
        private ResenaPropiedad resenaPropiedad;

        public ResenaPropiedadEnd(ResenaPropiedad resenaPropiedad) {
            this.resenaPropiedad = resenaPropiedad;
        }

        public ResenaPropiedad getResenaPropiedad() {
            return resenaPropiedad;
        }
    }

    /**
     * Carries a CancelacionReserva between screens, without any error state.
     */
    public static class CancelarEnd {
        private CancelacionReserva cancelacionReserva;

        public CancelarEnd(CancelacionReserva cancelacionReserva) {
            this.cancelacionReserva = cancelacionReserva;
        }

        public CancelacionReserva getCancelacionReserva() {
            return cancelacionReserva;
        }
    }

    /**
     * Carries only the property id as an int, so it has no null case.
     */
    public static class EliminarFavoritoListaEnd {
        private int idPropiedad;

        public EliminarFavoritoListaEnd(int idPropiedad) {
            this.idPropiedad = idPropiedad;
        }

        public int getIdPropiedad() {
            return idPropiedad;
        }
    }

    //endregion
}
