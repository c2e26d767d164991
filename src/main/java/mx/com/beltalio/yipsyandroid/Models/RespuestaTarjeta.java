/*
 * Holds the fields of a card operation response, both the result data and the error code and
 * message, as plain fields with direct getters and setters that neither check nor combine them.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class RespuestaTarjeta {
    private String ID;
    private String CARD;
    private String ORD_ID;
    /**
     * AUTH_CODE is an int, so leading zeros cannot be kept and an unset value reads as 0, unlike
     * the String fields, which read as null.
     */
    private int AUTH_CODE;
    private String CARD_TYPE;
    private String parameter;
    /**
     * code is an int while ERROR_CODE below is a String; the class keeps both and never relates
     * them.
     */
    private int code;
    private String message;
    private String ERROR_CODE;
    private String ERROR_MSG;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        // this. is required because the parameter has the field's name; without it the parameter
        // would be assigned to itself and the field would stay unchanged.
        this.ID = ID;
    }

    public String getCARD() {
        return CARD;
    }

    public void setCARD(String CARD) {
        this.CARD = CARD;
    }

    public String getORD_ID() {
        return ORD_ID;
    }

    public void setORD_ID(String ORD_ID) {
        this.ORD_ID = ORD_ID;
    }

    public int getAUTH_CODE() {
        return AUTH_CODE;
    }

    public void setAUTH_CODE(int AUTH_CODE) {
        this.AUTH_CODE = AUTH_CODE;
    }

    public String getCARD_TYPE() {
        return CARD_TYPE;
    }

    public void setCARD_TYPE(String CARD_TYPE) {
        this.CARD_TYPE = CARD_TYPE;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getERROR_CODE() {
        return ERROR_CODE;
    }

    public void setERROR_CODE(String ERROR_CODE) {
        this.ERROR_CODE = ERROR_CODE;
    }

    public String getERROR_MSG() {
        return ERROR_MSG;
    }

    public void setERROR_MSG(String ERROR_MSG) {
        this.ERROR_MSG = ERROR_MSG;
    }
}
