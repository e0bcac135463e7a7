/*
 * Lists the device's system packages in a searchable, sortable list, with a switch that chooses
 * between every system package and only those the launcher can open. A LoadAppsTask reads the
 * packages off the main thread. Then updateAdapter, on the main thread, narrows apps to
 * launchableApps when the switch is off, takes appsSnapshot, sorts, reports to the
 * AppsListListener and builds a fresh adapter. Searching filters appsSnapshot into apps in place,
 * and sort events from EventBus reorder apps in place. The static searching flag blocks switch
 * reloads while a search is active, and onDestroyView cancels the pending load before the views
 * are unbound.
 */
package com.obralix.easyuninstaller2.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ctrlplusz.anytextview.AnyTextView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.obralix.easyuninstaller2.App;
import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.SettingsActivity;
import com.obralix.easyuninstaller2.adapter.ListMode;
import com.obralix.easyuninstaller2.adapter.SystemAppsAdapter;
import com.obralix.easyuninstaller2.custom_ui.CustomDialogLongClick;
import com.obralix.easyuninstaller2.custom_ui.DialogSort;
import com.obralix.easyuninstaller2.custom_ui.EmptyRecyclerView;
import com.obralix.easyuninstaller2.custom_ui.ScrollDirectionListener;
import com.obralix.easyuninstaller2.custom_ui.SearchView;
import com.obralix.easyuninstaller2.model.AppInfo;
import com.obralix.easyuninstaller2.model.SortSetting;
import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.utils.AppComparators;
import com.obralix.easyuninstaller2.utils.AppUtils;
import com.obralix.easyuninstaller2.utils.Logger;
import com.obralix.easyuninstaller2.utils.ThemeUtils;
import com.obralix.easyuninstaller2.ads.BannerPool;
import com.obralix.easyuninstaller2.ads.PrimaryInterstitialPreloader;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SystemAppsFragment extends Fragment implements SystemAppsAdapter.OnAppClickListener, SearchView.SearchListener {
    /**
     * Static, so one flag is shared by every instance of this fragment. filterApps sets it and
     * onClear and setupSearchAndList clear it; while it is set the switch cannot start a reload.
     */
    public static boolean searching = false;
    /**
     * Set in onCreateView and released in onDestroyView; after unbind every bound view field is
     * null.
     */
    Unbinder unbinder;

    @BindView(R.id.img_ads_gift)
    ImageView imgAdsGift;
    @BindView(R.id.rv_all_apps)
    EmptyRecyclerView recyclerViewApps;
    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.tv_no_result_search)
    AnyTextView tvNoResultSearch;

    @BindView(R.id.progress_view)
    CircularProgressView progressView;

    @BindView(R.id.layout_bottom)
    View layoutBottom;
    @BindView(R.id.ll_ads_container_exit)
    LinearLayout llAdsContainer;

    @BindView(R.id.view_check_sort)
    View viewCheckSort;

    @BindView(R.id.switchButton)
    SwitchCompat switchCompat;

    @BindView(R.id.search_view)
    View searchBar;

    @BindView(R.id.view_root_system)
    View viewRoot;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Rows shown by the adapter. Each load replaces the whole list, while filterApps and
     * onEventSort change it in place and then notify the adapter.
     */
    ArrayList<AppInfo> apps = new ArrayList<>();
    /**
     * Reused buffer for search matches, created on the first query and cleared on each later one.
     */
    ArrayList<AppInfo> filteredApps;
    /**
     * Shallow copy of apps taken by updateAdapter after the switch has narrowed it but before
     * sorting, so the AppInfo objects are shared. Every search filters from this, not from apps.
     * It is null until the first load finishes.
     */
    ArrayList<AppInfo> appsSnapshot;

    private LoadAppsTask loadTask;
    private AppsListListener listener;
    private SystemAppsAdapter adapter;
    private SearchView searchView;
    private String lastQuery;
    private LinearLayoutManager layoutManager;

    /**
     * True shows every system package with a version name; false, the starting state, keeps only
     * those with a launch intent.
     */
    private boolean switchChecked = false;
    /**
     * Launchable subset built by a load while the switch is off; updateAdapter copies it into
     * apps.
     */
    private ArrayList<AppInfo> launchableApps;

    /**
     * Tests the FLAG_SYSTEM bit of the application flags; any package without that bit is skipped
     * by loadInstalledApps.
     */
    private boolean isSystemApp(PackageInfo pInfo) {
        return ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    private void showView() {
        searchBar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    private void hideView() {
        // Slides the search bar up by its own height so it leaves the top edge; showView slides it
        // back to 0.
        searchBar.animate().translationY(-searchBar.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
    }

    private ArrayList<AppInfo> getAppList() {
        return loadInstalledApps();
    }

    /**
     * Runs in doInBackground, off the main thread. A package is kept only when it has the system
     * flag and a non-null versionName, and each kept one becomes a new AppInfo in PackageManager
     * order.
     */
    private ArrayList<AppInfo> loadInstalledApps() {
        ArrayList<AppInfo> apps = new ArrayList<>();
        PackageManager pm = getActivity().getPackageManager();
        List<PackageInfo> pkgAppsList = pm.getInstalledPackages(0);
        for (int i = 0; i < pkgAppsList.size(); i++) {
            PackageInfo pkgInfo = pkgAppsList.get(i);

            //Only get apps that are not user installed
            if (!isSystemApp(pkgInfo)) continue;

            if (pkgInfo.versionName == null) continue;

            AppInfo entry = new AppInfo();

            entry.setName(pkgInfo.applicationInfo.loadLabel(App.getAppContext().getPackageManager()).toString());
            entry.setPackageName(pkgInfo.packageName);
            entry.setVersionName(pkgInfo.versionName);
            entry.setVersionCode(pkgInfo.versionCode);
            entry.setIcon(pkgInfo.applicationInfo.loadIcon(App.getAppContext().getPackageManager()));

            // Size and date come from the public APK file: length in bytes and last-modified time
            // in milliseconds since the epoch. File reports 0 for both when the path cannot be
            // read.
            File file = new File(pkgInfo.applicationInfo.publicSourceDir);
            entry.setSize(file.length());

            entry.setDate(file.lastModified());

            apps.add(entry);
        }

        return apps;
    }

    /**
     * Called from onResume. It shows the gift icon now if an interstitial is already loaded, and
     * installs a listener so that a later load shows it too.
     */
    private void refreshGiftAd() {
        updateGiftVisibility();
        PrimaryInterstitialPreloader.setListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                updateGiftVisibility();
            }
        });
    }

    private void updateGiftVisibility() {
        setGiftVisible(PrimaryInterstitialPreloader.isInterstitialReady());
    }

    /**
     * Flips the switch from code after a tap on container_bottom, and is ignored while searching.
     * setChecked fires onCheckedChanged through the listener set in the binding class, which
     * records the same value and starts a load of its own. This method then starts another load
     * and keeps that one in loadTask.
     */
    private void reloadWithSwitch() {
        if (searching) return;

        if (switchChecked) {
            switchChecked = false;
            switchCompat.setChecked(switchChecked);
        } else {
            switchChecked = true;
            switchCompat.setChecked(switchChecked);
        }
        // The switch stays unclickable until updateAdapter finishes the load and enables it again.
        switchCompat.setClickable(false);

        progressView.setVisibility(View.VISIBLE);
        loadTask = new LoadAppsTask();
        loadTask.execute();
    }

    private void setupSearchAndList(View rootView) {
        // viewRoot must already be bound, so this runs after ButterKnife.bind in onCreateView.
        searchView = new SearchView(getContext(), viewRoot);
        searchView.setSearchListener(this);
        // Resets the shared flag, so a new view starts with switch reloads allowed.
        searching = false;
        AppUtils.toggleKeyboard(getContext(), searchView.getEdtSearch(), false);

        // Update Theme
        ThemeItem currentTheme = ThemeUtils.getCurrentTheme();
        appBarLayout.setBackgroundColor(currentTheme.getColor());
        layoutBottom.setBackgroundColor(currentTheme.getColor());

        // Init Fragment
        layoutManager = new LinearLayoutManager(getContext());
        // Each load is kept in loadTask so that onDestroyView can cancel it.
        loadTask = new LoadAppsTask();
        loadTask.execute();
    }

    /**
     * A package with no launch intent has no entry the launcher can start.
     */
    private static boolean hasNoLaunchIntent(PackageManager pm, String pkgName) {
        return pm.getLaunchIntentForPackage(pkgName) == null;
    }

    /**
     * Runs on the main thread from onPostExecute. Example: with the switch off and 120 system
     * packages of which 40 launch, apps ends at 40 rows and appsSnapshot holds those 40 in load
     * order. apps is then sorted by the saved setting.
     */
    private void updateAdapter() {
        if (!switchChecked) {
            apps.clear();
            apps.addAll(launchableApps);
        }
        appsSnapshot = (ArrayList<AppInfo>) apps.clone();

        // A saved setting is applied by its type; a type that matches none of NAME, DATE or SIZE
        // leaves the load order as it is.
        SortSetting sortSetting = Paper.book().read(AppConstants.KEY_SORT_DATA_SYSTEM, null);
        if (sortSetting != null) {
            if (sortSetting.getSortType().equals(ListMode.NAME.toString())) {
                Collections.sort(apps, new AppComparators(sortSetting.getSortOrder()).nameComparator);
            } else if (sortSetting.getSortType().equals(ListMode.DATE.toString())) {
                Collections.sort(apps, new AppComparators(sortSetting.getSortOrder()).dateComparator);
            } else if (sortSetting.getSortType().equals(ListMode.SIZE.toString())) {
                Collections.sort(apps, new AppComparators(sortSetting.getSortOrder()).sizeComparator);
            }
        } else {
            // With nothing saved, the list is sorted by size with the order string DCS, and
            // defaults are written under the type and order keys. This branch repeats on every
            // load until onEventSort saves a setting under KEY_SORT_DATA_SYSTEM.
            Paper.book().write(AppConstants.TYPE_DATA_SYSTEM, ListMode.SIZE.toString());
            Paper.book().write(AppConstants.TYPE_SORT_SYSTEM, ListMode.DES.toString());
            Collections.sort(apps, new AppComparators("DCS").sizeComparator);
        }
        // listener must be set before the first load completes. If it is null, this call throws,
        // onPostExecute catches the exception, and no adapter is built.
        listener.onAppsLoaded(apps);

        // A new adapter is built on every load because each load replaces apps with a new list.
        adapter = new SystemAppsAdapter(getContext(), apps);
        adapter.setListener(this);
        recyclerViewApps.setLayoutManager(layoutManager);
        recyclerViewApps.setAdapter(adapter);
        recyclerViewApps.setEmptyView(emptyView);
        // Scrolling down hides the search bar and scrolling up shows it.
        recyclerViewApps.setOnScrollListener(new ScrollDirectionListener() {
            @Override
            public void onScrollDown() {
                hideView();
            }

            @Override
            public void onScrollUp() {
                showView();
            }
        });
        // Ends the load started by setupSearchAndList, onCheckedChanged or reloadWithSwitch: the
        // spinner is hidden and the switch is usable again.
        progressView.setVisibility(View.INVISIBLE);
        switchCompat.setClickable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.fragment_system_apps, container, false);
        // Paired with unregister in onDestroyView, so theme and sort events reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, rootView);

        setupSearchAndList(rootView);
        return rootView;
    }

    @Override
    public void onAppClick(AppInfo app) {
        AppUtils.openAppSettings(app, getContext());
    }

    public void setListener(AppsListListener listener) {
        this.listener = listener;
    }

    public void setNoResultVisible(boolean visible) {
        tvNoResultSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQueryChanged(String query) {
        filterApps(query);
    }

    /**
     * A long press offers two actions, launching the app or opening its settings page, while a
     * short press in onAppClick goes straight to settings.
     */
    @Override
    public void onAppLongClick(final AppInfo appInfo) {
        CustomDialogLongClick customDialogLongClick = CustomDialogLongClick.newInstance();
        customDialogLongClick.setActionListener(new CustomDialogLongClick.OnActionListener() {
            @Override
            public void onOpen() {
                AppUtils.openApp(appInfo, getContext());
            }

            @Override
            public void onAppInfo() {
                AppUtils.openAppSettings(appInfo, getContext());
            }
        });
        AppUtils.showDialog(getActivity(), customDialogLongClick, "CustomDialogLongClick");
    }

    /**
     * Needs appsSnapshot, so a query typed before the first load has finished is skipped, as is a
     * query equal to the last one. lastQuery holds the accent-stripped form, so that stripped form is what gets
     * compared.
     */
    public void filterApps(String query) {
        if (appsSnapshot == null || AppUtils.isEqual(query, lastQuery))
            return;

        if (filteredApps == null)
            filteredApps = new ArrayList<>();

        filteredApps.clear();

        // Names are lower-cased and trimmed before their accents are stripped, but the query is
        // only accent-stripped, so it is matched as typed.
        query = AppUtils.removeAccents(query);
        // An empty query matches every name, because every string contains the empty string.
        // Clearing the text therefore refills apps with the whole snapshot in load order.
        for (int i = 0; i < appsSnapshot.size(); i++)
            if (AppUtils.removeAccents(appsSnapshot.get(i).getName().toLowerCase().trim()).contains(query))
                filteredApps.add(appsSnapshot.get(i));

        // From here on the switch ignores taps until onClear resets the flag.
        searching = true;
        apps.clear();
        // No matches shows the no-result text and a banner in llAdsContainer; matches hide them.
        if (filteredApps.size() == 0) {
            setNoResultVisible(true);
            llAdsContainer.setVisibility(View.VISIBLE);
            BannerPool.showBanner(llAdsContainer);
        } else {
            setNoResultVisible(false);
            llAdsContainer.setVisibility(View.GONE);
        }
        apps.addAll(filteredApps);
        adapter.notifyDataSetChanged();

        lastQuery = query;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the task held in loadTask stops its onPostExecute from running, so
        // updateAdapter does not touch views after unbind below clears them.
        if (loadTask != null)
            loadTask.cancel(true);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void setGiftVisible(boolean visible) {
        // The null check covers the ad listener set in refreshGiftAd, which can fire after unbind
        // has cleared imgAdsGift.
        if (imgAdsGift != null) imgAdsGift.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * One handler serves the click targets wired in SystemAppsFragment_ViewBinding, each
     * dispatched by its view id.
     */
    @OnClick({R.id.img_ads_gift, R.id.view_check_sort, R.id.img_sort, R.id.img_setting, R.id.container_bottom})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.container_bottom:
                reloadWithSwitch();
                break;
            case R.id.img_sort:
                DialogSort dialogSort = new DialogSort(getActivity(), "App_System");
                dialogSort.setCanceledOnTouchOutside(true);
                dialogSort.show();
                break;
            case R.id.img_ads_gift:
                // The gift only shows an interstitial that has already loaded; otherwise the tap
                // does nothing.
                if (PrimaryInterstitialPreloader.isInterstitialReady())
                    PrimaryInterstitialPreloader.showInterstitial();
                break;
            case R.id.img_setting:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
        }
    }

    /**
     * Runs for taps and for setChecked calls that change the state, since the binding forwards
     * every change.
     */
    @OnCheckedChanged(R.id.switchButton)
    void onCheckedChanged(CompoundButton view, boolean checked) {
        // During a search the switch is set back and nothing reloads.
        if (searching) {
            // Setting the old value back fires this method once more with that value. searching is
            // still true, and setChecked with an unchanged value fires nothing, so the repeat
            // stops there.
            switchCompat.setChecked(switchChecked);
            return;
        }
        switchCompat.setClickable(false);

        // LoadAppsTask and updateAdapter read this new state to choose between the full list and
        // the launchable one.
        switchChecked = checked;

        progressView.setVisibility(View.VISIBLE);

        loadTask = new LoadAppsTask();
        loadTask.execute();
    }

    /**
     * Theme changes arrive over EventBus and recolour the same two views that setupSearchAndList
     * coloured.
     */
    @Subscribe
    public void onEventChangeTheme(ThemeItem themeItem) {
        appBarLayout.setBackgroundColor(themeItem.getColor());
        layoutBottom.setBackgroundColor(themeItem.getColor());
    }

    /**
     * Saves the setting under KEY_SORT_DATA_SYSTEM so updateAdapter applies it again after each
     * reload. Only apps is sorted; appsSnapshot keeps load order.
     */
    @Subscribe
    public void onEventSort(SortSetting sortSetting) {
        Paper.book().write(AppConstants.KEY_SORT_DATA_SYSTEM, sortSetting);

        // During a search apps holds the filtered rows, so only those rows are reordered.
        if (sortSetting.getSortType().equals(ListMode.NAME.toString())) {
            Collections.sort(apps, new AppComparators(sortSetting.getSortOrder()).nameComparator);
        } else if (sortSetting.getSortType().equals(ListMode.DATE.toString())) {
            Collections.sort(apps, new AppComparators(sortSetting.getSortOrder()).dateComparator);
        } else if (sortSetting.getSortType().equals(ListMode.SIZE.toString())) {
            Collections.sort(apps, new AppComparators(sortSetting.getSortOrder()).sizeComparator);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume so that the gift icon matches the current ad state each time
        // the fragment returns.
        refreshGiftAd();
    }

    @Override
    public void onClear() {
        // Only re-allows switch reloads; apps keeps the last filtered rows and lastQuery is not
        // reset.
        searching = false;
    }

    /**
     * Implemented by the host that calls setListener; it receives the sorted list after each load.
     */
    public interface AppsListListener {
        void onAppsLoaded(ArrayList<AppInfo> systemApps);
    }

    /**
     * An inner class: doInBackground writes apps and launchableApps off the main thread, and
     * onPostExecute reads them on it.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Any exception is printed and swallowed, and onPostExecute still runs updateAdapter
            // with whatever fields were set.
            try {
                // With the switch on, apps gets the full list. Otherwise apps also gets the full
                // list, launchableApps gets the launchable part, and updateAdapter copies that
                // part into apps.
                if ((apps == null) || switchChecked) {
                    Log.i(Logger.TAG, "doInBackground: Here");
                    apps = getAppList();
                } else {
                    Log.i(Logger.TAG, "doInBackground: Here Else");

                    if (!switchChecked) {
                        launchableApps = new ArrayList<>();
                        apps = getAppList();

                        // A launch intent is looked up for every loaded package, one
                        // PackageManager query each.
                        for (int i = 0; i < apps.size(); i++) {
                            if (!hasNoLaunchIntent(App.getAppContext().getPackageManager(), apps.get(i).getPackageName())) {
                                if (i < apps.size())
                                    launchableApps.add(apps.get(i));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Caught so a failure while rebuilding the list does not crash the main thread. If
                // the failure comes before the last two lines of updateAdapter, the spinner stays
                // visible and the switch stays unclickable.
                updateAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
