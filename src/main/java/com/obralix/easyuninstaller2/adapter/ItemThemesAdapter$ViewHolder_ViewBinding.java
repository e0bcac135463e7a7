/*
 * Binds the theme preview image and the checked-mark view of a theme row to
 * ItemThemesAdapter.ViewHolder fields, and clears them on unbind.
 */
package com.obralix.easyuninstaller2.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.easyuninstaller2.pro.R;

public class ItemThemesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemThemesAdapter.ViewHolder target;

  public ItemThemesAdapter$ViewHolder_ViewBinding(ItemThemesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws at holder creation if the layout lacks R.id.themes or that view is not an
    // AppCompatImageView.
    target.appCompatImageView = Utils.findRequiredViewAsType(source, R.id.themes, "field 'appCompatImageView'", AppCompatImageView.class);
    target.viewChecked = Utils.findRequiredView(source, R.id.view_checked, "field 'viewChecked'");
  }

  @Override
  public void unbind() {
    ItemThemesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatImageView = null;
    target.viewChecked = null;
  }
}
