/*
 * Connects a DialogSort to its layout by finding the five sort options and the OK button by id. It
 * stores each one in the dialog's field and sends its clicks to the dialog's single onClick
 * through a debouncing listener. unbind undoes this by nulling the dialog's fields and removing
 * the click listeners, and a second call throws.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.easyuninstaller2.pro.R;

public class DialogSort_ViewBinding implements Unbinder {
  private DialogSort target;

  /**
   * Each clickable view is also kept here, because unbind nulls the dialog's fields and still
   * needs these views to remove their listeners.
   */
  private View viewByName;

  private View viewByDate;

  private View viewBySize;

  private View viewAscending;

  private View viewDescending;

  private View viewBtnOk;

  /**
   * Each view goes through the same three steps: find it by id as required, cast it into the
   * dialog's field, then attach a listener. A missing id or wrong type fails here during binding,
   * not later at click time.
   */
  public DialogSort_ViewBinding(DialogSort target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ck_tv_by_name, "field 'ckTVName' and method 'onClick'");
    target.ckTVName = Utils.castView(view, R.id.ck_tv_by_name, "field 'ckTVName'", AppCompatCheckedTextView.class);
    viewByName = view;
    // All six listeners call the same onClick, which uses the view's id to decide what to do;
    // debouncing drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_by_date, "field 'ckTVDate' and method 'onClick'");
    target.ckTVDate = Utils.castView(view, R.id.ck_tv_by_date, "field 'ckTVDate'", AppCompatCheckedTextView.class);
    viewByDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_by_size, "field 'ckTVSize' and method 'onClick'");
    target.ckTVSize = Utils.castView(view, R.id.ck_tv_by_size, "field 'ckTVSize'", AppCompatCheckedTextView.class);
    viewBySize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_acs, "field 'ckTVAscending' and method 'onClick'");
    target.ckTVAscending = Utils.castView(view, R.id.ck_tv_acs, "field 'ckTVAscending'", AppCompatCheckedTextView.class);
    viewAscending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tv_des, "field 'ckTVDescending' and method 'onClick'");
    target.ckTVDescending = Utils.castView(view, R.id.ck_tv_des, "field 'ckTVDescending'", AppCompatCheckedTextView.class);
    viewDescending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", AutoBgButton.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSort target = this.target;
    // this.target is cleared before the views are released, so repeated unbind calls fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckTVName = null;
    target.ckTVDate = null;
    target.ckTVSize = null;
    target.ckTVAscending = null;
    target.ckTVDescending = null;
    target.btnOk = null;

    // The listeners hold the dialog, so removing them lets the views no longer reach it after
    // unbinding.
    viewByName.setOnClickListener(null);
    viewByName = null;
    viewByDate.setOnClickListener(null);
    viewByDate = null;
    viewBySize.setOnClickListener(null);
    viewBySize = null;
    viewAscending.setOnClickListener(null);
    viewAscending = null;
    viewDescending.setOnClickListener(null);
    viewDescending = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
