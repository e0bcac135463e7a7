/*
 * Runs the launch sequence: onCreate bumps a persisted open counter, requests the more-apps link
 * if none is stored, and starts loading the sorted installed-app list into
 * MainActivity.installedApps on a background task. It then opens MainActivity. If a preloaded
 * interstitial is ready, it is shown and MainActivity opens when the ad closes or fails to load;
 * otherwise MainActivity opens after a one-second delay.
 */
package com.obralix.easyuninstaller2;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.obralix.easyuninstaller2.api.MoreAppsRepository;
import com.obralix.easyuninstaller2.api.client.ApiCallback;
import com.obralix.easyuninstaller2.model.MoreAppConfig;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.ads.InterstitialPreloader;

import io.paperdb.Paper;

public class SplashActivity extends AppCompatActivity {

    private void incrementOpenCount() {
        // A missing key reads as 0, so the first launch stores 1, the next 2, and so on.
        int previousCount = Paper.book().read(AppConstants.KEY_OPEN_APP_COUNT, 0) + 1;
        Paper.book().write(AppConstants.KEY_OPEN_APP_COUNT, previousCount);
    }

    /**
     * Loads and stores the more-apps store link if it is not stored yet
     */
    public static void fetchStoreLink() {
        // Requests only when no link is stored: a success writes the key and stops later requests,
        // while a failure writes nothing, so the next call retries.
        if (!Paper.book().exist(AppConstants.KEY_LINK_TO_MORE_APPS)) {
            MoreAppsRepository
                    .getInstance()
                    .loadMoreApps(AppConstants.APP_PACKAGE, new ApiCallback<MoreAppConfig>() {
                        @Override
                        public void onSuccess(MoreAppConfig model) {
                            Paper.book().write(AppConstants.KEY_LINK_TO_MORE_APPS, "market://" + model.moreApp);
                        }

                        @Override
                        public void onFailure(String msg) {
                        }
                    });
        }
    }

    private void launchMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        if (AppUtils.shouldShowAd()) {
            intent.putExtra(AppConstants.EXTRA_NEED_TO_SHOW_DIALOG_REQUEST_PRO_VERSION, true);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        incrementOpenCount();

        fetchStoreLink();
        new LoadAppListTask().execute();
        if (InterstitialPreloader.isInterstitialReady()) {
            InterstitialPreloader.showInterstitial();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchMainActivity();
                }
            }, 1000);
        }

        InterstitialPreloader.setListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                launchMainActivity();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                launchMainActivity();
            }
        });

    }

    public class LoadAppListTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Assigns a static field from the background thread; the launch of MainActivity does
            // not wait for this task to finish.
            MainActivity.installedApps = AppUtils.getSortedApps();
            return null;
        }
    }
}
