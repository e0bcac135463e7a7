/*
 * Turns RecyclerView scroll events into hide and show signals. Downward movement while visible, or
 * upward movement while hidden, is summed. Once the sum passes 20 pixels, the matching callback
 * fires once, the visible flag flips and the sum resets to zero.
 */
package com.obralix.easyuninstaller2.custom_ui;

import android.support.v7.widget.RecyclerView;

public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener {

    private int scrollDistance = 0;
    private boolean visible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // react once the accumulated scroll in one direction exceeds 20 pixels
        if (scrollDistance > 20 && visible) {
            onScrollDown();
            visible = false;
            scrollDistance = 0;
        } else if (scrollDistance < -20 && !visible) {
            onScrollUp();
            visible = true;
            scrollDistance = 0;
        }

        // Only movement toward the opposite state is counted. The threshold is checked before dy
        // is added. For example, while visible, dy of 15 then 10 gives 25, and onScrollDown fires
        // on the following event.
        if ((visible && dy > 0) || (!visible && dy < 0)) {
            scrollDistance += dy;
        }
    }

    public abstract void onScrollUp();

    public abstract void onScrollDown();
}
