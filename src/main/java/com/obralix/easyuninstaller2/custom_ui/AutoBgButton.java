/*
 * A button that gives any background passed to setBackground a pressed look and a disabled look,
 * without separate state drawables. The background is wrapped in a one-layer LayerDrawable that
 * declares itself stateful, so the view passes it each drawable-state change. onStateChange reads
 * the enabled and pressed flags and sets a color filter or an alpha on the layer.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class AutoBgButton extends AppCompatButton {

    public AutoBgButton(Context context) {
        super(context);
    }

    public AutoBgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoBgButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBackground(Drawable background) {
        // Each background passed in is wrapped, and the wrapper applies the state effects. null
        // clears the background.
        super.setBackground(background == null ? null : new ButtonBackgroundDrawable(background));
    }

    protected class ButtonBackgroundDrawable extends LayerDrawable {
        /**
         * Multiplies each color channel by 0xCC/255 and adds 1, so a white channel of 255 becomes
         * 205, about 80% brightness.
         */
        protected ColorFilter pressedFilter = new LightingColorFilter(Color.LTGRAY, 1);
        /**
         * Alpha out of 255, so 100 draws the disabled background at about 39% opacity.
         */
        protected int disabledAlpha = 100;
        protected int enabledAlpha = 255;

        public ButtonBackgroundDrawable(Drawable d) {
            super(new Drawable[]{d});
        }

        @Override
        public boolean isStateful() {
            return true;
        }

        @Override
        protected boolean onStateChange(int[] states) {
            boolean enabled = false;
            boolean pressed = false;

            for (int state : states) {
                if (state == android.R.attr.state_enabled)
                    enabled = true;
                else if (state == android.R.attr.state_pressed)
                    pressed = true;
            }

            // Takes a private copy of the shared drawable state, so the filter and alpha do not
            // reach other users of the same background.
            mutate();

            if (enabled && pressed) {
                setColorFilter(pressedFilter);
            } else if (!enabled) {
                setColorFilter(null);
                setAlpha(disabledAlpha);
            } else {
                setColorFilter(null);
                setAlpha(enabledAlpha);
            }

            invalidateSelf();

            return super.onStateChange(states);
        }

    }


}
