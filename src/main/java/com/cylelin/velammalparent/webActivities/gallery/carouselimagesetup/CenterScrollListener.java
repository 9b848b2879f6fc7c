/*
 * Recenters a carousel after a scroll ends. Once the RecyclerView of a CarouselLayoutManager goes
 * idle after dragging or settling, it smooth-scrolls by the layout manager's getOffsetCenterView
 * along the layout's orientation.
 */
package com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True when no recentering is pending. Dragging or settling clears it, and the next idle state
     * uses it up.
     */
    private boolean mAutoSet = true;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Under any other layout manager the listener does nothing except stay ready.
        if (!(layoutManager instanceof CarouselLayoutManager)) {
            mAutoSet = true;
            return;
        }
        final CarouselLayoutManager lm = (CarouselLayoutManager) layoutManager;
        if (!mAutoSet) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                final int scrollNeeded = lm.getOffsetCenterView();
                final int orientation = lm.getOrientation();
                if (orientation == OrientationHelper.HORIZONTAL) {
                    recyclerView.smoothScrollBy(scrollNeeded, 0);
                } else {
                    recyclerView.smoothScrollBy(0, scrollNeeded);
                }
                mAutoSet = true;
            }
        }
        // This check runs after the idle branch. The settling started by the recentering scroll
        // therefore clears the flag again, and the next idle state recomputes the offset.
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState
                || RecyclerView.SCROLL_STATE_SETTLING == newState) {
            mAutoSet = false;
        }
    }
}
