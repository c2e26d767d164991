/*
 * Represents one notification for a user: ids for the notification, the user and a related entity,
 * a type string, a seen flag, a timestamp string, a status int and a photo URL string. Each field
 * has a plain accessor pair with no parsing. A new instance starts unseen (Visto false), with 0
 * ids and null strings.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class Notificacion {

    private int IdNotificacion;
    private int IdUsuario;
    private int IdEntidad;
    private String Tipo;
    private boolean Visto;
    private String FechaHora;
    private int Estatus;
    private String UrlFoto;

    public int getIdNotificacion() {
        return IdNotificacion;
    }

    public void setIdNotificacion(int idNotificacion) {this.IdNotificacion = idNotificacion;}

    public int getIdUsuario() {
        return IdUsuario;
    }

    public void setIdUsuario(int idUsuario) {this.IdUsuario = idUsuario;}

    public int getIdEntidad() {
        return IdEntidad;
    }

    public void setIdEntidad(int idEntidad) {this.IdEntidad = idEntidad;}

    public String getTipo() {
        return Tipo;
    }

    public void setTipo(String tipo) {this.Tipo = tipo;}

    /**
     * This boolean getter follows the isX form instead of getX.
     */
    public boolean isVisto() {
        return Visto;
    }

    public void setVisto(boolean visto) {this.Visto = visto;}

    public String getFechaHora() {
        return FechaHora;
    }

    public void setFechaHora(String fechaHora) {this.FechaHora = fechaHora;}

    public int getEstatus() {
        return Estatus;
    }

    public void setEstatus(int estatus) { Estatus = estatus; }

    public String getUrlFoto() {
        return UrlFoto;
    }

    public void setUrlFoto(String urlFoto) {UrlFoto = urlFoto;}

}
