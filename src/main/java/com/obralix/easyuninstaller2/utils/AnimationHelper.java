/*
 * One static, shared animation that fades from fully opaque to half transparent.
 */
package com.obralix.easyuninstaller2.utils;

import android.view.animation.AlphaAnimation;

public class AnimationHelper {

    public static final AlphaAnimation fadeToHalf = new AlphaAnimation(1f,0.5f);
}
