/*
 * Holds the toolbar's views, filled in by ButterKnife, and passes taps on the search, settings and
 * gift icons to one listener after starting a fade animation on the tapped view. The listener is
 * optional: with none set, taps still animate but nothing else happens.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.pro.R;
import com.obralix.easyuninstaller2.utils.AnimationHelper;

public class ToolbarView {
    private ToolbarActionListener listener;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_title)
    AnyTextView tvTitle;
    @BindView(R.id.img_ads_gift)
    ImageView imgGiftAds;

    public void setListener(ToolbarActionListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.img_search, R.id.img_setting, R.id.img_ads_gift})
    void onClick(View v) {
        // The animation runs on every bound tap, before the listener check, so it plays even when
        // no listener is set.
        v.startAnimation(AnimationHelper.fadeToHalf);
        switch (v.getId()) {
            case R.id.img_search:
                if (listener != null)
                    listener.onSearchClick();
                break;
            case R.id.img_setting:
                if (listener != null)
                    listener.onSettingClick();
                break;
            case R.id.img_ads_gift:
                if (listener != null)
                    listener.onGiftAdsClick();
                break;
        }
    }

    /**
     * Implemented by whatever owns the toolbar and wants its actions; setListener stores one at a
     * time and replaces any earlier listener.
     */
    public interface ToolbarActionListener {
        void onSettingClick();

        void onSearchClick();

        void onGiftAdsClick();
    }

}
