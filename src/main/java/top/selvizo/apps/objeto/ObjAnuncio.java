/*
 * Decides when to show ads and serves them. A counter kept in ObjConfiguracion advances on each
 * mMuestraPublicidad call. When the counter reaches the configured limit, the Publicidad activity
 * opens if ObjSesion holds in-house ads. When it reaches twice the limit, a preloaded AdMob
 * interstitial is shown and the counter resets. A single shared instance from getInstance starts
 * loading the interstitial when it is constructed, using the unit id from ObjLenguaje. The load
 * callback fills the ad field, the dismiss callback clears it, and showInterstitial falls back to
 * the in-house ad and starts a new load whenever that field is empty.
 */
package top.selvizo.apps.objeto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import top.selvizo.apps.activity.Publicidad;

/**
 * Clase mantenimiento anuncios
 */
public class ObjAnuncio {
    /**
     * Null until a load succeeds, and null again once a shown ad is dismissed; showInterstitial
     * checks it to choose between AdMob and the in-house ad.
     */
    private InterstitialAd interstitialAd;
    private FullScreenContentCallback fullScreenContentCallback;

    private static ObjAnuncio oAnuncio;

    /**
     * Lazily created on the first call; later calls ignore their Activity argument, so only the
     * first Activity is used for the initial load.
     */
    public static ObjAnuncio getInstance(Activity context) {
        if (oAnuncio == null) {
            oAnuncio = new ObjAnuncio(context);
        }
        return oAnuncio;
    }

    private AdView adView = null;


    private ObjAnuncio(Activity context) {
        mConfiguraAdMob(context);
    }

    private void mConfiguraAdMob(Activity context) {
        try {
            // Created once and attached to every newly loaded ad, so each dismissal clears the
            // field and the next showInterstitial triggers a reload.
            fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    interstitialAd = null;
                }
            };

            mCargarAnuncio(context);
        } catch (Exception e) {
            ObjConfiguracion.getInstance(context).mAgregarLog(this.getClass().getSimpleName(), e.getMessage());
        }

    }

    private void mCargarAnuncio(final Activity context) {
        InterstitialAd.load(context, ObjLenguaje.getInstance(context).getsPubIntersticial(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd xInterstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = xInterstitialAd;
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        ObjConfiguracion.getInstance(null).mAgregarLog(this.getClass().getSimpleName(), loadAdError.getMessage());
                    }
                });
    }


    public void mMuestraPublicidad(final Activity context) {
        int limitePublicidad = ObjConfiguracion.getInstance(context).getiConfiClicPublicidad();
        int lClicPublicidad = ObjConfiguracion.getInstance(context).getiClicPublicidad();

        // With a limit of 5, calls 1 to 4 only count, call 5 opens the in-house ad, calls 6 to 9
        // only count, and call 10 shows the interstitial and stores 0. With the default limit of
        // 0, every call takes the interstitial branch because 1 >= 0.
        lClicPublicidad += 1;

        //Al doble del limite muestra AdMob, al llegar al limite la publicidad propia
        if (lClicPublicidad >= (limitePublicidad * 2)) {
            lClicPublicidad = 0;

            showInterstitial(context);
        } else if (lClicPublicidad == limitePublicidad) {
            showPublicidadPropia(context);
        }

        // Saved on every call, including the reset to 0, so the count persists in preferences
        // across app restarts.
        ObjConfiguracion.getInstance(context).setiClicPublicidad(lClicPublicidad);
    }


    private void showInterstitial(Activity context) {
        try {
            if (interstitialAd != null) {
                ObjConfiguracion.getInstance(context).mAgregarLog("showInterstitial", "Entro a admob publicidad.");
                interstitialAd.show(context);
            } else {
                showPublicidadPropia(context);
            }

            //Si es null cargar el anuncio
            if (interstitialAd == null) {
                // An ad that was just shown stays set until it is dismissed, so a reload here
                // happens only when no ad was ready, on the same call that fell back to the
                // in-house ad.
                mCargarAnuncio(context);
            }
        } catch (Exception e) {
            ObjConfiguracion.getInstance(context).mAgregarLog(this.getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * Shows nothing and only logs when the session's list of in-house ads is empty.
     */
    private void showPublicidadPropia(Activity context) {
        //Si hay publicidad propia la muestra
        if (ObjSesion.getInstance().getLstPublicidades().size() > 0) {
            //Mensaje de seguimiento
            ObjConfiguracion.getInstance(context).mAgregarLog("showInterstitial", "Entro a mi publicidad.");
            //Iniciar la actividad de publicidad
            Intent intent = new Intent(context, Publicidad.class);
            context.startActivity(intent);
        } else {
            //Mensaje de seguimiento
            ObjConfiguracion.getInstance(context).mAgregarLog("showInterstitial", "No hay publicidad propia");
        }
    }

    /**
     * Presentar publicidad dentro de las actividades
     */
    public View mPublicidad(Activity context) {
        //Muestra la publicidad en el banner
        try {
            // A new AdView is built on every call and replaces the field. If a step throws, the
            // error is logged and the field is returned as it stands: the partly set up view, or,
            // if construction itself failed, the earlier view or null.
            adView = new AdView(context);
            adView.setAdUnitId(ObjLenguaje.getInstance(context).getsPubBanner());
            adView.setAdSize(AdSize.BANNER);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            ObjConfiguracion.getInstance(context).mAgregarLog(this.getClass().getSimpleName(), e.getMessage());
        }

        return adView;
    }

}
