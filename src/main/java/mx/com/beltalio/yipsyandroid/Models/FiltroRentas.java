/*
 * Holds rental-list filter choices: three booleans for pending, paid and cancelled, plus page,
 * amount and user id as ints. The flags are independent, so all three can be true together or all
 * false, which is the default for a new instance; the ints start at 0.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class FiltroRentas {
    private boolean Pendientes;
    private boolean Pagadas;
    private boolean Canceladas;
    private int Pagina;
    private int Cantidad;
    private int IdUsuario;

    public boolean isPendientes() {
        return Pendientes;
    }

    public void setPendientes(boolean pendientes) {
        Pendientes = pendientes;
    }

    public boolean isPagadas() {
        return Pagadas;
    }

    public void setPagadas(boolean pagadas) {
        Pagadas = pagadas;
    }

    public boolean isCanceladas() {
        return Canceladas;
    }

    public void setCanceladas(boolean canceladas) {
        Canceladas = canceladas;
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
