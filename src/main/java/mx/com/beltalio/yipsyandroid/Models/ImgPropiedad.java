/*
 * Links one image entry to a property by id, with the image itself kept as a String. Setters store
 * values as given, and an unset Imagen reads null.
 */
package mx.com.beltalio.yipsyandroid.Models;

public class ImgPropiedad {

    private int IdImgPropiedad;
    private int IdPropiedad;
    private String Imagen;

    public int getIdImgPropiedad() {
        return IdImgPropiedad;
    }

    public void setIdImgPropiedad(int idImgPropiedad) {this.IdImgPropiedad = idImgPropiedad;}

    public int getIdPropiedad() {
        return IdPropiedad;
    }

    public void setIdPropiedad(int idPropiedad) {this.IdPropiedad = idPropiedad;}

    public String getImagen() {
        return Imagen;
    }

    public void setImagen(String imagen) {this.Imagen = imagen;}

}
