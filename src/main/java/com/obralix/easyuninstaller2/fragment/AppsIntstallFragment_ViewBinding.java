/*
 * Connects the installed-apps fragment to its inflated layout: the constructor looks up each view
 * by id in source, assigns the views to the target's fields and gives six of them a debounced
 * click listener. Each of those listeners forwards to the single target.onClick. unbind undoes
 * this by nulling the target's fields, removing the listeners and dropping the stored views.
 * Construction must come before unbind, and unbind works only once per binding.
 */
package com.obralix.easyuninstaller2.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.obralix.easyuninstaller2.custom_ui.EmptyRecyclerView;
import com.obralix.easyuninstaller2.custom_ui.MtSwipeRefreshLayout;
import com.obralix.easyuninstaller2.pro.R;

public class AppsIntstallFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were cleared.
   */
  private AppsIntstallFragment target;

  /**
   * This and the next five fields keep each view that received a listener, so unbind can detach it
   * later. The settings image has no field on the target, so settingImageView is its only stored
   * reference.
   */
  private View checkAllView;

  private View checkSortView;

  private View sortImageView;

  private View deleteImageView;

  private View giftAdsImageView;

  private View settingImageView;

  public AppsIntstallFragment_ViewBinding(final AppsIntstallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted description goes into that message.
    target.tvNoResultSearch = Utils.findRequiredViewAsType(source, R.id.tv_no_result_search, "field 'tvNoResultSearch'", AnyTextView.class);
    target.tvEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_no_install_apps, "field 'tvEmptyList'", AnyTextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.recyclerViewApps = Utils.findRequiredViewAsType(source, R.id.rv_all_apps, "field 'recyclerViewApps'", EmptyRecyclerView.class);
    // The local view is reused for each clickable view: the same object is assigned to the target
    // field and to the stored field, and then gets the listener.
    view = Utils.findRequiredView(source, R.id.view_check_all, "field 'viewCheckAll' and method 'onClick'");
    target.viewCheckAll = view;
    checkAllView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All six listeners call the same
    // target.onClick(v), with v the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check_sort, "field 'viewCheckSort' and method 'onClick'");
    target.viewCheckSort = view;
    checkSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'checkBoxAll'", AppCompatCheckBox.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", AnyTextView.class);
    view = Utils.findRequiredView(source, R.id.img_sort, "field 'imgSortApp' and method 'onClick'");
    // The untyped view is kept for the listener and the stored field, while castView type-checks
    // it only for the ImageView field.
    target.imgSortApp = Utils.castView(view, R.id.img_sort, "field 'imgSortApp'", ImageView.class);
    sortImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDeleteApps' and method 'onClick'");
    target.imgDeleteApps = Utils.castView(view, R.id.img_delete, "field 'imgDeleteApps'", ImageView.class);
    deleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", MtSwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.layoutBottom = Utils.findRequiredView(source, R.id.layout_view, "field 'layoutBottom'");
    target.llAdsContainer = Utils.findRequiredViewAsType(source, R.id.ll_ads_container_exit, "field 'llAdsContainer'", LinearLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
    // viewRoot is bound to the layout's root id, so it is the whole screen's container.
    target.viewRoot = Utils.findRequiredView(source, R.id.activity_installed_apps, "field 'viewRoot'");
    view = Utils.findRequiredView(source, R.id.img_ads_gift, "field 'imgGiftAds' and method 'onClick'");
    target.imgGiftAds = Utils.castView(view, R.id.img_ads_gift, "field 'imgGiftAds'", ImageView.class);
    giftAdsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // The setting image only gets a listener; no target field is assigned.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    settingImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppsIntstallFragment target = this.target;
    // A second unbind call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later call sees the cleared state.
    this.target = null;

    target.tvNoResultSearch = null;
    target.tvEmptyList = null;
    target.emptyView = null;
    target.recyclerViewApps = null;
    target.viewCheckAll = null;
    target.viewCheckSort = null;
    target.checkBoxAll = null;
    target.tvAll = null;
    target.imgSortApp = null;
    target.imgDeleteApps = null;
    target.mSwipeRefreshLayout = null;
    target.searchView = null;
    target.layoutBottom = null;
    target.llAdsContainer = null;
    target.progressView = null;
    target.viewRoot = null;
    target.imgGiftAds = null;
    target.appBarLayout = null;

    // Removing each listener stops a still-attached view from calling onClick on a fragment whose
    // fields are now null.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    checkSortView.setOnClickListener(null);
    checkSortView = null;
    sortImageView.setOnClickListener(null);
    sortImageView = null;
    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
    giftAdsImageView.setOnClickListener(null);
    giftAdsImageView = null;
    settingImageView.setOnClickListener(null);
    settingImageView = null;
  }
}
