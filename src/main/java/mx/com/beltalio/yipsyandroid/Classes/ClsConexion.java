/*
 * Keeps the service base addresses in static fields that any code in the process can read or
 * replace through paired getters and setters. A setter changes the value seen by every later
 * reader, since all callers share the one static copy.
 */
package mx.com.beltalio.yipsyandroid.Classes;

public class ClsConexion {

    private static String baseUrl = "http://api.example/";
    private static String apiOXXOUrl = "https://www.banwire.com/api.oxxo";
    /**
     * Starts with the same value as apiTarjetaUrl, so the two differ only after one of their
     * setters is called.
     */
    private static String apiSPEIUrl = "https://banwire.com/api/1/payment";
    private static String apiTarjetaUrl = "https://banwire.com/api/1/payment";
    private static String baseWebUrl = "http://web.example/";

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The value is stored as given, with no check, so null or a string without a trailing slash is
     * kept as is.
     */
    public static void setBaseUrl(String baseUrl) {
        ClsConexion.baseUrl = baseUrl;
    }

    public static String getBaseWebUrl() {
        return baseWebUrl;
    }

    public static void setBaseWebUrl(String baseWebUrl) {
        ClsConexion.baseWebUrl = baseWebUrl;
    }

    public static String getApiOXXOUrl() {
        return apiOXXOUrl;
    }

    public static void setApiOXXOUrl(String apiOXXOUrl) {
        ClsConexion.apiOXXOUrl = apiOXXOUrl;
    }

    public static String getApiSPEIUrl() {
        return apiSPEIUrl;
    }

    public static void setApiSPEIUrl(String apiSPEIUrl) {
        ClsConexion.apiSPEIUrl = apiSPEIUrl;
    }

    public static String getApiTarjetaUrl() {
        return apiTarjetaUrl;
    }

    public static void setApiTarjetaUrl(String apiTarjetaUrl) {
        ClsConexion.apiTarjetaUrl = apiTarjetaUrl;
    }
}
