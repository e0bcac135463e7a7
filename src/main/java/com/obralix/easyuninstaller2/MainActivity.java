/*
 * Hosts two tabbed pages, one for installed apps and one for system apps, each backed by a
 * fragment that reports its list back through listener callbacks so the tab headers can show a
 * count and storage figures. On creation it resets the stored checked-app list and sort data,
 * registers on EventBus for theme changes, builds the pager, and applies either a random theme or
 * the stored one. Back presses go first through a rating helper, then to an exit dialog or an
 * immediate finish. Any configuration change restarts the activity with its original intent.
 */
package com.obralix.easyuninstaller2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obralix.easyuninstaller2.fragment.AppsIntstallFragment;
import com.obralix.easyuninstaller2.fragment.SystemAppsFragment;
import com.obralix.easyuninstaller2.fragment.dialog.RequestProVersionDialogFragment;
import com.obralix.easyuninstaller2.model.AppInfo;
import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.utils.Logger;
import com.obralix.easyuninstaller2.utils.ThemeUtils;
import com.obralix.easyuninstaller2.ads.AdsUtils;
import com.obralix.easyuninstaller2.ads.BannerPool;
import com.obralix.lib.RateDialogHelper;

import io.paperdb.Paper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends PortraitActivity implements AppsIntstallFragment.AppListListener,
        SystemAppsFragment.AppsListListener {


    @BindView(R.id.activity_show_apps)
    View viewRoot;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    private ViewPager viewPager;
    private int currentPage;
    private TabPagerAdapter pagerAdapter;
    public static ArrayList<AppInfo> installedApps;
    private AppsIntstallFragment installedAppsFragment;
    private SystemAppsFragment systemAppsFragment;
    /**
     * Main-thread handler that runs exitChecker; it is nulled together with exitChecker once exit
     * proceeds.
     */
    private Handler handler = new Handler();
    /**
     * Sum of per-app sizes in megabytes, recomputed from zero on every onAppsChanged call.
     */
    private long totalSize;
    private boolean showProPrompt;
    private String logTag = "";
    /**
     * Polls every 100 ms until the rating helper reports its dialog enabled, then stops polling
     * and finishes the activity.
     */
    private Runnable exitChecker = new Runnable() {
        @Override
        public void run() {
            if (RateDialogHelper.getRateDialogEnabled()) {
                // Each back press that reaches scheduleExitCheck queues another copy of this
                // runnable, so any copies still pending are dropped before the references are
                // cleared.
                handler.removeCallbacks(exitChecker);
                exitChecker = null;
                handler = null;
                finish();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        installedAppsFragment = new AppsIntstallFragment();
        installedAppsFragment.setListener(this);
        systemAppsFragment = new SystemAppsFragment();
        systemAppsFragment.setListener(this);
        // clear all apps checked & sort data
        Paper.book().write(AppConstants.KEY_APP_CHECKED, new ArrayList<String>());
        Paper.book().delete(AppConstants.KEY_SORT_DATA);
        // bus . register

        EventBus.getDefault().register(this);

        Log.i(logTag, "loadViewItems: ---------------------");
        // Read before initView, because initView calls showProVersionPrompt, which consumes this
        // flag.
        showProPrompt = getIntent().getBooleanExtra(AppConstants.EXTRA_NEED_TO_SHOW_DIALOG_REQUEST_PRO_VERSION, false);
        initView();
    }

    /**
     * Receives ThemeItem events posted on EventBus from registration in onCreate until onDestroy.
     */
    @Subscribe
    public void onEventClick(ThemeItem item) {
        applyTheme(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Replaces both tab headers with an inflated layout holding a name and a memory line. It must
     * run after setupWithViewPager has created the two tabs, or getTabAt returns null.
     * onAppsChanged and onAppsLoaded later look up tv_tab_name and tv_memory inside these views.
     */
    private void setupTabs(ThemeItem item) {
        View viewItem1 = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_tab_layout, null, false);
        TextView tabName1 = viewItem1.findViewById(R.id.tv_tab_name);
        tabName1.setText(getString(R.string.title_installed_apps).toUpperCase());
        View viewItem2 = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_tab_layout, null, false);
        TextView tabName2 = viewItem2.findViewById(R.id.tv_tab_name);
        tabName2.setText(getString(R.string.title_system_apps).toUpperCase());
        slidingTabs.getTabAt(0).setCustomView(viewItem1);
        slidingTabs.getTabAt(1).setCustomView(viewItem2);
        slidingTabs.setBackgroundColor(item.getEndColor());
        Log.i(logTag, "loadViewItems: ---------------------3");
    }

    /**
     * Paints the root with a start-to-end gradient and the tab strip with the end color. It runs
     * at startup and for every ThemeItem event, and it does not rebuild the tab headers.
     */
    private void applyTheme(ThemeItem item) {
        viewRoot.setBackgroundDrawable(ThemeUtils.createGradient(item.getStartColor(), item.getEndColor()));
        slidingTabs.setBackgroundColor(item.getEndColor());
    }

    /**
     * Order matters: the adapter must be set before setupWithViewPager creates one tab per page,
     * and those tabs must exist before setupTabs installs custom views.
     */
    private void initView() {
        Logger.log("Im ", " Here initview");
        // Resets the search flag to false on every creation, including restarts after a
        // configuration change.
        Paper.book().write(AppConstants.KEY_SEARCH_VIEW,false);
        viewPager = findViewById(R.id.viewpager);
        currentPage = 0;
        setupViewPager();
        Log.i(logTag, "loadViewItems: ---------------------2");
        slidingTabs.setupWithViewPager(viewPager);
        // Only the presence of KEY_RANDOM_COLOR is checked. Its stored value is never read.
        if (Paper.book().exist(AppConstants.KEY_RANDOM_COLOR)) {
            ThemeItem random = AppUtils.randomTheme();
            applyTheme(random);
            setupTabs(random);
        } else {
            ThemeItem item = ThemeUtils.getCurrentTheme();
            applyTheme(item);
            setupTabs(item);
        }
        // Shows the pro dialog at most once per instance, since the flag is cleared after the
        // check.
        showProVersionPrompt();
        AdsUtils.showBanner(this, findViewById(R.id.fl_ads_container), View.GONE);
    }


    /**
     * Keeps fragments and titles in two parallel lists indexed by page position. addFragment
     * appends to both, so the indices stay aligned. All pages are added before the adapter is set
     * on the pager, so getCount already reports both when the pager first asks.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // No bounds check is needed, because the pager requests only positions from 0 to
            // getCount() - 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Page 0 holds installed apps and page 1 holds system apps; onAppsChanged and onAppsLoaded
     * rely on this order when they read tab 0 and tab 1.
     */
    private void setupViewPager() {
        Logger.log("Im ", " Here setupViewPager");
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(installedAppsFragment, getString(R.string.title_installed_apps).toUpperCase());
        pagerAdapter.addFragment(systemAppsFragment, getString(R.string.title_system_apps).toUpperCase());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the exit confirmation with an ad banner and a never-show-again box. Yes finishes the
     * activity, and No only dismisses the dialog, leaving the activity open.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_exit_app);
        View view = getLayoutInflater().inflate(R.layout.dialog_exit_app, null);
        // BannerPool places a banner into the dialog's container before the view is attached to
        // the builder.
        BannerPool.showBanner(view.findViewById(R.id.ll_ads_container_exit));
        // Checking the box stores true in KEY_LIB_RATE, so later back presses finish directly.
        // Unchecking it stores false.
        CheckBox cbNeverShow = view.findViewById(R.id.cb_never_show_again);
        cbNeverShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Paper.book().write(AppConstants.KEY_LIB_RATE, isChecked);
            }
        });
        builder.setView(view);
        builder.setPositiveButton(R.string.msg_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(R.string.msg_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // When saveRateInfoAndCheck returns false, the exit dialog is shown unless KEY_LIB_RATE was
        // set through "never show again". When it returns true, exit waits for exitChecker.
        if (!RateDialogHelper.saveRateInfoAndCheck(this, 1, "support@mail.example", getString(R.string.app_name))) {
            // Defaults to false when the key was never written, so the dialog keeps appearing
            // until the box has been checked once.
            if (!Paper.book().read(AppConstants.KEY_LIB_RATE, false)) {
                showExitDialog();
            } else {
                finish();
            }
        } else
            scheduleExitCheck();
    }

    /**
     * The first check runs after 100 ms; exitChecker then reposts itself until the rating helper
     * allows the exit.
     */
    private void scheduleExitCheck() {
        handler.postDelayed(exitChecker, 100);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change relaunches the activity with the same intent. onCreate then
        // clears the checked apps, the sort data and the search flag again. It also re-reads
        // EXTRA_NEED_TO_SHOW_DIALOG_REQUEST_PRO_VERSION, so the pro prompt can appear again after a
        // rotation.
        restartActivity();
    }

    /**
     * Passes the same Intent object, so all its extras reach the new instance. finish runs first;
     * the old instance's onDestroy unregisters it from EventBus, and the new one registers in its
     * own onCreate.
     */
    private void restartActivity() {
        Logger.log("I'm Here", "--------------Here");
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    private void showProVersionPrompt() {
        if (showProPrompt) {
            new RequestProVersionDialogFragment().show(getSupportFragmentManager(), "");
        }
        // Cleared even when no dialog was shown, so a later call on this instance does nothing.
        showProPrompt = false;
    }

    /**
     * Updates the first tab with the installed-app count and the summed size. Each app's size is
     * converted to megabytes and added into the long total, which is divided by 1024.0 to get
     * gigabytes. For example, apps of 512 MB and 1536 MB give 2048, shown as 2. The pattern
     * "##.##" keeps at most two decimals, so a total of 1500 MB shows as 1.46.
     */
    @Override
    public void onAppsChanged(ArrayList<AppInfo> appList) {
        // Relies on the custom view that setupTabs installed on tab 0 during onCreate.
        View viewItem1 = slidingTabs.getTabAt(0).getCustomView();
        totalSize = 0; // unit mb
        for (int i = 0; i < appList.size(); i++) {
            totalSize += AppUtils.bytesToMb(appList.get(i).getSize());
        }
        TextView tabName1 = viewItem1.findViewById(R.id.tv_tab_name);
        TextView tvMemory = viewItem1.findViewById(R.id.tv_memory);
        tabName1.setText(getString(R.string.title_installed_apps).toUpperCase() + "(" + appList.size() + ")");
        tvMemory.setText(
                App.getAppContext().getApplicationContext()
                        .getString(R.string.msg_total_size)
                + " "
                + new DecimalFormat("##.##").format(totalSize / 1024.0)
                + "/"
                + AppUtils.getTotalStorageGb() + "GB");
    }

    /**
     * Updates the second tab with the system-app count. Unlike onAppsChanged, the memory line
     * shows device-wide used storage from AppUtils rather than a sum over the list, so the list
     * contents change only the count.
     */
    @Override
    public void onAppsLoaded(ArrayList<AppInfo> appList) {
        View viewItem2 = slidingTabs.getTabAt(1).getCustomView();
        TextView tabName2 = viewItem2.findViewById(R.id.tv_tab_name);
        TextView tvMemory = viewItem2.findViewById(R.id.tv_memory);
        tabName2.setText(getString(R.string.title_system_apps).toUpperCase() + "(" + appList.size() + ")");
        tvMemory.setText(App.getAppContext().getApplicationContext().getString(R.string.msg_total_size)
                + " "
                + new DecimalFormat("##.##")
                .format(AppUtils.getUsedStorageGb())
                + "/"
                + AppUtils.getTotalStorageGb() + "GB");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate; without it, the destroyed instance would go on
        // receiving ThemeItem events.
        EventBus.getDefault().unregister(this);
    }
}
