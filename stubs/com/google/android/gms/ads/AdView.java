// Stand-in for the AdMob SDK, which is not served here; it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Banner view that stays empty: the settings are accepted and loading a request shows nothing.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String sAdUnitId) {
        // Accepted and ignored.
    }

    public void setAdSize(AdSize oAdSize) {
        // Accepted and ignored.
    }

    public void loadAd(AdRequest oAdRequest) {
        // Nothing to load: the view stays blank.
    }
}
