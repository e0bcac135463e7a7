/*
 * Holds app-wide static values: string keys used with the Paper key-value store and as intent
 * extras, store links, two integer durations, a shared ad request and the ad frequency. The fields
 * are public and static but not final, so any code can reassign them at runtime.
 */
package com.obralix.easyuninstaller2;

import com.google.android.gms.ads.AdRequest;

public class AppConstants {
    /**
     * This key, KEY_FRAGMENT, KEY_POSITION_THEMES, KEY_SHOW_ADS_BACK and KEY_OPEN_APP_COUNT are
     * Paper storage keys, so changing one of these strings would leave values saved under the old
     * string unread.
     */
    public static String KEY_LINK_TO_MORE_APPS = "KEY_LINK_TO_MORE_APPS";
    public static String APP_PACKAGE = "com.obralix.easyuninstaller2";
    public static String DEFAULT_MORE_APPS_LINK = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String KEY_APP_CHECKED = "key_app_cheked";
    public static String TYPE_SORT = "type_sort";
    public static String TYPE_SORT_SYSTEM = "type_sort_system";
    public static String TYPE_DATA = "type_data";
    public static String TYPE_DATA_SYSTEM = "type_data_system";
    public static int LONG_DURATION = 350;
    public static int SHORT_DURATION = 100;
    /**
     * Built once when the class is first loaded, so every caller shares this single request
     * object.
     */
    public static AdRequest AD_REQUEST = new AdRequest.Builder().build();
    public static String KEY_OPEN_ADS = "open_ads";
    /**
     * SettingsActivity.onBackPressed uses this as a modulus: with 3, an interstitial is offered
     * when the persisted back-press count reaches 3, 6, 9 and so on.
     */
    public static int ADS_INTERVAL = 3;
    public static String KEY_REMOVE = "key_remove";
    public static String KEY_DONE = "key_done";
    public static String KEY_COLOR = "color";
    public static String KEY_POSITION_THEMES = "postion_themes";
    public static String KEY_RANDOM_COLOR = "random_color";
    public static String KEY_FRAGMENT = "fragment";
    public static String KEY_LIB_RATE = "lib_rate";
    public static String KEY_DELETE_ONE_APP = "delete_one_app";
    public static String KEY_SEARCH_VIEW = "search_view";
    public static String KEY_SORT_DATA = "sort_data";
    public static String KEY_SORT_DATA_SYSTEM = "sort_data_system";
    public static String KEY_CACHE_LIST_INSTALLS = "cache_list_installs";
    public static String KEY_CACHE_LIST_SYSTEMS = "cache_list_systems";
    public static String BASE_URL = "http://links.example/";
    public static String KEY_SHOW_ADS_BACK = "show_ads_back";
    public static String KEY_SHOW_ADS_UNINSTALL = "show_ads_uninstall";
    public static String KEY_USER_REFUSED_TO_REMOVED_ADS = "KEY_USER_REFUSED_TO_REMOVED_ADS";
    public static String KEY_OPEN_APP_COUNT = "KEY_OPEN_APP_COUNT";
    public static String EXTRA_NEED_TO_SHOW_DIALOG_REQUEST_PRO_VERSION = "EXTRA_NEED_TO_SHOW_DIALOG_REQUEST_PRO_VERSION";
}
