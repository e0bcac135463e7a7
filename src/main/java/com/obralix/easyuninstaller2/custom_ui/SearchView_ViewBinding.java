/*
 * Connects a SearchView to views under its root: the container, the search edit text and the clear
 * icon are stored in its fields, and taps on the icon go to its onClick through a debouncing
 * listener. unbind nulls those fields and removes the listener, and it works only once.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obralix.easyuninstaller2.pro.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  /**
   * Kept so unbind can remove the icon's listener after the target's imvDelStrSearch field has
   * been nulled.
   */
  private View viewDelStrSearch;

  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredView(source, R.id.search_view_container, "field 'searchView'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.img_dimmis, "field 'imvDelStrSearch' and method 'onClick'");
    target.imvDelStrSearch = Utils.castView(view, R.id.img_dimmis, "field 'imvDelStrSearch'", ImageView.class);
    viewDelStrSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchView target = this.target;
    // Clearing this.target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.edtSearch = null;
    target.imvDelStrSearch = null;

    viewDelStrSearch.setOnClickListener(null);
    viewDelStrSearch = null;
  }
}
