// Stand-in for the AdMob SDK, which is not served here; it shows no ads.
package com.google.android.gms.ads;

/**
 * Banner size; only the standard banner constant is provided.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
