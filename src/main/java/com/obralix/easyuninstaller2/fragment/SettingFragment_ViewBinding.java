/*
 * Connects SettingFragment's settings RecyclerView and version text view to their views in the
 * inflated layout, and clears both fields on unbind. A lookup throws IllegalStateException if an
 * id is missing or the view has the wrong type. Calling unbind a second time throws too.
 */
package com.obralix.easyuninstaller2.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.pro.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.rclSettings = Utils.findRequiredViewAsType(source, R.id.list_settings, "field 'rclSettings'", RecyclerView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'tvVersion'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind reaches the check above and throws.
    this.target = null;

    target.rclSettings = null;
    target.tvVersion = null;
  }
}
