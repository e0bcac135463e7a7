package com.obralix.easyuninstaller2.utils;

import android.widget.Toast;

import com.obralix.easyuninstaller2.App;

/**
 * Toast utility API
 */

public class ToastUtils {
    /**
     * The last toast is kept so that a new one replaces it instead of queuing behind it.
     */
    private static Toast toast;

    private static void cancelToast(){
        if (toast != null)toast.cancel();
    }

    /***
     * Show a short toast for a string resource, cancelling the previous one
     * @param toastMsg string resource id of the message to show
     */

    public static void showToast(int toastMsg){
        cancelToast();
        toast = Toast.makeText(App.getAppContext(),toastMsg,Toast.LENGTH_SHORT);
        toast.show();
    }
}
