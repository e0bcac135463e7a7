package com.obralix.easyuninstaller2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.obralix.easyuninstaller2.AppConstants;

import io.paperdb.Paper;

import org.greenrobot.eventbus.EventBus;

public class PackageRemoveReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("ACtion", intent.getAction());
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            // A data string of "package:a.b.c" leaves "a.b.c" once the prefix is stripped.
            String packageName = intent.getDataString();
            packageName = packageName.replaceAll("package:", "");
            String removePackageName = Paper.book().read(AppConstants.KEY_REMOVE, "");
            Log.d("ACtion App", removePackageName);
            // Nothing is posted when either name is empty. KEY_REMOVE reads as "" when it is unset.
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(removePackageName)) {
                if (removePackageName.equals(packageName)) {
                    Log.d("I'm here!!!", removePackageName);
                    // Only the package stored under KEY_REMOVE is posted on EventBus.
                    EventBus.getDefault().post(removePackageName);
                }
            }
        }
    }
}
