/*
 * Stand-in for Google Mobile Ads' AdListener: the callbacks the app overrides, all empty. The
 * stand-in ads never call them, as no ad is ever filled.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
