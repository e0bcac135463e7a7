/*
 * Connects a DialogConfirmDelete to its inflated layout. The constructor finds the app list, the
 * total-size text, the two buttons and the title view by id, and stores each in a field of the
 * target. It sends clicks on both buttons to the target's onClick through debouncing listeners.
 * unbind undoes this by nulling those fields and removing the listeners, and it works only once.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.pro.R;

public class DialogConfirmDelete_ViewBinding implements Unbinder {
  private DialogConfirmDelete target;

  /**
   * Kept here because unbind nulls the target's btnCancel field but still needs the view to remove
   * its click listener.
   */
  private View viewBtnCancel;

  private View viewBtnOk;

  public DialogConfirmDelete_ViewBinding(DialogConfirmDelete target, View source) {
    this.target = target;

    View view;
    target.rclAppChoice = Utils.findRequiredViewAsType(source, R.id.list_app_choice, "field 'rclAppChoice'", RecyclerView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvTotalSize'", AnyTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AutoBgButton.class);
    viewBtnCancel = view;
    // Both buttons call the same onClick on the target, which tells them apart by the view it
    // receives.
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
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title_dialog, "field 'viewTitle'");
  }

  @Override
  public void unbind() {
    DialogConfirmDelete target = this.target;
    // this.target is cleared before anything else, so a second unbind throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclAppChoice = null;
    target.tvTotalSize = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.viewTitle = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
