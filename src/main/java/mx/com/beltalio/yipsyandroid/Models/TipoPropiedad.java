/*
 * Mutable bean that pairs an int id with a name and an int status; its accessors store and return
 * values unchecked, and a new instance starts with 0, null and 0.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class TipoPropiedad {
    private int IdTipoPropiedad;
    private String Nombre;
    private int Estatus;

    public int getIdTipoPropiedad() {
        return IdTipoPropiedad;
    }

    public void setIdTipoPropiedad(int idTipoPropiedad) {
        IdTipoPropiedad = idTipoPropiedad;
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
