/*
 * Connects the onClick method of CustomDialogLongClickAppInstall to its five clickable views, and
 * undoes that on unbind. The constructor finds each required ID in source and keeps the view so
 * unbind can reach it. It then sets a debouncing listener that passes the clicked view to
 * target.onClick, which switches on the ID. unbind may run only once: it drops the target and
 * clears every listener and reference.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.easyuninstaller2.pro.R;

public class CustomDialogLongClickAppInstall_ViewBinding implements Unbinder {
  private CustomDialogLongClickAppInstall target;

  private View viewRoot;

  private View btnOpen;

  private View btnAppInfo;

  private View btnUninstall;

  private View btnSearchApp;

  public CustomDialogLongClickAppInstall_ViewBinding(
      final CustomDialogLongClickAppInstall target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the ID is missing from source. The text
    // names the bound method for the error message.
    view = Utils.findRequiredView(source, R.id.view_root, "method 'onClick'");
    viewRoot = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset post,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'onClick'");
    btnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_app_info, "method 'onClick'");
    btnAppInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uninstall, "method 'onClick'");
    btnUninstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_app, "method 'onClick'");
    btnSearchApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewRoot.setOnClickListener(null);
    viewRoot = null;
    btnOpen.setOnClickListener(null);
    btnOpen = null;
    btnAppInfo.setOnClickListener(null);
    btnAppInfo = null;
    btnUninstall.setOnClickListener(null);
    btnUninstall = null;
    btnSearchApp.setOnClickListener(null);
    btnSearchApp = null;
  }
}
