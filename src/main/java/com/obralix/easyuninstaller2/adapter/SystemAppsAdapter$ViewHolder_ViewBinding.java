/*
 * Connects a SystemAppsAdapter.ViewHolder to its inflated row layout, and is reached through
 * ButterKnife.bind in the holder's constructor. Each annotated field is looked up by id and cast
 * to its declared type. The card container also gets a click listener that forwards to the
 * holder's onClick. A required view that is missing or has the wrong type fails here, during
 * construction. unbind() undoes this wiring a single time: it clears the holder's references and
 * removes the listener.
 */
package com.obralix.easyuninstaller2.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctrlplusz.anytextview.AnyTextView;
import com.obralix.easyuninstaller2.pro.R;

public class SystemAppsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SystemAppsAdapter.ViewHolder target;

    /**
     * Kept only so that unbind() can detach the click listener from the card.
     */
    private View sourceView;

    public SystemAppsAdapter$ViewHolder_ViewBinding(final SystemAppsAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cv_container, "field 'viewRoot' and method 'onClick'");
        target.viewRoot = Utils.castView(view, R.id.cv_container, "field 'viewRoot'", CardView.class);
        sourceView = view;
        // Repeated clicks are debounced before they reach the holder's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSizeApp = Utils.findRequiredViewAsType(source, R.id.tv_size_app, "field 'tvSizeApp'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AnyTextView.class);
    }

    @Override
    public void unbind() {
        SystemAppsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind() call hits the exception above.
        this.target = null;

        target.viewRoot = null;
        target.imvThumbnail = null;
        target.tvNote = null;
        target.tvName = null;
        target.tvSizeApp = null;
        target.tvDate = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
