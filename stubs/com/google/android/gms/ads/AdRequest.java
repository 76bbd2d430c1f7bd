// Stand-in for the AdMob SDK, which is not served here; it shows no ads.
package com.google.android.gms.ads;

/**
 * Ad request; carries no data.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an empty request.
     */
    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
