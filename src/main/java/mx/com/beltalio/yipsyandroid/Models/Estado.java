package mx.com.beltalio.yipsyandroid.Models;

import java.util.List;

/**
 * Estado con su código ISO y sus municipios.
 */
public class Estado {
    private int IdEstado;
    private String Nombre;
    private String CodigoISO;
    private List<Municipio> Municipio;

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

    public String getCodigoISO() {
        return CodigoISO;
    }

    public void setCodigoISO(String codigoISO) {
        CodigoISO = codigoISO;
    }

    public List<Municipio> getMunicipio() {
        return Municipio;
    }

    public void setMunicipio(List<Municipio> municipio) {
        Municipio = municipio;
    }

    /**
     * Los spinners muestran el nombre.
     */
    @Override
    public String toString() {
        return Nombre;
    }
}
