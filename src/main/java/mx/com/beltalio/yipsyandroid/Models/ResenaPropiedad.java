/*
 * Holds one review of a listing as plain fields with direct getters and setters and no validation,
 * linking it by id to the listing, the reservation and the Arrendatario, and carrying that user as
 * a nested Usuario.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class ResenaPropiedad {
    private int IdResena;
    private int IdPropiedad;
    private String Resena;
    /**
     * Calificacion is an int and so holds only whole values, while CalificacionPropiedad below is
     * a separate double; neither is derived from the other here.
     */
    private int Calificacion;
    private int IdReservacion;
    private int IdArrendatario;
    private String FechaResena;
    private double CalificacionPropiedad;
    /**
     * The Arrendatario object is set independently of IdArrendatario, so the two can name
     * different users unless the caller keeps them aligned.
     */
    private Usuario Arrendatario;

    public int getIdResena() {
        return IdResena;
    }

    public void setIdResena(int idResena) {
        IdResena = idResena;
    }

    public int getIdPropiedad() {
        return IdPropiedad;
    }

    public void setIdPropiedad(int idPropiedad) {
        IdPropiedad = idPropiedad;
    }

    public String getResena() {
        return Resena;
    }

    public void setResena(String resena) {
        Resena = resena;
    }

    public int getCalificacion() {
        return Calificacion;
    }

    public void setCalificacion(int calificacion) {
        Calificacion = calificacion;
    }

    public int getIdReservacion() {
        return IdReservacion;
    }

    public void setIdReservacion(int idReservacion) {
        IdReservacion = idReservacion;
    }

    public int getIdArrendatario() {
        return IdArrendatario;
    }

    public void setIdArrendatario(int idArrendatario) {
        IdArrendatario = idArrendatario;
    }

    public Usuario getArrendatario() {
        return Arrendatario;
    }

    public void setArrendatario(mx.com.beltalio.yipsyandroid.Models.Usuario arrendatario) {
        Arrendatario = arrendatario;
    }

    public String getFechaResena() {
        return FechaResena;
    }

    public void setFechaResena(String fechaResena) {
        FechaResena = fechaResena;
    }

    public double getCalificacionPropiedad() {
        return CalificacionPropiedad;
    }

    public void setCalificacionPropiedad(double calificacionPropiedad) {
        CalificacionPropiedad = calificacionPropiedad;
    }
}
