/*
 * Holds one reservation as plain fields with direct getters and setters: ids for the two users and
 * the listing, start and end dates as Strings, amounts, a status and a reference, and nested
 * Propiedad, ResenaPropiedad and Usuario objects. No method derives one field from another, so the
 * ids and their matching nested objects, and the two totals, agree only if the caller sets them to
 * agree.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class Reservacion {
    private int IdReservacion;
    private int IdArrendador;
    private int IdArrendatario;
    private int IdPropiedad;
    /**
     * Start and end dates are Strings that are never compared here, so an end before the start is
     * stored as given.
     */
    private String FechaInicio;
    private String FechaFin;
    /**
     * Total and TotalReservacion are separate doubles, and neither getter computes one from the
     * other.
     */
    private double Total;
    /**
     * Estatus is an int whose values this class does not interpret.
     */
    private int Estatus;
    private String Referencia;
    private String DetalleResena;
    /**
     * IdHolder is a plain int with no link to any object in this class and reads 0 until set.
     */
    private int IdHolder;
    /**
     * Setting Propiedad does not update IdPropiedad, nor does setting Arrendatario or Arrendador
     * update their ids.
     */
    private Propiedad Propiedad;
    private ResenaPropiedad ResenaPropiedad;
    private Usuario Arrendatario;
    private Usuario Arrendador;
    private double TotalReservacion;
    /**
     * Aprobado is a boolean stored independently of Estatus, so the two are never reconciled here.
     */
    private boolean Aprobado;

    public int getIdReservacion() {
        return IdReservacion;
    }

    public void setIdReservacion(int idReservacion) {
        IdReservacion = idReservacion;
    }

    public int getIdArrendador() {
        return IdArrendador;
    }

    public void setIdArrendador(int idArrendador) {
        IdArrendador = idArrendador;
    }

    public int getIdArrendatario() {
        return IdArrendatario;
    }

    public void setIdArrendatario(int idArrendatario) {
        IdArrendatario = idArrendatario;
    }

    public int getIdPropiedad() {
        return IdPropiedad;
    }

    public void setIdPropiedad(int idPropiedad) {
        IdPropiedad = idPropiedad;
    }

    public String getFechaInicio() {
        return FechaInicio;
    }

    public void setFechaInicio(String fechaInicio) {
        FechaInicio = fechaInicio;
    }

    public String getFechaFin() {
        return FechaFin;
    }

    public void setFechaFin(String fechaFin) {
        FechaFin = fechaFin;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public int getEstatus() {
        return Estatus;
    }

    public void setEstatus(int estatus) {
        Estatus = estatus;
    }

    public String getReferencia() {
        return Referencia;
    }

    public void setReferencia(String referencia) {
        Referencia = referencia;
    }

    public String getDetalleResena() {
        return DetalleResena;
    }

    public void setDetalleResena(String detalleResena) {
        DetalleResena = detalleResena;
    }

    public Propiedad getPropiedad() {
        return Propiedad;
    }

    public void setPropiedad(Propiedad propiedad) {
        Propiedad = propiedad;
    }

    public ResenaPropiedad getResenaPropiedad() {
        return ResenaPropiedad;
    }

    public void setResenaPropiedad(ResenaPropiedad resenaPropiedad) {
        ResenaPropiedad = resenaPropiedad;
    }

    public Usuario getArrendatario() {
        return Arrendatario;
    }

    public void setArrendatario(Usuario arrendatario) {
        Arrendatario = arrendatario;
    }

    public Usuario getArrendador() {
        return Arrendador;
    }

    public void setArrendador(Usuario arrendador) {
        Arrendador = arrendador;
    }

    public double getTotalReservacion() {
        return TotalReservacion;
    }

    public void setTotalReservacion(double totalReservacion) {
        TotalReservacion = totalReservacion;
    }

    public boolean isAprobado() {
        return Aprobado;
    }

    public void setAprobado(boolean aprobado) {
        Aprobado = aprobado;
    }

    public int getIdHolder() {
        return IdHolder;
    }

    public void setIdHolder(int idHolder) {
        IdHolder = idHolder;
    }
}
