/*
 * Builds one instance of each of six provider classes from a Context and records that this was
 * done. The instances live only in private static fields and nothing here reads them back.
 */
package mx.com.beltalio.yipsyandroid.Classes;

import android.content.Context;

import mx.com.beltalio.yipsyandroid.Providers.ClsCuenta;
import mx.com.beltalio.yipsyandroid.Providers.ClsData;
import mx.com.beltalio.yipsyandroid.Providers.ClsFavorito;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;
import mx.com.beltalio.yipsyandroid.Providers.ClsPropiedad;
import mx.com.beltalio.yipsyandroid.Providers.ClsRenta;

public final class ClsProvider {
    private static ClsLogin clsLogin;
    private static ClsData clsData;
    private static ClsPropiedad clsPropiedad;
    private static ClsFavorito clsFavorito;
    private static ClsCuenta clsCuenta;
    private static ClsRenta clsRenta;
    private static boolean registrado=false;

    /**
     * Each call replaces all six instances with new ones built on the given context. The flag is
     * set only after all six constructors return, so if one throws, the flag keeps its earlier
     * value.
     */
    public static void Registrar(Context contexto){
        clsLogin = new ClsLogin(contexto);
        clsData = new ClsData(contexto);
        clsPropiedad = new ClsPropiedad(contexto);
        clsFavorito = new ClsFavorito(contexto);
        clsCuenta = new ClsCuenta(contexto);
        clsRenta = new ClsRenta(contexto);

        setRegistrado(true);
    }

    public static boolean isRegistrado() {
        return registrado;
    }

    /**
     * Clearing the flag here leaves the six providers in place.
     */
    public static void setRegistrado(boolean registrado) {
        ClsProvider.registrado = registrado;
    }
}
