/*
 * Holds one Otto Bus that every caller of getInstance shares.
 */
package mx.com.beltalio.yipsyandroid.Classes;

import com.squareup.otto.Bus;

public final class ClsBus {
    private static final  Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    private ClsBus(){}
}
