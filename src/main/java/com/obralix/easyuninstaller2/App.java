/*
 * Initializes process-wide state when the application starts: it sets up the Paper key-value
 * store, builds the theme list, stores a default theme position, records the application instance
 * for static access, and starts banner and interstitial ad preloading. The static getters return
 * null until onCreate has run.
 */
package com.obralix.easyuninstaller2;

import android.app.Application;
import android.content.Context;

import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.ads.AdsUtils;
import com.obralix.easyuninstaller2.ads.BannerPool;
import com.obralix.easyuninstaller2.ads.InterstitialPreloader;
import com.obralix.easyuninstaller2.ads.PrimaryInterstitialPreloader;
import com.obralix.easyuninstaller2.ads.SecondaryInterstitialPreloader;

import io.paperdb.Paper;

import java.util.List;

public class App extends Application {
    private static App appInstance;
    private static List<ThemeItem> themes;
    private static Context appContext;
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Paper must be initialized before any Paper.book() call below, including the existence
        // check that follows.
        Paper.init(getApplicationContext());
        //init theme list
        themes = AppUtils.createThemes(getApplicationContext());
        //init default value for theme position key
        if(!Paper.book().exist(AppConstants.KEY_POSITION_THEMES)){
            Paper.book().write(AppConstants.KEY_POSITION_THEMES, 1);
        }
        // Assigned after the store and themes are ready; getAppContext returns null before this
        // point.
        appInstance = this;
        BannerPool.preloadAll(this);
        AdsUtils.preloadBanner();

        SecondaryInterstitialPreloader.loadInterstitial();

        PrimaryInterstitialPreloader.loadInterstitial();

        InterstitialPreloader.loadInterstitial();

    }

    public static Context getAppContext(){
        // Returns the Application object itself, which is a Context.
        return appInstance;
    }
    public static List<ThemeItem> getThemes() {
        return themes;
    }
}
