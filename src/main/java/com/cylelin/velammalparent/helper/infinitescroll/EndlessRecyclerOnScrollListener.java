package com.cylelin.velammalparent.helper.infinitescroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a downward scroll shows the last row. It asks once per row count;
 * a new drag asks again (after a failed load, say).
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLayoutManager;
    private int mCurrentPage = 1;
    private int mAskedAtCount = -1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public abstract void onLoadMore(int currentPage);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            mAskedAtCount = -1;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = mLayoutManager.getItemCount();
        if (dy > 0 && count != mAskedAtCount && mLayoutManager.findLastVisibleItemPosition() == count - 1) {
            mAskedAtCount = count;
            onLoadMore(++mCurrentPage);
        }
    }
}
