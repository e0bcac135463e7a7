/*
 * Plain holder for one installed package's display data, filled by loadInstalledApps and read by
 * the adapter, comparators and AppUtils. Strings start empty and numbers start at zero, while icon
 * stays null until it is set.
 */
package com.obralix.easyuninstaller2.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String name = "";
    private String packageName = "";
    private String versionName = "";
    private int versionCode = 0;
    private long installTime = 0;
    /**
     * Epoch milliseconds, taken from the APK file's last-modified time in loadInstalledApps.
     */
    private long date = 0;
    private Drawable icon;
    private boolean selected = false;
    /**
     * Bytes, stored as a double; loadInstalledApps sets it from the APK file length.
     */
    private double size;

    public long getDate() {
        return date;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public Drawable getIcon() {
        return icon;
    }
    public double getSize() {
        return size;
    }
}
