/*
 * Binds a ToolbarView to an inflated view tree. The constructor looks up each required view by id,
 * casts it and stores it in the target's fields. It also wires the three icons to target.onClick
 * through ButterKnife's debouncing click listener, and keeps those icon views so unbind can detach
 * their listeners. unbind can run once per binding; a second call throws IllegalStateException
 * because target has already been cleared.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.pro.R;

public class ToolbarView_ViewBinding implements Unbinder {
  private ToolbarView target;

  private View imgSettingView;
  private View imgSearchView;
  private View imgGiftAdsView;

  public ToolbarView_ViewBinding(final ToolbarView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);

    View view;
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AnyTextView.class);

    view = Utils.findRequiredView(source, R.id.img_ads_gift, "field 'imgGiftAds' and method 'onClick'");
    target.imgGiftAds = Utils.castView(view, R.id.img_ads_gift, "field 'imgGiftAds'", ImageView.class);
    imgGiftAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToolbarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, which is what the null check above
    // tests on a repeat call.
    this.target = null;

    target.toolbar = null;
    target.imgSetting = null;
    target.imgSearch = null;
    target.tvTitle = null;
    target.imgGiftAds = null;

    // Detaching the listeners keeps later taps from calling onClick on the released target.
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgGiftAdsView.setOnClickListener(null);
    imgGiftAdsView = null;
  }
}
