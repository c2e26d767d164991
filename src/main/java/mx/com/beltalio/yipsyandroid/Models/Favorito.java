/*
 * Pairs a favorite record id with a user id and a property id. The three ints are set and read
 * independently, and nothing here checks that a user and property pair is unique.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class Favorito {

    private int IdFavorito;
    private int IdUsuario;
    private int IdPropiedad;

    public int getIdFavorito() {
        return IdFavorito;
    }

    public void setIdFavorito(int idFavorito) {this.IdFavorito = idFavorito;}

    public int getIdUsuario() {
        return IdUsuario;
    }

    public void setIdUsuario(int idUsuario) {this.IdUsuario = idUsuario;}

    public int getIdPropiedad() {
        return IdPropiedad;
    }

    public void setIdPropiedad(int idPropiedad) {this.IdPropiedad = idPropiedad;}

}
