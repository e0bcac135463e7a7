/*
 * Drives the settings screen: it swaps SettingFragment and ThemesFragment into one container,
 * paints the toolbar gradient from the stored or chosen theme, and reacts to item clicks that
 * arrive over the default EventBus. Clicks open email, rating, sharing, store and more-apps
 * intents or show an interstitial. Back navigation follows the screen ordinal kept in Paper under
 * KEY_FRAGMENT, which onCreate resets to the settings screen. A back-press counter persisted under
 * KEY_SHOW_ADS_BACK decides when an interstitial is shown before the activity closes. Event
 * delivery depends on the onStart and onStop registration pair.
 */
package com.obralix.easyuninstaller2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctrlplusz.anytextview.AnyTextView;
import com.google.android.gms.ads.AdListener;
import com.obralix.easyuninstaller2.adapter.ListMode;
import com.obralix.easyuninstaller2.fragment.SettingFragment;
import com.obralix.easyuninstaller2.fragment.ThemesFragment;
import com.obralix.easyuninstaller2.fragment.dialog.ConfirmRatingDialogFragment;
import com.obralix.easyuninstaller2.model.SettingItem;
import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.utils.Logger;
import com.obralix.easyuninstaller2.utils.ThemeUtils;
import com.obralix.easyuninstaller2.ads.AdsUtils;
import com.obralix.easyuninstaller2.ads.PrimaryInterstitialPreloader;
import com.obralix.easyuninstaller2.ads.SecondaryInterstitialPreloader;

import io.paperdb.Paper;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsActivity extends PortraitActivity {
    private Stack<Integer> titleStack;
    private SettingFragment settingFragment;
    /**
     * Set to this in onCreate; showRatingDialog uses its fragment manager, so the dialog can only
     * be shown after onCreate.
     */
    private SettingsActivity activityRef;
    /**
     * Working copy of the persisted back-press total; onBackPressed reloads it from storage before
     * each increment, so the count carries over between activity instances.
     */
    private int backPressCount;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    AnyTextView tvTitleToolbar;
    @BindView(R.id.activity_setting)
    View viewRoot;

    public SettingsActivity() {
        titleStack = new Stack<>();
        backPressCount = 0;
    }

    /**
     * Runs from onResume. It checks ad readiness now, and again whenever the primary preloader's
     * listener fires onAdLoaded().
     */
    private void refreshAds() {
        updatePromotionState();
        PrimaryInterstitialPreloader.setListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                updatePromotionState();
            }
        });
    }

    private void updatePromotionState() {
        PrimaryInterstitialPreloader.isInterstitialReady();
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the subject is
     * prefilled.
     */
    private void sendFeedbackEmail() {
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@support.example", null));
        email.putExtra(Intent.EXTRA_SUBJECT, "Feedback for app Easy Uninstall");
        startActivity(Intent.createChooser(email, "Send email..."));
    }

    /**
     * The transaction is not added to the back stack, so the system back key never pops fragments
     * here; onBackPressed does the return from themes to settings. The title changes at once even
     * though commit runs asynchronously.
     */
    public void showFragment(Fragment fragment, int titleId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container_body, fragment);
        ft.commit();
        tvTitleToolbar.setText(titleId);
        titleStack.push(titleId);
    }

    /**
     * Rating opens the store page for the pro package and does nothing if no app handles the
     * market scheme; cancelling sends the user to the feedback email instead.
     */
    public void showRatingDialog() {
        ConfirmRatingDialogFragment confirmRatingDialogFragment = new ConfirmRatingDialogFragment();
        confirmRatingDialogFragment.setListener(new ConfirmRatingDialogFragment.RatingDialogListener() {
            @Override
            public void onRate() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obralix.easyuninstaller2.pro"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }

            @Override
            public void onCancel() {
                sendFeedbackEmail();
            }
        });
        confirmRatingDialogFragment.show(activityRef.getSupportFragmentManager(), "");
    }

    /**
     * Shares plain text made of the localized share message and the store link, separated by blank
     * lines; any failure, including no matching app, is swallowed.
     */
    public void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage = "\n" + getString(R.string.msg_share_app) + "\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.obralix.easyuninstaller2.pro" + "\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, getString(R.string.title_choose_one)));
        } catch (Exception e) {

        }
    }

    /**
     * Uses the link that SplashActivity.fetchStoreLink stored, or the default developer page when
     * none is saved yet; a link no app can open is ignored.
     */
    public void openMoreApps() {
        String moreApps = Paper.book().read(AppConstants.KEY_LINK_TO_MORE_APPS, AppConstants.DEFAULT_MORE_APPS_LINK);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreApps)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Stored ordinal of the visible screen; onCreate writes it on every creation, so it is
        // present by the time back is pressed.
        int itemposition = Paper.book().read(AppConstants.KEY_FRAGMENT);
        Logger.logDebug("ITEM", itemposition + "--" + ListMode.FRAGMENT_THEME.ordinal());
        // On the themes screen, back returns to the settings list and resets the stored ordinal
        // instead of leaving the activity.
        if (itemposition == ListMode.FRAGMENT_THEME.ordinal()) {
            Paper.book().write(AppConstants.KEY_FRAGMENT, ListMode.FRAGMENT_SETTING.ordinal());
            showFragment(new SettingFragment(), R.string.title_setting);
        } else {
            // Example: a stored count of 5 becomes 6, and 6 % 3 is 0, so the ad shows if ready; if
            // it is not ready, the activity closes normally and the next chance comes at 9.
            backPressCount = Paper.book().read(AppConstants.KEY_SHOW_ADS_BACK, 0);
            backPressCount++;
            Paper.book().write(AppConstants.KEY_SHOW_ADS_BACK, backPressCount);
            // When the ad path is taken, the activity is closed from onAdClosed() instead of by
            // super.onBackPressed.
            SecondaryInterstitialPreloader.setListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }

            });
            // An interstitial is shown on every third back press
            if (SecondaryInterstitialPreloader.isInterstitialReady() && backPressCount % AppConstants.ADS_INTERVAL == 0) {
                Log.d("SettingsActivity ", "onBackPressed: show ads");
                SecondaryInterstitialPreloader.showInterstitial();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        ButterKnife.bind(this);
        activityRef = this;
        // Resets the screen marker on each creation, so onBackPressed starts from the settings
        // state even if the themes screen was open before.
        Paper.book().write(AppConstants.KEY_FRAGMENT, ListMode.FRAGMENT_SETTING.ordinal());
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because tv_title shows the current screen name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        settingFragment = new SettingFragment();
        showFragment(settingFragment, R.string.title_setting);
        // Index of the saved theme in the list from createThemes; it must be stored and within
        // that list's range for get to succeed.
        int posThemes = Paper.book().read(AppConstants.KEY_POSITION_THEMES);
        List<ThemeItem> listThemes = AppUtils.createThemes(getApplicationContext());
        ThemeItem itemTheme = listThemes.get(posThemes);
        mToolbar.setBackgroundDrawable(ThemeUtils.createGradient(itemTheme.getStartColor(), itemTheme.getEndColor()));
        // The toolbar's up arrow goes through onBackPressed, so it gets the same theme-return and
        // ad logic as the back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AdsUtils.showBanner(this, findViewById(R.id.fl_ads_container), View.GONE);
    }

    /**
     * These handlers get events only while this activity is registered with the default EventBus,
     * which happens in onStart and ends in onStop. Items are dispatched by their title string resource id. The
     * promotion item does nothing when no interstitial is ready.
     */
    @Subscribe
    public void onEventClick(SettingItem settingItem) {
        if (settingItem.getTitleResId() == R.string.title_setting_themes) {
            showFragment(new ThemesFragment(), R.string.title_setting_themes);
        } else if (settingItem.getTitleResId() == R.string.title_setting_feedback) {
            sendFeedbackEmail();
        } else if (settingItem.getTitleResId() == R.string.title_setting_rate) {
            showRatingDialog();
        } else if (settingItem.getTitleResId() == R.string.title_setting_more) {
            openMoreApps();
        } else if (settingItem.getTitleResId() == R.string.title_setting_share) {
            shareApp();
        } else if (settingItem.getTitleResId() == R.string.get_pro_version) {
            AppUtils.openPlayStore(this);
        } else if (settingItem.getTitleResId() == R.string.title_setting_promotion) {
            if (PrimaryInterstitialPreloader.isInterstitialReady()) {
                PrimaryInterstitialPreloader.showInterstitial();
            }
        }
    }

    /**
     * Repaints the toolbar as soon as a theme is picked; this handler does not store the choice.
     */
    @Subscribe
    public void onEventClick(ThemeItem item) {
        mToolbar.setBackgroundDrawable(ThemeUtils.createGradient(item.getStartColor(), item.getEndColor()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshAds();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids registering twice, which the default EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart, so clicks posted while the activity is stopped are not delivered
        // here.
        EventBus.getDefault().unregister(this);
    }
}
