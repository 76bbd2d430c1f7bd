// Stand-in for the AdMob SDK, which is not served here; it shows no ads.
package com.google.android.gms.ads;

/**
 * Callback for full-screen ads; the default does nothing.
 */
public class FullScreenContentCallback {

    public FullScreenContentCallback() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
