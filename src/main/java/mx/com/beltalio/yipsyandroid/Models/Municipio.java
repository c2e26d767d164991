package mx.com.beltalio.yipsyandroid.Models;

/**
 * Municipio con el estado al que pertenece.
 */
public class Municipio {
    private int IdMunicipio;
    private int IdEstado;
    private String Nombre;
    private Estado Estado;

    public int getIdMunicipio() {
        return IdMunicipio;
    }

    public void setIdMunicipio(int idMunicipio) {
        IdMunicipio = idMunicipio;
    }

    public int getIdEstado() {
        return IdEstado;
    }

    public void setIdEstado(int idEstado) {
        IdEstado = idEstado;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public Estado getEstado() {
        return Estado;
    }

    public void setEstado(Estado estado) {
        Estado = estado;
    }

    /**
     * Los spinners muestran el nombre.
     */
    @Override
    public String toString() {
        return Nombre;
    }
}
