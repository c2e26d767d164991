/*
 * Holds one review tied by id to a reservation, an Arrendador and an Arrendatario, as plain fields
 * with direct getters and setters; unlike ResenaPropiedad it keeps only ids and no nested objects.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class ResenaUsuario {
    private int IdResena;
    private int IdReservacion;
    private int IdArrendador;
    private int IdArrendatario;
    private String Resena;
    /**
     * Calificacion is an unchecked int, so no range is enforced and an unset value reads as 0.
     */
    private int Calificacion;
    /**
     * FechaResena is a String that this class never parses.
     */
    private String FechaResena;

    public int getIdResena() {
        return IdResena;
    }

    public void setIdResena(int idResena) {
        IdResena = idResena;
    }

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

    public String getFechaResena() {
        return FechaResena;
    }

    public void setFechaResena(String fechaResena) {
        FechaResena = fechaResena;
    }
}
