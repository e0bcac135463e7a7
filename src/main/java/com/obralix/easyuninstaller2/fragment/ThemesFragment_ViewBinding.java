/*
 * Binds the two views ThemesFragment uses, the theme list and the progress spinner, and fails if
 * either id is missing from source. unbind nulls both fields and throws IllegalStateException if
 * it is called again.
 */
package com.obralix.easyuninstaller2.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.obralix.easyuninstaller2.pro.R;

public class ThemesFragment_ViewBinding implements Unbinder {
  private ThemesFragment target;

  public ThemesFragment_ViewBinding(ThemesFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list_themes, "field 'mList'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
  }

  @Override
  public void unbind() {
    ThemesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.progressView = null;
  }
}
