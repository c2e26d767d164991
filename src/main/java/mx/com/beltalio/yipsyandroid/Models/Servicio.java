package mx.com.beltalio.yipsyandroid.Models;

/**
 * Servicio que ofrece una propiedad; ServicioAdapter elige su icono por la descripción.
 */
public class Servicio {
    private String Descripcion;

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }
}
