/*
 * Holds one tertiary-unit interstitial in static state, so any screen can check whether it is
 * ready and show it. When isInterstitialReady answers false, it also starts a load, so polling it
 * is what keeps an ad coming.
 */
package com.obralix.easyuninstaller2.ads;

import com.google.android.gms.ads.InterstitialAd;
import com.obralix.easyuninstaller2.App;
import com.obralix.easyuninstaller2.AppConstants;

/**
 * Keeps one tertiary-unit interstitial. It is created lazily and reloaded after each onAdClosed(); failures
 * and onAdClosed() are forwarded to the listener.
 */
public class InterstitialPreloader {
    private static InterstitialAd interstitial;
    /**
     * One slot shared by every caller. setListener replaces the previous listener, and null stops
     * forwarding.
     */
    private static com.google.android.gms.ads.AdListener listener;


    public static void loadInterstitial() {
        // Only the first call creates it. Later calls load the existing ad again while none is loaded.
        if (interstitial == null) {
            interstitial = AdsUtils.createInterstitialTertiary(App.getAppContext(), new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    if (listener != null) {
                        listener.onAdFailedToLoad(i);
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    // Reloads right after the close, so a later isInterstitialReady call can
                    // return true without starting a new request itself.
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

    /**
     * Example: the first call finds interstitial null, so loadInterstitial creates it and starts a
     * request, and this returns false. A call made after onAdLoaded returns true.
     */
    public static boolean isInterstitialReady() {
        if (AdsUtils.isAdsRemoved()) return false;
        boolean ready = interstitial != null && interstitial.isLoaded();
        if (!ready) {
            loadInterstitial();
        }
        return ready;
    }
}
