/*
 * SwipeRefreshLayout whose check for whether the child can still scroll up is supplied by a
 * callback set from outside.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class MtSwipeRefreshLayout extends SwipeRefreshLayout {
    private ChildScrollUpCallback canChildScrollUpCallback;

    public MtSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MtSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        if (canChildScrollUpCallback != null) {
            return canChildScrollUpCallback.canChildScrollUp();
        } else {
            // With no callback the child is always treated as scrollable, so the pull-to-refresh
            // gesture never starts.
            return true;
        }
    }

    public interface ChildScrollUpCallback {
        boolean canChildScrollUp();
    }

    /**
     * Passing null brings back the always-scrollable default.
     */
    public void setCanChildScrollUp(ChildScrollUpCallback canChildScrollUpCallback) {
        this.canChildScrollUpCallback = canChildScrollUpCallback;
    }
}
