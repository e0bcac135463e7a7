/*
 * Keeps one medium-rectangle banner for each unit ID in AdUnitIds, created lazily with the
 * application context, and moves it into whichever container asks for it. The banners array and
 * the bannerLoaded flags share one index, called place, so both must keep the length of unitIds.
 * showBannerAt first gives the container the caller's visibility and switches it to VISIBLE once
 * the ad has loaded.
 */
package com.obralix.easyuninstaller2.ads;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.obralix.easyuninstaller2.App;
import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.utils.NetworkUtils;
import com.obralix.easyuninstaller2.utils.ToastUtils;
import com.obralix.easyuninstaller2.pro.R;

public class BannerPool {
    private static com.google.android.gms.ads.AdView[] banners =
            new com.google.android.gms.ads.AdView[AdUnitIds.unitIds.length];
    /**
     * Set only by onAdLoaded in showBannerAt. A banner that loaded during preloadAll, before any
     * listener was attached, still reads false here and is requested again.
     */
    private static boolean[] bannerLoaded = {false, false, false};

    /**
     * place must be a valid index into unitIds, which is 0 to 2 with three IDs. Any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    public static com.google.android.gms.ads.AdView getBanner(int place) {
        if (banners[place] == null) {
            banners[place] = new com.google.android.gms.ads.AdView(App.getAppContext());
            banners[place].setAdSize(AdSize.MEDIUM_RECTANGLE);
            banners[place].setAdUnitId(AdUnitIds.unitIds[place]);
            banners[place].setVisibility(View.VISIBLE);
            banners[place].loadAd(AppConstants.AD_REQUEST);
        }
        return banners[place];
    }


    public static void preloadAll(final Context context) {
        for (int i = 0; i < AdUnitIds.unitIds.length; i++)
            getBanner(i);
    }

    /**
     * Uses place 1, the second unit ID, and keeps the container GONE until the ad loads.
     */
    public static void showBanner(ViewGroup container) {
        showBannerAt(container, 1, View.GONE);
    }

    public static void showBannerAt(final ViewGroup container, final int place, final int visibility) {
        if (AdsUtils.isAdsRemoved()) return;
        container.setVisibility(visibility);
        final com.google.android.gms.ads.AdView bannerView = getBanner(place);

        if (bannerView.getParent() != null)
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        if (bannerLoaded[place]) {
            // Already loaded, so the container is shown 300 ms later through a Handler on the
            // calling thread's Looper.
            new Handler().postDelayed(() -> container.setVisibility(View.VISIBLE), 300);
        } else {
            // Not loaded yet: requests again, and onAdLoaded() then sets the flag.
            bannerView.loadAd(AppConstants.AD_REQUEST);
        }

        bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                container.setVisibility(visibility);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerLoaded[place] = true;
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (!NetworkUtils.isWifiOrMobileConnected(App.getAppContext()))
                    ToastUtils.showToast(R.string.msg_please_check_internet_connect);
            }
        });

        container.addView(bannerView);
    }
}
