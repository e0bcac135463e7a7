/*
 * Looks up the three views that SettingsActivity marks with @BindView inside the given root view
 * and assigns them to its fields. Construction fails if any id is missing or has the wrong type,
 * and unbind sets those fields back to null.
 */
package com.obralix.easyuninstaller2;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.pro.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.viewRoot = Utils.findRequiredView(source, R.id.activity_setting, "field 'viewRoot'");
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleToolbar'", AnyTextView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // unbind works only once: it clears target first, so a second call finds null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.viewRoot = null;
        target.tvTitleToolbar = null;
    }
}
