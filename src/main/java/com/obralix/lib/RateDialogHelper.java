/*
 * Counts calls in SharedPreferences and opens RateDialogActivity on the one call whose stored
 * count equals the given threshold. checkAndShowRateDialog does the counting; saveRateInfoAndCheck
 * first stores price and store URL in another preferences file, then runs the same check.
 * markRateShown only records a flag, and the enabled switch lives in a static field.
 */
package com.obralix.lib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Sử dụng để show  dialog rate
 */
public class RateDialogHelper {
    private static int showCount = 0;
    public static String showRateDialogAppearKey = "KEY_SHOW_RATEDIALOG_APPEAR";
    public static String enableShowRateKey = "PRE_SHARING_ENABLE_SHOW_RATE";
    public static String isShowRateKey = "PRE_SHARING_IS_SHOW_RATE";
    /**
     * Held only in memory, so it is false again in each new process until setRateDialogEnabled
     * runs.
     */
    private static boolean rateDialogEnabled = false;

    public static void markRateShown(Context context) {
        SharedPreferences _sharePrefs = context.getSharedPreferences(RateDialogActivity.rateSharedPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _sharePrefs.edit();

        _editor.putBoolean(isShowRateKey, true);

        _editor.commit();
    }

    public static void setRateDialogEnabled(boolean b) {
        rateDialogEnabled = b;
    }

    public static boolean getRateDialogEnabled() {
        return rateDialogEnabled;
    }

    public static boolean checkAndShowRateDialog(Context ct, int showCountRate) {
        boolean isShowRate = false;
        // The static field keeps only the latest threshold passed in.
        showCount = showCountRate;
        SharedPreferences _sharePrefs = ct.getApplicationContext().getSharedPreferences(RateDialogActivity.rateSharedPrefsName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _sharePrefs.edit();
        int show_count = _sharePrefs.getInt(RateDialogActivity.showCountKey, 0);

        // With a threshold of 3, stored counts 0, 1 and 2 are each raised by one silently; at 3
        // the count becomes 4 and the activity starts; from then on 4 exceeds 3, so nothing is
        // written and false returns.
        if (show_count <= showCount) {
            if (show_count == showCount) {
                _editor.putInt(RateDialogActivity.showCountKey, showCount + 1);
                _editor.commit();
                ct.startActivity(new Intent(ct, RateDialogActivity.class));
                isShowRate = true;
            } else {
                _editor.putInt(RateDialogActivity.showCountKey, show_count + 1);
                _editor.commit();
            }
        }
        return isShowRate;
    }

    /**
     *
     * @param ct - Context
     * @param showCount - số lần gọi trước khi show rate
     * @return true nếu đã hiển thị dialog rate, false nếu chưa đạt số lần
     */
    public static boolean saveRateInfoAndCheck(Context ct, int showCount, String appPrice, String appStoreUrl) {
        SharedPreferences prefs = ct.getApplicationContext().getSharedPreferences(RateDialogActivity.rateInfoKey,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(RateDialogActivity.rateInfoKey, true);
        editor.putString(RateDialogActivity.appPriceKey, appPrice);
        editor.putString(RateDialogActivity.appStoreUrlKey, appStoreUrl);
        editor.commit();
        return checkAndShowRateDialog(ct, showCount);
    }
}
