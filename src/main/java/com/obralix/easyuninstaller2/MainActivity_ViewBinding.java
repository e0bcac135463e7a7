/*
 * Binds the activity's root view and tab strip by id from a source view, failing if either view is
 * absent or has the wrong type. unbind clears both fields, and a second unbind call throws
 * IllegalStateException because the target reference is nulled on the first call.
 */
package com.obralix.easyuninstaller2;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obralix.easyuninstaller2.pro.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewRoot = Utils.findRequiredView(source, R.id.activity_show_apps, "field 'viewRoot'");
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.slidingTabs = null;
  }
}
