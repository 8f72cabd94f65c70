/*
 * Holds one shared n1_2 object, built with the argument 6.
 */
package ads;

import com.google.android.gms.internal.ads.n1_2;

public abstract class AdConstants {
    public static final n1_2 defaultConfig = new n1_2(6);
}
