/*
 * Shows the installed apps in a list that fills in once MainActivity's shared list appears, or
 * once a ten-second poll ends and loads the list itself. The apps list is one shared object:
 * searching, sorting and refreshing all change it in place and then notify the adapter. Checked
 * package names are kept in Paper. A String event carrying a package name drops that name from
 * them, may start the next checked uninstall, counts uninstalls for an interstitial and schedules
 * a refresh a second later. setListener has to be called before the list loads, because
 * setupViewItems and refreshApps call the listener without a null check.
 */
package com.obralix.easyuninstaller2.fragment;

import static com.obralix.easyuninstaller2.AppConstants.ADS_INTERVAL;
import static com.obralix.easyuninstaller2.AppConstants.KEY_APP_CHECKED;
import static com.obralix.easyuninstaller2.AppConstants.KEY_DELETE_ONE_APP;
import static com.obralix.easyuninstaller2.AppConstants.KEY_SHOW_ADS_UNINSTALL;
import static com.obralix.easyuninstaller2.AppConstants.KEY_SORT_DATA;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ctrlplusz.anytextview.AnyTextView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.obralix.easyuninstaller2.MainActivity;
import com.obralix.easyuninstaller2.SettingsActivity;
import com.obralix.easyuninstaller2.adapter.InstalledAppsAdapter;
import com.obralix.easyuninstaller2.adapter.ListMode;
import com.obralix.easyuninstaller2.custom_ui.CustomDialogLongClickAppInstall;
import com.obralix.easyuninstaller2.custom_ui.DialogConfirmDelete;
import com.obralix.easyuninstaller2.custom_ui.DialogSort;
import com.obralix.easyuninstaller2.custom_ui.EmptyRecyclerView;
import com.obralix.easyuninstaller2.custom_ui.MtSwipeRefreshLayout;
import com.obralix.easyuninstaller2.custom_ui.SearchView;
import com.obralix.easyuninstaller2.model.AppInfo;
import com.obralix.easyuninstaller2.model.SortSetting;
import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.utils.AppComparators;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.utils.Logger;
import com.obralix.easyuninstaller2.utils.ThemeUtils;
import com.obralix.easyuninstaller2.utils.ToastUtils;
import com.obralix.easyuninstaller2.ads.BannerPool;
import com.obralix.easyuninstaller2.ads.PrimaryInterstitialPreloader;
import com.obralix.easyuninstaller2.ads.SecondaryInterstitialPreloader;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists installed apps. Checked package names live in Paper under KEY_APP_CHECKED, and this fragment
 * reads and rewrites them.
 */
public class AppsIntstallFragment extends Fragment
        implements InstalledAppsAdapter.OnAppActionListener, SearchView.SearchListener {
    @BindView(R.id.rv_all_apps)
    EmptyRecyclerView recyclerViewApps;
    @BindView(R.id.swipe_refresh)
    MtSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.activity_installed_apps)
    View viewRoot;
    @BindView(R.id.check_all)
    AppCompatCheckBox checkBoxAll;
    @BindView(R.id.view_check_all)
    View viewCheckAll;
    @BindView(R.id.tv_all)
    AnyTextView tvAll;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.layout_view)
    View layoutBottom;
    @BindView(R.id.tv_no_result_search)
    AnyTextView tvNoResultSearch;
    @BindView(R.id.img_delete)
    ImageView imgDeleteApps;
    @BindView(R.id.view_check_sort)
    View viewCheckSort;
    @BindView(R.id.img_ads_gift)
    ImageView imgGiftAds;
    @BindView(R.id.progress_view)
    CircularProgressView progressView;
    @BindView(R.id.search_view)
    View searchView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.tv_no_install_apps)
    AnyTextView tvEmptyList;
    @BindView(R.id.img_sort)
    ImageView imgSortApp;
    @BindView(R.id.ll_ads_container_exit)
    LinearLayout llAdsContainer;

    /**
     * Receives the list after the first load and after each refresh; the object passed is the same
     * apps list this fragment keeps changing in place.
     */
    public interface AppListListener {
        void onAppsChanged(ArrayList<AppInfo> value);
    }

    private SearchView searchWidget;
    /**
     * Holds the accent-stripped form of the previous query. searchApps compares each new query
     * against it with AppUtils.isEqual and skips filtering on a match.
     */
    private String lastQuery;
    private InstalledAppsAdapter appsAdapter;
    private AppListListener appsListener;
    private long refreshStartTime;
    /**
     * Set true by the pull-to-refresh callback and false at the end of refreshApps, whose last
     * step passes it to setRefreshing to stop the spinner.
     */
    private boolean refreshing = false;
    private CountDownTimer loadTimer;
    /**
     * The list the adapter shows. After loading it is the same object as
     * MainActivity.installedApps, so clearing, filling or sorting it here changes that shared list
     * as well.
     */
    ArrayList<AppInfo> apps;
    ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * Reused across searches: it is cleared rather than reallocated once it exists.
     */
    ArrayList<AppInfo> filteredApps;
    /**
     * Mirrors the uninstall counter stored under KEY_SHOW_ADS_UNINSTALL; onEvent reads, increments
     * and writes it back.
     */
    private int deleteCount = 0;
    private LinearLayoutManager layoutManager;
    private boolean searching = false;
    /**
     * Set by onAppDeleted; refreshApps removes it from the list while a search is active.
     */
    private AppInfo selectedApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_installed_apps, container, false);
        // Registering here is paired with unregistering in onDestroyView, so each created view
        // registers once and is released once.
        EventBus.getDefault().register(this);
        searching = false;
        Logger.log("Im ", " Here onCreateView Fragment");
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this, view);
        searchWidget = new SearchView(getContext(), viewRoot);
        searchWidget.setSearchListener(this);
        AppUtils.toggleKeyboard(getContext(), searchWidget.getEdtSearch(), false);
        ThemeItem itemTheme = ThemeUtils.getCurrentTheme();
        appBarLayout.setBackgroundColor(itemTheme.getColor());
        layoutBottom.setBackgroundColor(itemTheme.getColor());
        // Check-all and sort stay unclickable until setupViewItems has created the adapter, so
        // their handlers cannot reach a null adapter or list.
        viewCheckSort.setClickable(false);
        viewCheckAll.setClickable(false);
        layoutManager = new LinearLayoutManager(getContext());
        startLoadTimer();
    }

    // Polls for the installed apps loaded by MainActivity for up to 10 seconds.
    private void startLoadTimer() {
        // Ticks every 200 ms for up to 10 s. For example, if MainActivity's list appears after
        // about 600 ms, the tick at that time takes it and the load finishes there.
        loadTimer = new CountDownTimer(10000, 200) {

            public void onTick(long millisUntilFinished) {
                if (MainActivity.installedApps != null) {
                    apps = MainActivity.installedApps;
                    // onFinish is called directly here; it then cancels the timer so that no
                    // further ticks arrive.
                    onFinish();
                }
            }

            public void onFinish() {
                // Loads the list here when it has not arrived in time.
                if (MainActivity.installedApps == null) MainActivity.installedApps = AppUtils.getSortedApps();
                apps = MainActivity.installedApps;
                setupViewItems();
                // This cancel matters when onFinish was reached from onTick; after a natural
                // finish it has nothing to stop.
                loadTimer.cancel();
            }

        };
        loadTimer.start();
    }

    private void setupViewItems() {
        // The adapter gets the apps object itself, so later in-place changes show up after
        // notifyDataSetChanged.
        appsAdapter = new InstalledAppsAdapter(getContext(), apps);
        appsAdapter.setOnAppActionListener(this);
        recyclerViewApps.setLayoutManager(layoutManager);
        recyclerViewApps.setAdapter(appsAdapter);
        recyclerViewApps.setEmptyView(emptyView);
        progressView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Returns true whenever the list is scrolled below its top, so pull-to-refresh only starts
        // at offset 0.
        mSwipeRefreshLayout.setCanChildScrollUp(new MtSwipeRefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp() {
                return (recyclerViewApps != null && recyclerViewApps.computeVerticalScrollOffset() > 0);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                refreshApps();
            }
        });
        tvEmptyList.setVisibility(View.INVISIBLE);
        llAdsContainer.setVisibility(View.INVISIBLE);
        // An empty list shows the no-apps text and a banner in the ad container.
        if (apps.size() == 0) {
            tvEmptyList.setVisibility(View.VISIBLE);
            llAdsContainer.setVisibility(View.VISIBLE);
            BannerPool.showBanner(llAdsContainer);
        }
        // Called with no null check, so a listener must already be set through setListener.
        appsListener.onAppsChanged(apps);
        Log.i("AppsIntstallFragment", "loadViewItems: ---------------------");
        viewCheckSort.setClickable(true);
        viewCheckAll.setClickable(true);
    }

    @OnClick({R.id.view_check_all, R.id.view_check_sort, R.id.img_delete, R.id.img_setting, R.id.img_sort, R.id.img_ads_gift})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_check_all:
                toggleCheckAll();
                break;
            case R.id.img_delete:
                deleteSelectedApps();
                break;

            case R.id.img_setting:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.img_sort:
                DialogSort dialog = new DialogSort(getActivity(), "App_Install");
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.img_ads_gift:
                // The primary interstitial is shown only when it is ready; otherwise the tap does
                // nothing.
                if (PrimaryInterstitialPreloader.isInterstitialReady()) {
                    PrimaryInterstitialPreloader.showInterstitial();
                }
                break;
        }
    }

    /**
     * Sets the gift icon now and again when the primary interstitial loads. Because onResume calls
     * this, each resume installs a fresh listener.
     */
    private void loadAds() {
        updateGiftAdsVisibility();
        PrimaryInterstitialPreloader.setListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                updateGiftAdsVisibility();
            }
        });
    }

    private void updateGiftAdsVisibility() {
        setGiftAdsVisible(PrimaryInterstitialPreloader.isInterstitialReady());
    }

    public void setListener(AppListListener appsListener) {
        this.appsListener = appsListener;
    }

    /**
     * The checkbox state decides the direction: checked clears the selection, unchecked selects
     * every installed package. Both branches delete the stored list first. Rows are then rebound
     * so they reflect the new stored list.
     */
    private void toggleCheckAll() {
        if (checkBoxAll.isChecked()) {
            tvAll.setText(R.string.msg_all);
            checkBoxAll.setChecked(false);
            Paper.book().delete(KEY_APP_CHECKED);
            appsAdapter.notifyDataSetChanged();
        } else {
            tvAll.setText(R.string.msg_un_check_all);
            checkBoxAll.setChecked(true);
            Paper.book().delete(KEY_APP_CHECKED);
            Paper.book().write(KEY_APP_CHECKED, AppUtils.getInstalledPackageNames());
            appsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches stored package names against the list currently shown, so checked apps hidden by a
     * search do not count. With more than one match, a confirmation dialog gets the matches;
     * otherwise the first stored name goes straight to uninstallApp, or a toast reports that
     * nothing is selected. For example, stored [a, b, c] with a and c shown gives two matches and
     * opens the dialog.
     */
    private void deleteSelectedApps() {
        List<AppInfo> appListDeleted = new ArrayList<>();
        ArrayList<String> appList = Paper.book().read(KEY_APP_CHECKED, new ArrayList<String>());
        if (appList.size() > 0) {
            for (int i = 0; i < appList.size(); i++) {
                for (int j = 0; j < apps.size(); j++) {
                    if (appList.get(i).equals(apps.get(j).getPackageName())) {
                        appListDeleted.add(apps.get(j));
                    }
                }
            }
        }
        if (appListDeleted.size() > 1) {
            new DialogConfirmDelete(getActivity(), appListDeleted).show();
        } else {
            if (appList.size() > 0) {
                AppUtils.uninstallApp(appList.get(0), getContext());
            } else
                ToastUtils.showToast(R.string.msg_toast_no_app_select);
        }
    }

    /**
     * While searching, only the app recorded by onAppDeleted is removed, which keeps the filtered
     * results. Otherwise the list is cleared and refilled in place, so the adapter and the shared
     * list keep the same object.
     */
    private void refreshApps() {
        refreshStartTime = 0;
        tvEmptyList.setVisibility(View.INVISIBLE);
        if (searching) {
            apps.remove(selectedApp);
            if (apps.size() == 0) {
                tvEmptyList.setVisibility(View.VISIBLE);
                llAdsContainer.setVisibility(View.VISIBLE);
                BannerPool.showBanner(llAdsContainer);
            }
        } else {
            apps.clear();
            apps.addAll(AppUtils.getSortedApps());
        }
        appsAdapter.notifyDataSetChanged();
        Log.d("I'm here!!!", "------------2");
        if (apps.size() == 0) {
            tvEmptyList.setVisibility(View.VISIBLE);
        }
        // Recomputes the check-all state for the new list, then informs the outside listener.
        onAppsChanged(apps);
        appsListener.onAppsChanged(apps);
        refreshing = false;
        // Stops the pull-to-refresh spinner, since refreshing was just set to false.
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onAppSelected(final AppInfo appInfo) {
        CustomDialogLongClickAppInstall dialog = CustomDialogLongClickAppInstall.newInstance();
        dialog.setActionListener(new CustomDialogLongClickAppInstall.OnInstallActionListener() {
            @Override
            public void onUninstall() {
                AppUtils.uninstallApp(appInfo.getPackageName(), getContext());
                // Flags the next package-name event as a single uninstall, so onEvent only drops
                // that name instead of starting the next checked app.
                Paper.book().write(KEY_DELETE_ONE_APP, true);
                dialog.dismiss();
            }

            @Override
            public void onOpen() {
                AppUtils.openApp(appInfo, getContext());
            }

            @Override
            public void onAppInfo() {
                AppUtils.openAppSettings(appInfo, getContext());
            }

            @Override
            public void onSearch() {
                try {
                    // Tries the store's market URI first and falls back to the web page when no
                    // activity handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appInfo.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + appInfo.getPackageName())));
                }
            }
        });
        AppUtils.showDialog(getActivity(), dialog, "CustomDialogLongClickAppInstall");
    }

    @Override
    public void onAppsChanged(List<AppInfo> appList) {
        List<String> appCheckedList = Paper.book().read(KEY_APP_CHECKED, new ArrayList<String>());
        if (appCheckedList.size() >= appList.size() && appList.size() != 0) {
            if (appCheckedList.size() == appList.size()) {
                tvAll.setText(R.string.msg_un_check_all);
                checkBoxAll.setChecked(true);
            }
        } else {
            tvAll.setText(R.string.msg_all);
            checkBoxAll.setChecked(false);
        }
    }

    public void setGiftAdsVisible(boolean visible) {
        imgGiftAds.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQueryChanged(String query) {
        searchApps(query);
    }

    public void setNoResultVisible(boolean visible) {
        tvNoResultSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAppDeleted(AppInfo appInfo) {
        // Only records the app; the removal happens in refreshApps while searching.
        selectedApp = appInfo;
    }

    @Override
    public void onClear() {
        // Only clears the flag; the list keeps its filtered content until the next refresh reloads
        // it in full.
        searching = false;
    }

    /**
     * Filters a freshly sorted list. App names are lowercased, trimmed and stripped of accents,
     * and a name matches when it contains the accent-stripped query. The matches are copied into
     * apps. searching is set even when the query equals lastQuery and no filtering runs.
     */
    public void searchApps(String query) {
        // Nothing to search before the list has loaded.
        if (appsAdapter == null) return;
        allApps = new ArrayList<>();
        searching = true;
        if (!AppUtils.isEqual(query, lastQuery)) {
            allApps = AppUtils.getSortedApps();
            if (filteredApps == null) {
                filteredApps = new ArrayList<>();
            } else {
                filteredApps.clear();
            }

            String queryFmt = AppUtils.removeAccents(query);
            for (int i = 0; i < allApps.size(); i++) {
                String appNameFmt = AppUtils.removeAccents(allApps.get(i).getName().toLowerCase().trim());
                if (appNameFmt.contains(queryFmt)) {
                    filteredApps.add(allApps.get(i));
                }
            }
            // Clearing and refilling apps, rather than replacing it, keeps the object the adapter
            // holds.
            apps.clear();
            // No match shows the no-result text and a banner; any match hides the ad container.
            if (filteredApps.size() == 0) {
                setNoResultVisible(true);
                llAdsContainer.setVisibility(View.VISIBLE);
                BannerPool.showBanner(llAdsContainer);
            } else {
                setNoResultVisible(false);
                llAdsContainer.setVisibility(View.INVISIBLE);
            }
            apps.addAll(filteredApps);
            appsAdapter.notifyDataSetChanged();
            lastQuery = queryFmt;
        }
    }

    @Subscribe
    public void onEvent(String packageName) {
        ArrayList<String> appCheckedList = Paper.book().read(KEY_APP_CHECKED, new ArrayList<String>());
        boolean deleteOne = Paper.book().read(KEY_DELETE_ONE_APP, false);
        if (deleteOne) {
            Paper.book().write(KEY_DELETE_ONE_APP, false);
            if (appCheckedList.contains(packageName)) {
                appCheckedList.remove(packageName);
            }
        } else {
            if (appCheckedList.size() > 0) {
                if (appCheckedList.contains(packageName)) {
                    appCheckedList.remove(packageName);
                }
                if (appCheckedList.size() > 0) {
                    AppUtils.uninstallApp(appCheckedList.get(0), getContext());
                }
            }
        }
        // an interstitial is shown on every third uninstall when one is ready
        deleteCount = Paper.book().read(KEY_SHOW_ADS_UNINSTALL, 0) + 1;
        Paper.book().write(KEY_SHOW_ADS_UNINSTALL, deleteCount);
        Log.d("AppsIntstallFragment", "handleDeleteListener:" + deleteCount);
        if(SecondaryInterstitialPreloader.isInterstitialReady() && deleteCount % ADS_INTERVAL==0){
            Log.d("AppsIntstallFragment", "handleDeleteListener: show ads"  + deleteCount);
            deleteCount = 0;
            Paper.book().write(KEY_SHOW_ADS_UNINSTALL,deleteCount);
            SecondaryInterstitialPreloader.showInterstitial();
        }
        // The trimmed checked list is saved before the delayed refresh, so the refresh sees it
        // when updating check-all.
        Paper.book().write(KEY_APP_CHECKED, appCheckedList);
        // new Handler() binds to the looper of the thread delivering the event; the one-second
        // delay runs refreshApps afterwards.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        refreshApps();
                    }
                },
                1000);
        Log.d("I'm here!!!", "------------1");
    }

    @Subscribe
    public void onEventChangeTheme(ThemeItem data) {
        layoutBottom.setBackgroundColor(data.getColor());
        appBarLayout.setBackgroundColor(data.getColor());
    }

    @Subscribe
    public void onEventSort(SortSetting sortSetting) {
        Paper.book().write(KEY_SORT_DATA, sortSetting);
        if (sortSetting.getSortType().equals(ListMode.NAME.toString())) {
            new AppComparators(sortSetting.getSortOrder());
            Collections.sort(apps, AppComparators.nameComparator);
        } else if (sortSetting.getSortType().equals(ListMode.DATE.toString())) {
            new AppComparators(sortSetting.getSortOrder());
            Collections.sort(apps, AppComparators.dateComparator);
        } else if (sortSetting.getSortType().equals(ListMode.SIZE.toString())) {
            new AppComparators(sortSetting.getSortOrder());
            Collections.sort(apps, AppComparators.sizeComparator);
        }
        appsAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadAds();
        if (null != apps) {
            onAppsChanged(apps);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTimer != null)
            loadTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

}
