package com.obralix.easyuninstaller2.utils;

import android.graphics.drawable.GradientDrawable;

import com.obralix.easyuninstaller2.App;
import com.obralix.easyuninstaller2.AppConstants;
import com.obralix.easyuninstaller2.model.ThemeItem;

import io.paperdb.Paper;

public class ThemeUtils {

    public static GradientDrawable createGradient(int colorLeft, int colorRight) {
        GradientDrawable gradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                        colorLeft, colorRight});
        gradientDrawable.setCornerRadius(0);

        return gradientDrawable;
    }

    public static ThemeItem getCurrentTheme() {
        // Unboxing to int throws when nothing is stored under KEY_POSITION_THEMES.
        int position = Paper.book().read(AppConstants.KEY_POSITION_THEMES);
        // The stored position must be a valid index into the theme list.
        return App.getThemes().get(position);
    }
}
