package mx.com.beltalio.yipsyandroid.Models;

/**
 * Petición de pago en efectivo en OXXO; los nombres son los campos del formulario de la pasarela.
 */
public class PeticionOXXO {
    private String usuario;
    private String referencia;
    private int dias_vigencia;
    private double monto;
    private String url_respuesta;
    private String cliente;
    private String formato;
    private String email;
    private boolean sendPDF;

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public int getDias_vigencia() {
        return dias_vigencia;
    }

    public void setDias_vigencia(int dias_vigencia) {
        this.dias_vigencia = dias_vigencia;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getUrl_respuesta() {
        return url_respuesta;
    }

    public void setUrl_respuesta(String url_respuesta) {
        this.url_respuesta = url_respuesta;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getFormato() {
        return formato;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSendPDF() {
        return sendPDF;
    }

    public void setSendPDF(boolean sendPDF) {
        this.sendPDF = sendPDF;
    }
}
