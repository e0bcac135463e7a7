/*
 * Image view that keeps a width-to-height ratio set in XML attributes. During measuring it takes
 * one side from the parent's spec, computes the other, and passes both on as exact sizes.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.obralix.easyuninstaller2.pro.R;

/**
 * Image view that keeps a fixed width/height ratio.
 */

public class ImageViewRatio extends
        AppCompatImageView {

    /**
     * -1 when the attribute is absent; if either value is not positive, the image view measures as
     * usual.
     */
    private float ratioWidth;
    private float ratioHeight;
    /**
     * 0, the default, keeps the width and computes the height; any other value keeps the height
     * and computes the width.
     */
    private int ratioBase;

    /**
     * Without attributes both ratios stay 0, so the ratio step in onMeasure is skipped.
     */
    public ImageViewRatio(Context context) {
        super(context);
    }

    public ImageViewRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ImageViewRatio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageViewRatio);
        ratioWidth = typedArray.getFloat(R.styleable.ImageViewRatio_ratio_width, -1);
        ratioHeight = typedArray.getFloat(R.styleable.ImageViewRatio_ratio_height, -1);
        ratioBase = typedArray.getInt(R.styleable.ImageViewRatio_ratio_base, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioWidth > 0 && ratioHeight > 0) {
            int w, h;
            if (ratioBase == 0) {
                w = View.MeasureSpec.getSize(widthMeasureSpec);
                h = (int) (((float) w / ratioWidth) * ratioHeight);
            } else {
                h = View.MeasureSpec.getSize(heightMeasureSpec);
                // For example, height 200 with ratio 16:9 gives (200 / 9) * 16 ≈ 355.6, which the
                // cast truncates to 355.
                w = (int) (((float) h / ratioHeight) * ratioWidth);
            }

            // Making both specs exact means the image view takes exactly this size and does not
            // apply its own wrap or scaling rules to its dimensions.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
