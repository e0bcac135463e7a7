package com.obralix.easyuninstaller2.custom_ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    /**
     * spanCount is the column count. Items whose index from parent.getChildAdapterPosition(view) is below it form the
     * first row.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // only items of the first row get spacing on top
        if (parent.getChildAdapterPosition(view) < spanCount)
            outRect.top = spacing;
        outRect.bottom = spacing;
        // Half the spacing goes on each side. For example, spacing 16 gives 8 left and 8 right, so
        // neighbouring cells end up 16 apart.
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
    }
}
