package com.obralix.easyuninstaller2.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.pro.R;

/**
 * Fills three fields from the row view; each id is required, and binding fails if one is missing.
 * The adapter sets click handling, not this class.
 */
public class ItemSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemSettingsAdapter.ViewHolder target;

  public ItemSettingsAdapter$ViewHolder_ViewBinding(ItemSettingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.icon_setting, "field 'imgSetting'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name_item_setting, "field 'tvName'", AnyTextView.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  /**
   * A second unbind throws.
   */
  @Override
  public void unbind() {
    ItemSettingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSetting = null;
    target.tvName = null;
    target.viewRoot = null;
  }
}
