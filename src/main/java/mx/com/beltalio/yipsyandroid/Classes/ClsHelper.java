/*
 * Turns a string into the lowercase hex form of its SHA-256 digest, read as UTF-8 bytes.
 */
package mx.com.beltalio.yipsyandroid.Classes;

import java.math.BigInteger;
import java.security.MessageDigest;

public class ClsHelper {
    public static String ObtenerSha256(String texto){
        String hash="";
        try{
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(texto.getBytes("UTF-8"));
            byte[] digest = md.digest();
            // The sign argument 1 makes the digest a positive number, and %064x pads with leading
            // zeros to 64 hex digits.
            hash = String.format("%064x", new BigInteger(1, digest));
        }catch (Exception e){
        }
        // Any failure, a null texto included, leaves the empty string as the result.
        return hash;
    }

}
