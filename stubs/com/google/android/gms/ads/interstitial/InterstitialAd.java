// Stand-in for the AdMob SDK, which is not served here; it shows no ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Interstitial that "loads" at once on the main thread and, when shown, is dismissed at once.
 */
public class InterstitialAd {

    private FullScreenContentCallback oCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String sAdUnitId, AdRequest oAdRequest,
                            final InterstitialAdLoadCallback oLoadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                oLoadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback oCallback) {
        this.oCallback = oCallback;
    }

    public void show(Activity activity) {
        // Nothing is displayed: the ad counts as dismissed right away.
        if (oCallback != null) {
            oCallback.onAdDismissedFullScreenContent();
        }
    }
}
