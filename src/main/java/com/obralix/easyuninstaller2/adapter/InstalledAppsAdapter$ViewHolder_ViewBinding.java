/*
 * Wires an installed-app row to its InstalledAppsAdapter.ViewHolder. It looks up eight views by id
 * into the holder's fields and attaches click handlers to the checkbox, the delete icon and the
 * card container, each of which forwards to the holder's onClick. It keeps its own references to
 * those three clickable views so that unbind can remove their listeners after nulling the holder
 * fields.
 */
package com.obralix.easyuninstaller2.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.pro.R;

public class InstalledAppsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstalledAppsAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener; this field and the two below are set in the
   * constructor and cleared in unbind.
   */
  private View switchCheckView;

  private View deleteAppView;

  private View containerView;

  public InstalledAppsAdapter$ViewHolder_ViewBinding(final InstalledAppsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", AnyTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AnyTextView.class);
    // Lookup and type check are split here because the untyped view is also needed to attach the
    // click listener; the description names both the field and the method for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.switch_check, "field 'switchSelectApp' and method 'onClick'");
    target.switchSelectApp = Utils.castView(view, R.id.switch_check, "field 'switchSelectApp'", AppCompatCheckBox.class);
    switchCheckView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not toggle or
    // delete twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSizeApp = Utils.findRequiredViewAsType(source, R.id.size_app, "field 'tvSizeApp'", AnyTextView.class);
    view = Utils.findRequiredView(source, R.id.delete_app, "field 'imgDeleteApp' and method 'onClick'");
    target.imgDeleteApp = Utils.castView(view, R.id.delete_app, "field 'imgDeleteApp'", ImageView.class);
    deleteAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tv_version_app, "field 'tvVersionApp'", AnyTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_container, "field 'cardView' and method 'onClick'");
    target.cardView = Utils.castView(view, R.id.cv_container, "field 'cardView'", CardView.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InstalledAppsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvThumbnail = null;
    target.tvNote = null;
    target.tvName = null;
    target.switchSelectApp = null;
    target.tvSizeApp = null;
    target.imgDeleteApp = null;
    target.tvVersionApp = null;
    target.cardView = null;

    // Listeners are removed before the references are dropped, so the row views no longer call
    // into the released holder.
    switchCheckView.setOnClickListener(null);
    switchCheckView = null;
    deleteAppView.setOnClickListener(null);
    deleteAppView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
