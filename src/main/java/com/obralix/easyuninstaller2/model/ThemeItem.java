package com.obralix.easyuninstaller2.model;

/**
 * One colour theme: its preview image, the two gradient colours and whether it is the chosen one.
 */
public class ThemeItem {
    private int imageRes;
    private int startColor;
    private int endColor;
    private boolean checked;
    private int position;

    public ThemeItem(int imageRes, int startColor, int endColor, boolean checked) {
        this.imageRes = imageRes;
        this.startColor = startColor;
        this.endColor = endColor;
        this.checked = checked;
    }

    /**
     * The single colour of bars that take no gradient: the end colour, as the tab strip above them.
     */
    public int getColor() {
        return endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
