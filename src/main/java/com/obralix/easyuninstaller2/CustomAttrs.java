package com.obralix.easyuninstaller2;

import com.obralix.easyuninstaller2.pro.R;

/**
 * Styleable attribute sets of the ratio views. Index 0 = ratio_base, 1 = ratio_height,
 * 2 = ratio_width.
 */
public class CustomAttrs {
    public static class StyleableIds {
        public static final int[] FrameLayoutRatio = R.styleable.FrameLayoutRatio;
        public static final int[] ImageViewRatio = R.styleable.ImageViewRatio;
    }
}
