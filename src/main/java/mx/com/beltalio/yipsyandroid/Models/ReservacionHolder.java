/*
 * Holds a reservation record keyed by its own id and a Guid string, with two user ids, a status
 * and the reservation itself kept as a String, all read and written through direct getters and
 * setters.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class ReservacionHolder {

    private int IdReservacionHolder;
    /**
     * The Guid is an arbitrary String with no format check, and it reads as null until set.
     */
    private String Guid;
    private int IdArrendador;
    private int IdArrendatario;
    private int Estatus;
    /**
     * Reservacion is a String, not a Reservacion object, and this class never parses or checks its
     * content.
     */
    private String Reservacion;

    public int getIdReservacionHolder() {
        return IdReservacionHolder;
    }

    public void setIdReservacionHolder(int idReservacionHolder) {
        IdReservacionHolder = idReservacionHolder;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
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

    public int getEstatus() {
        return Estatus;
    }

    public void setEstatus(int estatus) {
        Estatus = estatus;
    }

    public String getReservacion() {
        return Reservacion;
    }

    public void setReservacion(String reservacion) {
        Reservacion = reservacion;
    }
}
