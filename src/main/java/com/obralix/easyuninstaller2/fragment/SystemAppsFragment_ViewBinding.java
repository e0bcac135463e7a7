/*
 * Wires SystemAppsFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores it in the matching fragment field, cast to the field's type where needed. It
 * also attaches listeners that forward clicks to onClick and switch changes to onCheckedChanged,
 * and keeps the views that carry a listener so unbind can detach it. unbind nulls every field and
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.obralix.easyuninstaller2.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.obralix.easyuninstaller2.custom_ui.EmptyRecyclerView;
import com.obralix.easyuninstaller2.pro.R;

public class SystemAppsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null value to detect a repeated
   * call.
   */
  private SystemAppsFragment target;

  /**
   * These are held only so unbind can remove the listeners; three of these views have no fragment
   * field.
   */
  private View adsGiftView;
  private View sortCheckView;
  private View switchView;
  private View bottomView;
  private View sortButtonView;
  private View settingView;

  public SystemAppsFragment_ViewBinding(final SystemAppsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every listed view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.img_ads_gift, "field 'imgAdsGift' and method 'onClick'");
    target.imgAdsGift = Utils.castView(view, R.id.img_ads_gift, "field 'imgAdsGift'", ImageView.class);
    adsGiftView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewApps = Utils.findRequiredViewAsType(source, R.id.rv_all_apps, "field 'recyclerViewApps'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.tvNoResultSearch = Utils.findRequiredViewAsType(source, R.id.tv_no_result_search, "field 'tvNoResultSearch'", AnyTextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
    target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.llAdsContainer = Utils.findRequiredViewAsType(source, R.id.ll_ads_container_exit, "field 'llAdsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_check_sort, "field 'viewCheckSort' and method 'onClick'");
    target.viewCheckSort = view;
    sortCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch gets a checked-change listener rather than a click listener, so setChecked calls
    // made by the fragment reach onCheckedChanged as well as taps do.
    view = Utils.findRequiredView(source, R.id.switchButton, "field 'switchCompat' and method 'onCheckedChanged'");
    target.switchCompat = Utils.castView(view, R.id.switchButton, "field 'switchCompat'", SwitchCompat.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    target.searchBar = Utils.findRequiredView(source, R.id.search_view, "field 'searchBar'");
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root_system, "field 'viewRoot'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // container_bottom, img_sort and img_setting are found only to attach the click listener; no
    // fragment field receives them.
    view = Utils.findRequiredView(source, R.id.container_bottom, "method 'onClick'");
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sort, "method 'onClick'");
    sortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemAppsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields must check for null, as setGiftVisible
    // does.
    target.imgAdsGift = null;
    target.recyclerViewApps = null;
    target.emptyView = null;
    target.tvNoResultSearch = null;
    target.progressView = null;
    target.layoutBottom = null;
    target.llAdsContainer = null;
    target.viewCheckSort = null;
    target.switchCompat = null;
    target.searchBar = null;
    target.viewRoot = null;
    target.appBarLayout = null;

    // Detaching the listeners stops late events from calling into a fragment whose fields are now
    // null.
    adsGiftView.setOnClickListener(null);
    adsGiftView = null;
    sortCheckView.setOnClickListener(null);
    sortCheckView = null;
    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
