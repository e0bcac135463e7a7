/*
 * Holds one primary-unit interstitial in static state shared by every caller. loadInterstitial
 * creates it once. isInterstitialReady reports whether an ad is loaded and starts a load when none
 * is, and showInterstitial shows the ad only when it is ready. A caller that set a listener can
 * show the ad as soon as the arrival is passed on to it.
 */
package com.obralix.easyuninstaller2.ads;

import com.google.android.gms.ads.InterstitialAd;
import com.obralix.easyuninstaller2.App;
import com.obralix.easyuninstaller2.AppConstants;

/**
 * Keeps one primary-unit interstitial. It forwards onAdLoaded() and onAdClosed() but not load failures, and reloads
 * after each onAdClosed().
 */
public class PrimaryInterstitialPreloader {
    private static InterstitialAd interstitial;
    private static com.google.android.gms.ads.AdListener listener;


    public static void loadInterstitial() {
        // Created once; later calls keep the existing object and its listener, and load it again
        // while no ad is loaded.
        if (interstitial == null) {
            interstitial = AdsUtils.createInterstitial(App.getAppContext(), new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A caller waiting for onAdLoaded gets no signal here. The next
                    // isInterstitialReady call starts a new request.
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    // interstitial is assigned before any callback can run, so this reload reaches
                    // the same object.
                    interstitial.loadAd(AppConstants.AD_REQUEST);
                }
            });

        } else if (!interstitial.isLoaded()) {
            interstitial.loadAd(AppConstants.AD_REQUEST);
        }
    }

    public static void setListener(com.google.android.gms.ads.AdListener l) {
        listener = l;
    }

    public static void showInterstitial() {
        if (isInterstitialReady()) {
            interstitial.show();
        }
    }

    public static boolean isInterstitialReady() {
        if (AdsUtils.isAdsRemoved()) return false;
        boolean ready = interstitial != null && interstitial.isLoaded();
        if (!ready) {
            loadInterstitial();
        }
        return ready;
    }
}
