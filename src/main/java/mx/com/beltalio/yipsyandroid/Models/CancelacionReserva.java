/*
 * Holds one reservation-cancellation record as plain mutable fields, each with a getter and a
 * setter that store and return the value unchanged. No method validates or links the ids. A fresh
 * instance has every int at 0 and both strings null until a setter runs.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class CancelacionReserva {

    private int IdCancelacionReserva;
    private int IdReservacion;
    private int IdReservacionHolder;
    private int IdUsuario;
    /**
     * Kept as a String, so no date parsing or format check happens here; whatever text is set
     * comes back verbatim.
     */
    private String FechaCancelacion;
    private int IdMotivoCancelacion;
    private String Observacion;
    private int IdArrendador;
    private int IdArrendatario;
    private int Estatus;

    public int getIdCancelacionReserva() { return IdCancelacionReserva; }

    public void setIdCancelacionReserva(int idCancelacionReserva) {this.IdCancelacionReserva = idCancelacionReserva;}

    public int getIdReservacion() {return IdReservacion;}

    public void setIdReservacion(int idReservacion) {this.IdReservacion = idReservacion;}

    public int getIdReservacionHolder() {return IdReservacionHolder;}

    public void setIdReservacionHolder(int idReservacionHolder) {this.IdReservacionHolder = idReservacionHolder;}

    public int getIdUsuario() {return IdUsuario;}

    public void setIdUsuario(int idUsuario) {this.IdUsuario = idUsuario;}

    public String getFechaCancelacion() {
        return FechaCancelacion;
    }

    public void setFechaCancelacion(String fechaCancelacion) {
        this.FechaCancelacion = fechaCancelacion;
    }

    public int getIdMotivoCancelacion() {return IdMotivoCancelacion;}

    public void setIdMotivoCancelacion(int idMotivoCancelacion) {this.IdMotivoCancelacion = idMotivoCancelacion;}

    public String getObservacion() {
        return Observacion;
    }

    public void setObservacion(String observacion) {
        this.Observacion = observacion;
    }

    public int getIdArrendador() {
        return IdArrendador;
    }

    public void setIdArrendador(int idArrendador) {this.IdArrendador = idArrendador;}

    public int getIdArrendatario() {
        return IdArrendatario;
    }

    public void setIdArrendatario(int idArrendatario) {this.IdArrendatario = idArrendatario;}

    public int getEstatus() { return Estatus;}

    /**
     * Java names are case-sensitive, so the parameter estatus does not shadow the field Estatus,
     * and the assignment reaches the field without this.
     */
    public void setEstatus(int estatus) {Estatus = estatus;}

}
