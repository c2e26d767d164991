/*
 * Pairs a name string with a java.io.File reference; storing the File neither opens, reads nor
 * checks that the path exists.
 */
package mx.com.beltalio.yipsyandroid.Models;

import java.io.File;

public class Foto {
    private String Nombre;
    private File Archivo;

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public File getArchivo() {
        return Archivo;
    }

    public void setArchivo(File archivo) {
        Archivo = archivo;
    }
}
