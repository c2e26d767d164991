package mx.com.beltalio.yipsyandroid.Models;

/**
 * Tipo de habitación de una propiedad.
 */
public class TipoHabitacion {
    private int IdTipoHabitacion;
    private String Nombre;
    private int Estatus;

    public int getIdTipoHabitacion() {
        return IdTipoHabitacion;
    }

    public void setIdTipoHabitacion(int idTipoHabitacion) {
        IdTipoHabitacion = idTipoHabitacion;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public int getEstatus() {
        return Estatus;
    }

    public void setEstatus(int estatus) {
        Estatus = estatus;
    }
}
