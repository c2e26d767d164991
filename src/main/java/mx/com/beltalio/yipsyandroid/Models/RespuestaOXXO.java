package mx.com.beltalio.yipsyandroid.Models;

/**
 * Respuesta de la pasarela a un pago en OXXO.
 */
public class RespuestaOXXO {
    private boolean error;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
