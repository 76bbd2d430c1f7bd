// Stand-in for the AdMob SDK, which is not served here; it shows no ads.
package com.google.android.gms.ads;

/**
 * Error reported when an ad fails to load.
 */
public class LoadAdError {

    private final String sMessage;

    public LoadAdError(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getMessage() {
        return sMessage;
    }
}
