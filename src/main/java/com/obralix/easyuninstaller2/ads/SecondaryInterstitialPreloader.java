/*
 * Holds one secondary-unit interstitial in static state shared by every caller. A load starts from
 * loadInterstitial or from an isInterstitialReady check that finds no ad, and showInterstitial
 * shows only a loaded ad.
 */
package com.obralix.easyuninstaller2.ads;

import com.google.android.gms.ads.InterstitialAd;
import com.obralix.easyuninstaller2.App;
import com.obralix.easyuninstaller2.AppConstants;

/**
 * Keeps one secondary-unit interstitial. Unlike the other preloaders, it forwards only onAdClosed() and not
 * onAdLoaded() or failures.
 */
public class SecondaryInterstitialPreloader {
    private static InterstitialAd interstitial;
    private static com.google.android.gms.ads.AdListener listener;


    public static void loadInterstitial() {
        // Only the first call builds the ad and its listener. Later calls send loadAd again
        // whenever no ad is loaded, even while an earlier request is still pending.
        if (interstitial == null) {
            interstitial = AdsUtils.createInterstitialSecondary(App.getAppContext(), new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    // Reloads after each close, once the listener has run, so the next ready check
                    // can succeed.
                    interstitial.loadAd(AppConstants.AD_REQUEST);
                }
            });

        } else if (!interstitial.isLoaded()) {
            interstitial.loadAd(AppConstants.AD_REQUEST);
        }
    }

    /**
     * Replaces any earlier listener, and only its onAdClosed is ever called.
     */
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
