package mx.com.beltalio.yipsyandroid.Models;

/**
 * Petición de pago por transferencia SPEI; viaja como un solo cuerpo JSON.
 */
public class PeticionSPEI {
    private String referencia;
    private double monto;
    private String cliente;
    private String email;

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
