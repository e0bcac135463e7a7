/*
 * Connects the two text views of a DialogItemAppApdater row to its holder fields, and unbind later
 * detaches them by nulling those fields.
 */
package com.obralix.easyuninstaller2.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.pro.R;

public class DialogItemAppApdater$ViewHolder_ViewBinding implements Unbinder {
  private DialogItemAppApdater.ViewHolder target;

  public DialogItemAppApdater$ViewHolder_ViewBinding(DialogItemAppApdater.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row lacks this id or the view is not an AnyTextView, so a layout
    // mismatch fails when the holder is created.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", AnyTextView.class);
    target.tvSizeApp = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'tvSizeApp'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    DialogItemAppApdater.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvSizeApp = null;
  }
}
