/*
 * Holds one rental listing as plain mutable state: ids of related records, listing text, capacity
 * and stay limits, price and location, plus nested owner, type, image, review and service objects.
 * Each member is a private field paired with a getter and setter that read or store it directly,
 * with no validation, conversion or derived value, so whatever a caller sets is returned
 * unchanged. Until a setter runs, numbers read as 0, the boolean as false, and strings, nested
 * objects and lists as null. The numeric ids and the nested objects they match are stored
 * separately and are never synchronized by this class.
 */
package mx.com.beltalio.yipsyandroid.Models;

import java.util.List;

public class Propiedad {

    /**
     * An unset id reads as 0, since int has no null, and that cannot be told apart from a stored
     * 0.
     */
    private int IdPropiedad;
    /**
     * The owner id is kept apart from the Usuario field below, and setting one does not change the
     * other, so a caller that replaces the owner must update both.
     */
    private int IdUsuario;
    private int IdTipoPropiedad;
    private int IdTipoHabitacion;
    private String Direccion;
    /**
     * IdEstado and IdMunicipio are bare ids with no lookup here, and the class never checks the
     * two against each other.
     */
    private int IdEstado;
    private int IdMunicipio;
    private String NombreAnuncio;
    private String ResumenAnuncio;
    /**
     * Capacity and the room, bed and bathroom counts are plain ints with no lower bound, so
     * negative values are stored as given.
     */
    private int Capacidad;
    private String DetalleHabitacion;
    private int CantidadHabitacion;
    private int CantidadCama;
    private String DetalleBanos;
    private int CantidadBano;
    /**
     * MinimoNoche and MaximoNoche are stored independently, and nothing here keeps the minimum at
     * or below the maximum, so a caller that needs that order must enforce it.
     */
    private int MinimoNoche;
    private int MaximoNoche;
    private int DiasAntelacion;
    private int TiempoPreparacion;
    /**
     * Calificacion is a double held as set; it is not computed from the ResenaPropiedad list, so
     * the two can disagree.
     */
    private double Calificacion;
    /**
     * Disponibilidad and ReservaInmediata are ints rather than booleans, so any int is accepted,
     * and this class gives no meaning to particular values.
     */
    private int Disponibilidad;
    private int ReservaInmediata;
    private String GuiaCasa;
    private String MensajeBienvenida;
    /**
     * Arrival and departure times are Strings that are never parsed here, so their format is
     * whatever the caller supplies.
     */
    private String HoraLlegada;
    private String HoraSalida;
    /**
     * Precio and DepositoSeguridad are doubles with no rounding, so an amount such as 0.1 is
     * stored as its nearest binary approximation.
     */
    private double Precio;
    /**
     * Coordinates are stored without range checks, so a latitude outside -90 to 90 is kept
     * unchanged.
     */
    private double Latitud;
    private double Longitud;
    private String ContactoEmergencia;
    private double DepositoSeguridad;
    private String ClasificacionZona;
    private int Estatus;
    /**
     * The registration date is a String, not a date type, so ordering or comparing dates requires
     * parsing outside this class.
     */
    private String FechaRegistro;
    /**
     * Each nested object shares its type's name; the declaration uses the simple type name, and
     * the accessors below spell out the full package name for the same class.
     */
    private Usuario Usuario;
    private TipoPropiedad TipoPropiedad;
    private TipoHabitacion TipoHabitacion;
    /**
     * Both lists are held by reference: the getter returns the stored list itself, so changes made
     * through it alter this object, and each list reads as null until set.
     */
    private List<ImgPropiedad> Imagenes;
    private List<ResenaPropiedad> ResenaPropiedad;
    private ServiciosPropiedad ServiciosPropiedad;
    /**
     * Favorito is the only boolean, uses the isFavorito getter and defaults to false.
     */
    private boolean Favorito;

    public int getIdPropiedad() {
        return IdPropiedad;
    }

    /**
     * Setters assign without this. because each capitalized field differs from its lowercase
     * parameter; renaming a field to match its parameter would turn the assignment into a
     * self-assignment and leave the field unchanged.
     */
    public void setIdPropiedad(int idPropiedad) {
        IdPropiedad = idPropiedad;
    }

    public int getIdUsuario() {
        return IdUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        IdUsuario = idUsuario;
    }

    public int getIdTipoPropiedad() {
        return IdTipoPropiedad;
    }

    public void setIdTipoPropiedad(int idTipoPropiedad) {
        IdTipoPropiedad = idTipoPropiedad;
    }

    public int getIdTipoHabitacion() {
        return IdTipoHabitacion;
    }

    public void setIdTipoHabitacion(int idTipoHabitacion) {
        IdTipoHabitacion = idTipoHabitacion;
    }

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String direccion) {
        Direccion = direccion;
    }

    public int getIdEstado() {
        return IdEstado;
    }

    public void setIdEstado(int idEstado) {
        IdEstado = idEstado;
    }

    public int getIdMunicipio() {
        return IdMunicipio;
    }

    public void setIdMunicipio(int idMunicipio) {
        IdMunicipio = idMunicipio;
    }

    public String getNombreAnuncio() {
        return NombreAnuncio;
    }

    public void setNombreAnuncio(String nombreAnuncio) {
        NombreAnuncio = nombreAnuncio;
    }

    public String getResumenAnuncio() {
        return ResumenAnuncio;
    }

    public void setResumenAnuncio(String resumenAnuncio) {
        ResumenAnuncio = resumenAnuncio;
    }

    public int getCapacidad() {
        return Capacidad;
    }

    public void setCapacidad(int capacidad) {
        Capacidad = capacidad;
    }

    public String getDetalleHabitacion() {
        return DetalleHabitacion;
    }

    public void setDetalleHabitacion(String detalleHabitacion) {
        DetalleHabitacion = detalleHabitacion;
    }

    public int getCantidadHabitacion() {
        return CantidadHabitacion;
    }

    public void setCantidadHabitacion(int cantidadHabitacion) {
        CantidadHabitacion = cantidadHabitacion;
    }

    public int getCantidadCama() {
        return CantidadCama;
    }

    public void setCantidadCama(int cantidadCama) {
        CantidadCama = cantidadCama;
    }

    public String getDetalleBanos() {
        return DetalleBanos;
    }

    public void setDetalleBanos(String detalleBanos) {
        DetalleBanos = detalleBanos;
    }

    public int getCantidadBano() {
        return CantidadBano;
    }

    public void setCantidadBano(int cantidadBano) {
        CantidadBano = cantidadBano;
    }

    public int getMinimoNoche() {
        return MinimoNoche;
    }

    public void setMinimoNoche(int minimoNoche) {
        MinimoNoche = minimoNoche;
    }

    public int getMaximoNoche() {
        return MaximoNoche;
    }

    public void setMaximoNoche(int maximoNoche) {
        MaximoNoche = maximoNoche;
    }

    public int getDiasAntelacion() {
        return DiasAntelacion;
    }

    public void setDiasAntelacion(int diasAntelacion) {
        DiasAntelacion = diasAntelacion;
    }

    public int getTiempoPreparacion() {
        return TiempoPreparacion;
    }

    public void setTiempoPreparacion(int tiempoPreparacion) {
        TiempoPreparacion = tiempoPreparacion;
    }

    public double getCalificacion() {
        return Calificacion;
    }

    public void setCalificacion(double calificacion) {
        Calificacion = calificacion;
    }

    public int getDisponibilidad() {
        return Disponibilidad;
    }

    public void setDisponibilidad(int disponibilidad) {
        Disponibilidad = disponibilidad;
    }

    public int getReservaInmediata() {
        return ReservaInmediata;
    }

    public void setReservaInmediata(int reservaInmediata) {
        ReservaInmediata = reservaInmediata;
    }

    public String getGuiaCasa() {
        return GuiaCasa;
    }

    public void setGuiaCasa(String guiaCasa) {
        GuiaCasa = guiaCasa;
    }

    public String getMensajeBienvenida() {
        return MensajeBienvenida;
    }

    public void setMensajeBienvenida(String mensajeBienvenida) {
        MensajeBienvenida = mensajeBienvenida;
    }

    public String getHoraLlegada() {
        return HoraLlegada;
    }

    public void setHoraLlegada(String horaLlegada) {
        HoraLlegada = horaLlegada;
    }

    public String getHoraSalida() {
        return HoraSalida;
    }

    public void setHoraSalida(String horaSalida) {
        HoraSalida = horaSalida;
    }

    public double getPrecio() {
        return Precio;
    }

    public void setPrecio(double precio) {
        Precio = precio;
    }

    public double getLatitud() {
        return Latitud;
    }

    public void setLatitud(double latitud) {
        Latitud = latitud;
    }

    public double getLongitud() {
        return Longitud;
    }

    public void setLongitud(double longitud) {
        Longitud = longitud;
    }

    public String getContactoEmergencia() {
        return ContactoEmergencia;
    }

    public void setContactoEmergencia(String contactoEmergencia) {
        ContactoEmergencia = contactoEmergencia;
    }

    public double getDepositoSeguridad() {
        return DepositoSeguridad;
    }

    public void setDepositoSeguridad(double depositoSeguridad) {
        DepositoSeguridad = depositoSeguridad;
    }

    public String getClasificacionZona() {
        return ClasificacionZona;
    }

    public void setClasificacionZona(String clasificacionZona) {
        ClasificacionZona = clasificacionZona;
    }

    public int getEstatus() {
        return Estatus;
    }

    public void setEstatus(int estatus) {
        Estatus = estatus;
    }

    public String getFechaRegistro() {
        return FechaRegistro;
    }

    public void setFechaRegistro(String fechaRegistro) {
        FechaRegistro = fechaRegistro;
    }

    /**
     * The fully qualified name resolves to the same Usuario class as the field's simple type name,
     * since both are in this package.
     */
    public mx.com.beltalio.yipsyandroid.Models.Usuario getUsuario() {
        return Usuario;
    }

    public void setUsuario(mx.com.beltalio.yipsyandroid.Models.Usuario usuario) {
        Usuario = usuario;
    }

    public mx.com.beltalio.yipsyandroid.Models.TipoPropiedad getTipoPropiedad() {
        return TipoPropiedad;
    }

    public void setTipoPropiedad(mx.com.beltalio.yipsyandroid.Models.TipoPropiedad tipoPropiedad) {
        TipoPropiedad = tipoPropiedad;
    }

    public mx.com.beltalio.yipsyandroid.Models.TipoHabitacion getTipoHabitacion() {
        return TipoHabitacion;
    }

    public void setTipoHabitacion(mx.com.beltalio.yipsyandroid.Models.TipoHabitacion tipoHabitacion) {
        TipoHabitacion = tipoHabitacion;
    }

    public List<ImgPropiedad> getImagenes() {
        return Imagenes;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setImagenes(List<ImgPropiedad> imagenes) {
        Imagenes = imagenes;
    }

    public List<mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad> getResenaPropiedad() {
        return ResenaPropiedad;
    }

    public void setResenaPropiedad(List<mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad> resenaPropiedad) {
        ResenaPropiedad = resenaPropiedad;
    }

    public mx.com.beltalio.yipsyandroid.Models.ServiciosPropiedad getServiciosPropiedad() {
        return ServiciosPropiedad;
    }

    public void setServiciosPropiedad(mx.com.beltalio.yipsyandroid.Models.ServiciosPropiedad serviciosPropiedad) {
        ServiciosPropiedad = serviciosPropiedad;
    }

    public boolean isFavorito() {
        return Favorito;
    }

    public void setFavorito(boolean favorito) {
        Favorito = favorito;
    }
}
