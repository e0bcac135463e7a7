/*
 * Debug logging gated by the static enabled flag; a null message is logged as an empty string, and
 * log() simply delegates.
 */
package com.obralix.easyuninstaller2.utils;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;
    public static String TAG = "Easy Uninstall";

    public static void logDebug(String tag, String message) {
        if (enabled) {
            if (message == null) {
                message = "";
            }
            Log.d(tag, message);
        }
    }
    public static void log(String tag, String message){
        logDebug(tag,message);
    }
}
