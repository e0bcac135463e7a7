/*
 * RecyclerView that switches between itself and a separate empty view, using the adapter's item
 * count. Visibility is updated when an adapter or empty view is set, and after each full data
 * change notification.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("UnusedDeclaration")
    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only full onChanged notifications refresh visibility; notifications for item ranges leave it
     * as it was.
     */
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }
    };

    private void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {
            // With 0 items the empty view shows and the list is gone; with 3 items it is the other
            // way round. Nothing changes until both an empty view and an adapter are present.
            emptyView.setVisibility(getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
            setVisibility(getAdapter().getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so the old adapter can no longer
        // change this view's visibility.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        updateEmptyState();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            // The view being replaced is hidden so it does not stay on screen next to the new one.
            this.emptyView.setVisibility(View.GONE);
        }
        this.emptyView = emptyView;
        updateEmptyState();
    }


}
