/*
 * Holds one property's id, a set of independent yes/no flags and two strings for a network name
 * and password, as a mutable bean with one getter and one setter per field. Nothing links the
 * fields: each setter stores its argument as given and each getter returns the stored value. Any
 * mix of flags is accepted, and nothing is computed or checked.
 */
package mx.com.beltalio.yipsyandroid.Models;

/**
 * A new instance starts with IdPropiedad at 0, every flag false and both strings null. An object
 * that was never filled therefore reads as a property with no features and no network details.
 * Callers cannot tell "never set" apart from "set to false" using these fields alone.
 */
public class ServiciosPropiedad {
    /**
     * A plain int key with no range check. Because 0 is also the default, a zero here does not by
     * itself show that the id was ever assigned.
     */
    private int IdPropiedad;
    private boolean TvCable;
    private boolean TvSatelite;
    private boolean AireAcondicionado;
    private boolean AireCalefaccion;
    private boolean Cocina;
    private boolean Cochera;
    private boolean Jacuzzi;
    private boolean Lavadora;
    private boolean Piscina;
    private boolean Secadora;
    private boolean Desayuno;
    private boolean Gimnasio;
    private boolean EdificioElevador;
    private boolean Chimenea;
    private boolean TimbreInterfon;
    private boolean Portero;
    private boolean Ganchos;
    private boolean Plancha;
    private boolean Mascotas;
    private boolean AccesoDiscapacitados;
    private boolean AdecuadoNinos;
    private boolean AdecuadoBebes;
    private boolean Fumar;
    private boolean Fiestas;
    private boolean Internet;
    private boolean Wifi;
    /**
     * NombreRed and ContrasenaRed do not depend on Internet or Wifi. Changing either flag leaves
     * both strings untouched, and either string may be null or empty while Wifi is true.
     */
    private String NombreRed;
    private String ContrasenaRed;
    private boolean DetectorHumo;
    private boolean DetectorCO;
    private boolean Botiquin;
    private boolean Extintor;

    /**
     * The int id uses the get prefix, while every boolean below uses the is prefix. That is the
     * JavaBeans naming that bean-aware tools look for when they pair a boolean getter with its
     * setter.
     */
    public int getIdPropiedad() {
        return IdPropiedad;
    }

    public void setIdPropiedad(int idPropiedad) {
        IdPropiedad = idPropiedad;
    }

    /**
     * Every is/set pair below has the same shape: the setter overwrites exactly one field and the
     * getter returns it, with no effect on any other flag.
     */
    public boolean isTvCable() {
        return TvCable;
    }

    public void setTvCable(boolean tvCable) {
        TvCable = tvCable;
    }

    public boolean isTvSatelite() {
        return TvSatelite;
    }

    public void setTvSatelite(boolean tvSatelite) {
        TvSatelite = tvSatelite;
    }

    public boolean isAireAcondicionado() {
        return AireAcondicionado;
    }

    public void setAireAcondicionado(boolean aireAcondicionado) {
        AireAcondicionado = aireAcondicionado;
    }

    public boolean isAireCalefaccion() {
        return AireCalefaccion;
    }

    public void setAireCalefaccion(boolean aireCalefaccion) {
        AireCalefaccion = aireCalefaccion;
    }

    public boolean isCocina() {
        return Cocina;
    }

    public void setCocina(boolean cocina) {
        Cocina = cocina;
    }

    public boolean isCochera() {
        return Cochera;
    }

    public void setCochera(boolean cochera) {
        Cochera = cochera;
    }

    public boolean isJacuzzi() {
        return Jacuzzi;
    }

    public void setJacuzzi(boolean jacuzzi) {
        Jacuzzi = jacuzzi;
    }

    public boolean isLavadora() {
        return Lavadora;
    }

    public void setLavadora(boolean lavadora) {
        Lavadora = lavadora;
    }

    public boolean isPiscina() {
        return Piscina;
    }

    public void setPiscina(boolean piscina) {
        Piscina = piscina;
    }

    public boolean isSecadora() {
        return Secadora;
    }

    public void setSecadora(boolean secadora) {
        Secadora = secadora;
    }

    public boolean isDesayuno() {
        return Desayuno;
    }

    public void setDesayuno(boolean desayuno) {
        Desayuno = desayuno;
    }

    public boolean isGimnasio() {
        return Gimnasio;
    }

    public void setGimnasio(boolean gimnasio) {
        Gimnasio = gimnasio;
    }

    public boolean isEdificioElevador() {
        return EdificioElevador;
    }

    public void setEdificioElevador(boolean edificioElevador) {
        EdificioElevador = edificioElevador;
    }

    public boolean isChimenea() {
        return Chimenea;
    }

    public void setChimenea(boolean chimenea) {
        Chimenea = chimenea;
    }

    public boolean isTimbreInterfon() {
        return TimbreInterfon;
    }

    public void setTimbreInterfon(boolean timbreInterfon) {
        TimbreInterfon = timbreInterfon;
    }

    public boolean isPortero() {
        return Portero;
    }

    public void setPortero(boolean portero) {
        Portero = portero;
    }

    public boolean isGanchos() {
        return Ganchos;
    }

    public void setGanchos(boolean ganchos) {
        Ganchos = ganchos;
    }

    public boolean isPlancha() {
        return Plancha;
    }

    public void setPlancha(boolean plancha) {
        Plancha = plancha;
    }

    public boolean isMascotas() {
        return Mascotas;
    }

    public void setMascotas(boolean mascotas) {
        Mascotas = mascotas;
    }

    public boolean isAccesoDiscapacitados() {
        return AccesoDiscapacitados;
    }

    public void setAccesoDiscapacitados(boolean accesoDiscapacitados) {
        AccesoDiscapacitados = accesoDiscapacitados;
    }

    public boolean isAdecuadoNinos() {
        return AdecuadoNinos;
    }

    public void setAdecuadoNinos(boolean adecuadoNinos) {
        AdecuadoNinos = adecuadoNinos;
    }

    public boolean isAdecuadoBebes() {
        return AdecuadoBebes;
    }

    public void setAdecuadoBebes(boolean adecuadoBebes) {
        AdecuadoBebes = adecuadoBebes;
    }

    public boolean isFumar() {
        return Fumar;
    }

    public void setFumar(boolean fumar) {
        Fumar = fumar;
    }

    public boolean isFiestas() {
        return Fiestas;
    }

    public void setFiestas(boolean fiestas) {
        Fiestas = fiestas;
    }

    public boolean isInternet() {
        return Internet;
    }

    public void setInternet(boolean internet) {
        Internet = internet;
    }

    public boolean isWifi() {
        return Wifi;
    }

    /**
     * Only flips the flag; the network name and password are neither cleared nor required when it
     * changes.
     */
    public void setWifi(boolean wifi) {
        Wifi = wifi;
    }

    public String getNombreRed() {
        return NombreRed;
    }

    public void setNombreRed(String nombreRed) {
        NombreRed = nombreRed;
    }

    /**
     * Returns whatever was last passed to setContrasenaRed, or null if it was never set.
     */
    public String getContrasenaRed() {
        return ContrasenaRed;
    }

    public void setContrasenaRed(String contrasenaRed) {
        ContrasenaRed = contrasenaRed;
    }

    public boolean isDetectorHumo() {
        return DetectorHumo;
    }

    public void setDetectorHumo(boolean detectorHumo) {
        DetectorHumo = detectorHumo;
    }

    public boolean isDetectorCO() {
        return DetectorCO;
    }

    public void setDetectorCO(boolean detectorCO) {
        DetectorCO = detectorCO;
    }

    public boolean isBotiquin() {
        return Botiquin;
    }

    public void setBotiquin(boolean botiquin) {
        Botiquin = botiquin;
    }

    public boolean isExtintor() {
        return Extintor;
    }

    public void setExtintor(boolean extintor) {
        Extintor = extintor;
    }
}
