/*
 * FrameLayout that keeps a width-to-height ratio taken from XML attributes. During measuring, one
 * side comes from the parent's measure spec and the other is computed, and both are passed on as
 * exact sizes.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obralix.easyuninstaller2.pro.R;

/**
 * FrameLayout that keeps a fixed width/height ratio.
 */

public class FrameLayoutRatio extends FrameLayout {

    /**
     * Both default to -1 when the attribute is missing; ratio sizing applies only when both are
     * positive.
     */
    private float ratioWidth;
    private float ratioHeight;
    /**
     * 0, the default, derives height from width; any other value derives width from height.
     */
    private int ratioBase;

    /**
     * No attributes are read here, so both ratios stay 0 and this behaves like a plain
     * FrameLayout.
     */
    public FrameLayoutRatio(Context context) {
        super(context);
    }

    public FrameLayoutRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public FrameLayoutRatio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FrameLayoutRatio);
        ratioWidth = typedArray.getFloat(R.styleable.FrameLayoutRatio_ratio_width, -1);
        ratioHeight = typedArray.getFloat(R.styleable.FrameLayoutRatio_ratio_height, -1);
        ratioBase = typedArray.getInt(R.styleable.FrameLayoutRatio_ratio_base, 0);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth > 0 && ratioHeight > 0) {
            int w, h;
            if (ratioBase == 0) {
                w = View.MeasureSpec.getSize(widthMeasureSpec);
                // For example, width 300 with ratio 4:3 gives (300 / 4) * 3 = 225; the cast drops
                // any fraction.
                h = (int) (((float) w / ratioWidth) * ratioHeight);
            } else {
                h = View.MeasureSpec.getSize(heightMeasureSpec);
                w = (int) (((float) h / ratioHeight) * ratioWidth);
            }

            // Both specs are forced to EXACTLY, so the frame and its children measure to the
            // computed size whatever mode the parent gave.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
