/*
 * Helpers for the app-list screens: loading and sorting user-installed packages, formatting sizes
 * and dates, showing dialogs and the keyboard, launching, uninstalling or inspecting an app, and
 * deciding when to show ads. State lives in two static fields and in Paper storage. The static
 * fields are the package names from the last load and the last click time. Paper holds the sort
 * setting, the checked-package list, the theme position and the package being removed, each under
 * an AppConstants key. getSortedApps drives the list: it reads the stored SortSetting, calls
 * loadInstalledApps, and sorts through AppComparators' shared order.
 */
package com.obralix.easyuninstaller2.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obralix.easyuninstaller2.App;
import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.adapter.ListMode;
import com.obralix.easyuninstaller2.model.AppInfo;
import com.obralix.easyuninstaller2.model.SortSetting;
import com.obralix.easyuninstaller2.model.ThemeItem;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.ads.AdsUtils;

import io.paperdb.Paper;

import java.io.File;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Rebuilt by each loadInstalledApps call, in the same order as that call's returned list; it
     * is null until the first load.
     */
    private static ArrayList<String> installedPackageNames;
    /**
     * Time of the last click that isDoubleClick accepted, in elapsedRealtime milliseconds, shared
     * by every caller.
     */
    private static long lastClickTime = 0;

    /**
     * Integer division truncates, so 63.9 GiB of total space gives 63.
     */
    public static long getTotalStorageGb(){
        //One binary gigabyte equals 1,073,741,824 bytes.
        return Environment.getExternalStorageDirectory().getTotalSpace()/(1024 * 1024 * 1024);
    }
    /**
     * Total minus free space, as fractional binary gigabytes; for example, 1,610,612,736 bytes
     * used gives 1.5.
     */
    public static double getUsedStorageGb(){
        return (((double)Environment.getExternalStorageDirectory().getTotalSpace()
                - (double) Environment.getExternalStorageDirectory().getFreeSpace())/(1024d * 1024d *1024d));
    }
    /**
     * Decimal megabytes: 2,500,000 bytes gives 2.5.
     */
    public static double bytesToMb(double bytes){
        return bytes / (1000d * 1000d);
    }
    /**
     * Values below 1,000,000 are shown in KB (divided by 1024), anything else in MB (divided by
     * 1,048,576), with at most one decimal. For example, 500,000 gives "488.3KB" and 2,000,000
     * gives "1.9MB".
     */
    public static String formatSize(double size){

        if (size < (1000d * 1000d)){
            return new DecimalFormat("##.#").format(size / 1024) + "KB";
        } else {
            return new DecimalFormat("##.#").format(size / (1024 * 1024)) + "MB";
        }
    }
    /**
     * Formats epoch milliseconds with the device locale's short date pattern; the cast expects
     * getDateFormat to return a SimpleDateFormat.
     */
    public static String formatDate(Context context, long time){
        java.text.DateFormat df = DateFormat.getDateFormat(context);
        String pattern = ((SimpleDateFormat)df).toLocalizedPattern();
        CharSequence s = DateFormat.format(pattern, time);
        return s.toString();
    }
    /**
     * Twelve entries in a fixed order, each passing false as the last argument; the first pairs
     * the random-theme image with the same cyan colours as the third.
     */
    public static List<ThemeItem> createThemes(Context context){
        List<ThemeItem> themes = new ArrayList<>();
        themes.add(new ThemeItem(R.drawable.random_theme, context.getResources().getColor(R.color.cyan_left), context.getResources().getColor(R.color.cyan_right),false));
        themes.add(new ThemeItem(R.drawable.blue_default, context.getResources().getColor(R.color.blue_default_left), context.getResources().getColor(R.color.blue_default_right),false));
        themes.add(new ThemeItem(R.drawable.cyan, context.getResources().getColor(R.color.cyan_left), context.getResources().getColor(R.color.cyan_right),false));
        themes.add(new ThemeItem(R.drawable.deep_orange, context.getResources().getColor(R.color.deep_orange_left), context.getResources().getColor(R.color.deep_orange_right),false));
        themes.add(new ThemeItem(R.drawable.deep_purple, context.getResources().getColor(R.color.deep_purple_left), context.getResources().getColor(R.color.deep_purple_right),false));
        themes.add(new ThemeItem(R.drawable.green, context.getResources().getColor(R.color.light_green_left), context.getResources().getColor(R.color.light_green_right),false));
        themes.add(new ThemeItem(R.drawable.indigo, context.getResources().getColor(R.color.indigo_left), context.getResources().getColor(R.color.indigo_right),false));
        themes.add(new ThemeItem(R.drawable.orange, context.getResources().getColor(R.color.orange_left), context.getResources().getColor(R.color.orange_right),false));
        themes.add(new ThemeItem(R.drawable.pink, context.getResources().getColor(R.color.pink_left), context.getResources().getColor(R.color.pink_right),false));
        themes.add(new ThemeItem(R.drawable.red, context.getResources().getColor(R.color.red_left), context.getResources().getColor(R.color.red_right),false));
        themes.add(new ThemeItem(R.drawable.teal, context.getResources().getColor(R.color.teal_left), context.getResources().getColor(R.color.teal_right),false));
        themes.add(new ThemeItem(R.drawable.purple, context.getResources().getColor(R.color.purple_left), context.getResources().getColor(R.color.purple_right),false));
        return themes;
    }
    /**
     * Does nothing when the context is not an AppCompatActivity, such as an application context.
     */
    public static void showDialog(Context context,DialogFragment dialog, String tag){
        if (context instanceof AppCompatActivity){
            showDialog((AppCompatActivity)context,dialog,tag);
        }
    }
    /**
     * Turning focusable off drops the view's focus after the IME is hidden; re-enabling focus in
     * touch mode lets a later tap focus the view again.
     */
    public static void hideKeyboard(Context context, View view){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.setFocusable(false);
        view.setFocusableInTouchMode(true);
    }
    /**
     * The keyboard is requested only when the view actually takes focus.
     */
    public static void showKeyboard(Context context, View view){
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    public static void toggleKeyboard(Context context,View view,boolean visible){
        if (visible){
            showKeyboard(context,view);
        } else {
            hideKeyboard(context,view);
        }
    }
    /**
     * Any fragment already under the tag is removed in the same transaction, so repeated calls
     * leave one dialog. The back-stack entry lets Back dismiss it, and dialog.show commits the
     * transaction.
     */
    public static void showDialog(AppCompatActivity activity,DialogFragment dialog, String tag){
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        dialog.show(ft,tag);
    }
    /**
     * Packages without a launcher activity have no launch intent, so they get a toast instead.
     */
    public static void openApp(AppInfo app,Context context){
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent != null){
            context.startActivity(intent);
        } else {
            Toast.makeText(context,"Package not found",Toast.LENGTH_SHORT).show();
        }
    }
    public static void uninstallApp(String packageName, Context context){
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        // The package name is stored before the delete screen starts, because startActivity
        // returns no result to this method.
        Paper.book().write(AppConstants.KEY_REMOVE,packageName);
        context.startActivity(intent);
    }
    private static boolean isSystemApp(PackageInfo packageInfo) {
        return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }
    /**
     * Only null and "" count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String input){
        if (input==null) {
            return true;
        } else {
            return input.equals("");
        }
    }
    /**
     * A null first argument is never equal, even to null; a null second argument gives false
     * through equals.
     */
    public static boolean isEqual(String input, String another){
        if (input==null) {
            return false;
        } else {
            return input.equals(another);
        }
    }
    /**
     * Linear scan using equals; a null list is treated as not containing the value.
     */
    public static boolean contains(String input, ArrayList<String> listDatas){
        if (listDatas != null) {
            for (String data : listDatas){
                if (data.equals(input)) return true;
            }
            return false;
        } else
            return false;
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, which the pattern then
     * deletes, so "Café" becomes "Cafe". Null and empty strings come back unchanged.
     */
    public static String removeAccents(String str){
        if (!isEmpty(str)){
            str= Normalizer.normalize(str, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            str = pattern.matcher(str).replaceAll("");
            return str;
        }  else {
            return str;
        }
    }

    /**
     * Any failure to start the store intent, such as no app handling market links, is printed and
     * otherwise ignored.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obralix.easyuninstaller2.pro")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeFromList(String packName, ArrayList<String> listData) {
        // Both branches persist the whole list under KEY_APP_CHECKED. The caller's list is modified
        // in place.
        if (listData.contains(packName)){
            listData.remove(packName);
            Paper.book().write(AppConstants.KEY_APP_CHECKED,listData);
        } else {
            Paper.book().write(AppConstants.KEY_APP_CHECKED,listData);
        }
    }

    /**
     * Opens the system details screen for the package; if starting it throws, a toast shows the
     * message text followed by the app name.
     */
    public static void openAppSettings(AppInfo app, Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", app.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context,context.getText(R.string.msg_not_open_app) + app.getName(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the name only when it is absent, then persists the whole list under KEY_APP_CHECKED in
     * either case.
     */
    public static void addToList(String packName, ArrayList<String> listData) {
        if (!listData.contains(packName)) {
            listData.add(packName);
            Paper.book().write(AppConstants.KEY_APP_CHECKED,listData);
        } else {
            Paper.book().write(AppConstants.KEY_APP_CHECKED,listData);
        }
    }

    /**
     * Returns true for a click within 500 ms of the last accepted one. A detected double click
     * does not move lastClickTime, so taps at 1000, 1300 and 1600 ms give false, true, false. A
     * delta of 0 is treated as a fresh click.
     */
    public static boolean isDoubleClick() {
        long currentSystemTime = SystemClock.elapsedRealtime();
        long deltaTime = currentSystemTime - lastClickTime;
        if (0 < deltaTime && deltaTime < 500) {
            return true;
        }
        lastClickTime = currentSystemTime;
        return false;
    }

    public static ThemeItem randomTheme(){
        // Picks a uniform index and stores it under KEY_POSITION_THEMES, the key
        // ThemeUtils.getCurrentTheme reads back.
        Random random = new Random();
        // nextInt throws when the theme list is empty.
        int index = random.nextInt(App.getThemes().size());
        Paper.book().write(AppConstants.KEY_POSITION_THEMES,index);
        return App.getThemes().get(index);
    }
    /**
     * Reloads package data on every call, then sorts by the stored SortSetting. Each branch
     * constructs AppComparators first, because the comparators read the static order at compare
     * time. A sort type that matches none of NAME, DATE or SIZE leaves the list in package-manager
     * order.
     */
    public static ArrayList<AppInfo> getSortedApps()
    {
        SortSetting sortSetting = Paper.book().read(AppConstants.KEY_SORT_DATA,null);
        ArrayList<AppInfo> list = loadInstalledApps();
        if (sortSetting != null){
            if (sortSetting.getSortType().equals(ListMode.NAME.toString())){
                new AppComparators(sortSetting.getSortOrder());
                Collections.sort(list,AppComparators.nameComparator);
            }
            else if (sortSetting.getSortType().equals(ListMode.DATE.toString())){
                new AppComparators(sortSetting.getSortOrder());
                Collections.sort(list,AppComparators.dateComparator);
            }
            else if (sortSetting.getSortType().equals(ListMode.SIZE.toString())){
                new AppComparators(sortSetting.getSortOrder());
                Collections.sort(list,AppComparators.sizeComparator);
            }
        } else {
            // With no stored setting, size and descending are written under TYPE_DATA and
            // TYPE_SORT. "DCS", not being "ASC", then sorts the largest apps first.
            Paper.book().write(AppConstants.TYPE_DATA, ListMode.SIZE.toString());
            Paper.book().write(AppConstants.TYPE_SORT, ListMode.DES.toString());
            new AppComparators("DCS");
            Collections.sort(list,AppComparators.sizeComparator);
        }

        return list;
    }
    /**
     * Keeps only non-system packages, other than this app, that have a version name. Size is the
     * APK file length in bytes and date is its last-modified time, both read from sourceDir.
     */
    public static ArrayList<AppInfo> loadInstalledApps() {
        installedPackageNames = new ArrayList<>();
        ArrayList<AppInfo> apps = new ArrayList<>();
        final List<PackageInfo> packages = App.getAppContext().getApplicationContext().getPackageManager()
                .getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (int i=0; i<packages.size(); i++) {
            PackageInfo p = packages.get(i);
            if (!isSystemApp(p) && !p.packageName.equals(App.getAppContext().getPackageName()) && p.versionName!=null) {
                AppInfo appInfo = new AppInfo();
                appInfo.setName(p.applicationInfo.loadLabel(App.getAppContext().getApplicationContext().getPackageManager()).toString());
                appInfo.setPackageName(p.packageName);
                appInfo.setVersionName(p.versionName);
                appInfo.setVersionCode(p.versionCode);
                appInfo.setIcon(p.applicationInfo.loadIcon(App.getAppContext().getApplicationContext().getPackageManager()));
                File f = new File(p.applicationInfo.sourceDir);
                appInfo.setSize(f.length());
                appInfo.setDate(f.lastModified());
                installedPackageNames.add(p.packageName);
                apps.add(appInfo);
            }
        }
        return apps;
    }

    public static ArrayList<String> getInstalledPackageNames() {
        return installedPackageNames;
    }

    /**
     * Checks in order: ads removed, then the stored refusal flag, then every third open.
     * KEY_OPEN_APP_COUNT must already hold a number; counts 0, 3 and 6 show an ad, and 4 does not.
     */
    public static boolean shouldShowAd() {
        if (AdsUtils.isAdsRemoved()){
            return false;
        }
        if (Paper.book().read(AppConstants.KEY_USER_REFUSED_TO_REMOVED_ADS,false)) {
            return false;
        } else {
            int openCount = (int)Paper.book().read(AppConstants.KEY_OPEN_APP_COUNT);
            return openCount %3 ==0;
        }
    }
}
