/*
 * Builds AdMob banner and interstitial views for the ads package. The three interstitial factories
 * differ only in unit ID, and each starts loading at once, so the caller's listener hears the
 * result of the first request. Banners either come new from createBannerAd or as one cached view
 * from getBannerAd. Both attach defaultListener, which records the opened flag through
 * saveAdsRemoved. The show paths are gated by isAdsRemoved, which does not read that flag.
 */
package com.obralix.easyuninstaller2.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.obralix.easyuninstaller2.App;
import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.utils.Logger;
import com.obralix.easyuninstaller2.utils.NetworkUtils;
import com.obralix.easyuninstaller2.utils.ToastUtils;
import com.obralix.easyuninstaller2.pro.R;

import io.paperdb.Paper;

public class AdsUtils implements AdUnitIds {

    private static boolean adsEnabledFlag = false;

    /**
     * Makes a new 320x50 banner on each call and starts its ad request at once. Nothing caches it,
     * so each call sends a separate request.
     */
    public static com.google.android.gms.ads.AdView createBannerAd(Context context) {
        com.google.android.gms.ads.AdView bannerView = new com.google.android.gms.ads.AdView(context);
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId("<BANNER_AD_UNIT_ID>");
        bannerView.setVisibility(View.VISIBLE);
        bannerView.loadAd(AppConstants.AD_REQUEST);
        bannerView.setAdListener(defaultListener);
        return bannerView;
    }

    /**
     * The listener is set before loadAd, so it hears whether this first load succeeds or fails.
     * The caller keeps the returned object to show it later.
     */
    public static InterstitialAd createInterstitial(Context context,
                                                    com.google.android.gms.ads.AdListener l) {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("<INTERSTITIAL_AD_UNIT_ID>");
        interstitial.setAdListener(l);
        interstitial.loadAd(AppConstants.AD_REQUEST);

        return interstitial;
    }

    public static InterstitialAd createInterstitialSecondary(Context context, com.google.android.gms.ads.AdListener l) {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("<INTERSTITIAL_AD_UNIT_ID_SECONDARY>");
        interstitial.setAdListener(l);
        interstitial.loadAd(AppConstants.AD_REQUEST);

        return interstitial;
    }

    public static InterstitialAd createInterstitialTertiary(Context context, com.google.android.gms.ads.AdListener l) {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("<INTERSTITIAL_AD_UNIT_ID_TERTIARY>");
        interstitial.setAdListener(l);
        interstitial.loadAd(AppConstants.AD_REQUEST);

        return interstitial;
    }

    /**
     * Built lazily by getBannerAd and kept for the life of the process. It is separate from the
     * views that createBannerAd returns.
     */
    private static com.google.android.gms.ads.AdView bannerView;

    public static void preloadBanner() {
        getBannerAd();
    }

    /**
     * isAdsRemoved always returns true, so this returns at once. Otherwise, visibility is kept on
     * the container until onAdLoaded() fires, and restored on load failure.
     */
    public static void showBanner(Context context, final ViewGroup container, final int visibility) {
        if (isAdsRemoved()) return;
        container.setVisibility(visibility);
        com.google.android.gms.ads.AdView bannerView = createBannerAd(context);
        // Clears whatever the container held before, so it holds only this banner.
        container.removeAllViews();

        // A view can have only one parent, and addView throws if it already has one, so any old
        // parent is removed first.
        if (bannerView.getParent() != null)
            ((ViewGroup)bannerView.getParent()).removeView(bannerView);
        // Replaces defaultListener from createBannerAd, but onAdOpened() keeps the same handling.
        bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.logDebug("AdsUtils", "onAdLoaded");
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                container.setVisibility(visibility);
                Logger.logDebug("AdsUtils", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Persists the flag with Paper under AppConstants.KEY_OPEN_ADS.
                saveAdsRemoved(true);
                if (!NetworkUtils.isWifiOrMobileConnected(App.getAppContext()))
                    ToastUtils.showToast(R.string.msg_please_check_internet_connect);
            }


        });
        container.addView(bannerView);
    }

    /**
     * Static and shared by every banner built in this class. It holds no Activity and checks the
     * network with the application context.
     */
    private static com.google.android.gms.ads.AdListener defaultListener = new com.google.android.gms.ads.AdListener() {

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            saveAdsRemoved(true);
            if (!NetworkUtils.isWifiOrMobileConnected(App.getAppContext()))
                ToastUtils.showToast(R.string.msg_please_check_internet_connect);
        }
    };

    public static boolean isAdsRemoved() {
        // Ads are always treated as removed
        return true;
    }

    /**
     * Writes to Paper's default book, and a later write replaces the earlier value.
     */
    public static void saveAdsRemoved(boolean isRemoved) {
        Paper.book().write(AppConstants.KEY_OPEN_ADS, isRemoved);
    }

    /**
     * Once built, the same view is returned on every call, even while it sits in another parent,
     * so a caller must detach it before adding it elsewhere.
     */
    public static com.google.android.gms.ads.AdView getBannerAd() {
        if (bannerView == null) {
            bannerView = new com.google.android.gms.ads.AdView(App.getAppContext());
            bannerView.setAdSize(AdSize.BANNER);
            bannerView.setAdUnitId("<BANNER_AD_UNIT_ID>");
            bannerView.setVisibility(View.VISIBLE);
            bannerView.loadAd(AppConstants.AD_REQUEST);
            bannerView.setAdListener(defaultListener);
        }
        return bannerView;
    }
}
