package mx.com.beltalio.yipsyandroid.Models;

/**
 * Respuesta de la pasarela a un pago SPEI: la CLABE y la referencia de la transferencia.
 */
public class RespuestaSPEI {
    private String clabe;
    private String reference;

    public String getClabe() {
        return clabe;
    }

    public void setClabe(String clabe) {
        this.clabe = clabe;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
