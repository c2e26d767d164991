/*
 * Collects search criteria: free-text location, guest count, state and municipality ids, three
 * independent class flags, a price range and paging values. Setters store what they receive, so a
 * fresh instance has a null Ubicacion, false for all three flags and 0 for every int.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class Filtro {

    private String Ubicacion;
    private int Huespedes;
    private int IdEstado;
    private boolean ClaseA;
    private boolean ClaseB;
    private boolean ClaseC;
    /**
     * The two price bounds are set separately and never compared, so a minimum above the maximum,
     * for example 500 and 200, is kept exactly as given.
     */
    private int MinimoPrecio;
    private int MaximoPrecio;
    /**
     * Pagina and Cantidad are plain ints with no lower bound here; leaving them unset yields 0 for
     * both.
     */
    private int Pagina;
    private int Cantidad;
    private int IdUsuario;
    private int IdMunicipio;

    public int getIdMunicipio() {return IdMunicipio;}

    public void setIdMunicipio(int idMunicipio) {IdMunicipio = idMunicipio;}

    public int getMinimoPrecio() {
        return MinimoPrecio;
    }

    public void setMinimoPrecio(int minimoPrecio) {
        MinimoPrecio = minimoPrecio;
    }

    public int getMaximoPrecio() {
        return MaximoPrecio;
    }

    public void setMaximoPrecio(int maximoPrecio) {
        MaximoPrecio = maximoPrecio;
    }

    public String getUbicacion() {
        return Ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        Ubicacion = ubicacion;
    }

    public int getHuespedes() {
        return Huespedes;
    }

    public void setHuespedes(int huespedes) {
        Huespedes = huespedes;
    }

    public int getIdEstado() {
        return IdEstado;
    }

    public void setIdEstado(int idEstado) { IdEstado = idEstado; }

    public boolean isClaseA() {
        return ClaseA;
    }

    public void setClaseA(boolean claseA) {
        ClaseA = claseA;
    }

    public boolean isClaseB() {
        return ClaseB;
    }

    public void setClaseB(boolean claseB) {
        ClaseB = claseB;
    }

    public boolean isClaseC() {
        return ClaseC;
    }

    public void setClaseC(boolean claseC) {
        ClaseC = claseC;
    }

    public int getPagina() {
        return Pagina;
    }

    public void setPagina(int pagina) {
        Pagina = pagina;
    }

    public int getCantidad() {
        return Cantidad;
    }

    public void setCantidad(int cantidad) {
        Cantidad = cantidad;
    }

    public int getIdUsuario() {
        return IdUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        IdUsuario = idUsuario;
    }
}
