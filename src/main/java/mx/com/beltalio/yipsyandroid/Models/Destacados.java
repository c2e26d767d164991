/*
 * Keeps one int per named city, eleven in all, each behind a getter and setter pair that copy the
 * value in and out with no range check. Nothing sums, compares or relates the cities. An unset
 * city reads as 0, which a caller cannot tell apart from an explicit 0.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class Destacados {
    private int Acapulco;
    private int Cancun;
    private int Guadalajara;
    private int Guanajuato;
    private int Ixtapa;
    private int Leon;
    private int Cabos;
    private int Mazatlan;
    private int PVallarta;
    private int Queretaro;
    private int SanMiguelAllende;

    public int getAcapulco() {
        return Acapulco;
    }

    public void setAcapulco(int acapulco) {
        Acapulco = acapulco;
    }

    public int getCancun() {
        return Cancun;
    }

    public void setCancun(int cancun) {
        Cancun = cancun;
    }

    public int getGuadalajara() {
        return Guadalajara;
    }

    public void setGuadalajara(int guadalajara) {
        Guadalajara = guadalajara;
    }

    public int getGuanajuato() {
        return Guanajuato;
    }

    public void setGuanajuato(int guanajuato) {
        Guanajuato = guanajuato;
    }

    public int getIxtapa() {
        return Ixtapa;
    }

    public void setIxtapa(int ixtapa) {
        Ixtapa = ixtapa;
    }

    public int getLeon() {
        return Leon;
    }

    public void setLeon(int leon) {
        Leon = leon;
    }

    public int getCabos() {
        return Cabos;
    }

    public void setCabos(int cabos) {
        Cabos = cabos;
    }

    public int getMazatlan() {
        return Mazatlan;
    }

    public void setMazatlan(int mazatlan) {
        Mazatlan = mazatlan;
    }

    public int getPVallarta() {
        return PVallarta;
    }

    /**
     * The parameter shares the field's exact name, so this.PVallarta is required; a bare PVallarta
     * = PVallarta would assign the parameter to itself and leave the field at 0.
     */
    public void setPVallarta(int PVallarta) {
        this.PVallarta = PVallarta;
    }

    public int getQueretaro() {
        return Queretaro;
    }

    public void setQueretaro(int queretaro) {
        Queretaro = queretaro;
    }

    public int getSanMiguelAllende() {
        return SanMiguelAllende;
    }

    public void setSanMiguelAllende(int sanMiguelAllende) {
        SanMiguelAllende = sanMiguelAllende;
    }
}
