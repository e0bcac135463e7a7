package com.obralix.easyuninstaller2.model;

/**
 * One row of the settings list: an icon and a title, both resource ids.
 */
public class SettingItem {
    private int iconRes;
    private int titleResId;
    private int position;

    public SettingItem(int iconRes, int titleResId) {
        this.iconRes = iconRes;
        this.titleResId = titleResId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
