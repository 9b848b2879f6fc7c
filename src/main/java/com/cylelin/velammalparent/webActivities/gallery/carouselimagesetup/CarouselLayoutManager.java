package com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * Lays the items out in a row along its orientation, one item size apart, the item at the scroll
 * position in the middle; each child gets the PostLayoutListener's transformation for its distance
 * (in items) from the middle. All items are taken to be the size of the first.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    private final int mOrientation;
    private PostLayoutListener mPostLayoutListener;
    private int mItemSize;
    /** Scroll position in pixels: item i is centred at i * mItemSize. */
    private int mScrollOffset;

    public CarouselLayoutManager(int orientation) {
        mOrientation = orientation;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (mItemSize == 0) {
            View view = recycler.getViewForPosition(0);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            mItemSize = mOrientation == OrientationHelper.HORIZONTAL ? getDecoratedMeasuredWidth(view) : getDecoratedMeasuredHeight(view);
            removeAndRecycleView(view, recycler);
        }
        mScrollOffset = Math.min(mScrollOffset, (getItemCount() - 1) * mItemSize);
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        boolean horizontal = mOrientation == OrientationHelper.HORIZONTAL;
        int middle = (horizontal ? getWidth() : getHeight()) / 2;
        float centre = (float) mScrollOffset / mItemSize;
        int reach = middle / mItemSize + 1;
        int last = Math.min(getItemCount() - 1, (int) centre + reach + 1);
        for (int position = Math.max(0, (int) centre - reach); position <= last; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            float diff = position - centre;
            int start = middle + Math.round(diff * mItemSize) - mItemSize / 2;
            if (horizontal) {
                int top = (getHeight() - height) / 2;
                layoutDecorated(view, start, top, start + width, top + height);
            } else {
                int left = (getWidth() - width) / 2;
                layoutDecorated(view, left, start, left + width, start + height);
            }
            if (mPostLayoutListener != null) {
                ItemTransformation transformation = mPostLayoutListener.transformChild(view, diff, mOrientation);
                view.setScaleX(transformation.mScaleX);
                view.setScaleY(transformation.mScaleY);
                view.setTranslationX(transformation.mTranslationX);
                view.setTranslationY(transformation.mTranslationY);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == OrientationHelper.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == OrientationHelper.VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    /** Moves the scroll position by delta, kept between the first and the last item; returns the move made. */
    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0) {
            return 0;
        }
        int offset = Math.max(0, Math.min(mScrollOffset + delta, (getItemCount() - 1) * mItemSize));
        delta = offset - mScrollOffset;
        mScrollOffset = offset;
        fill(recycler);
        return delta;
    }

    /** How far the view is from the middle, as a smooth scroller's distance (negative of the scroll needed). */
    public int getOffsetForCurrentView(View view) {
        return mScrollOffset - getPosition(view) * mItemSize;
    }

    /** The scroll that brings the item nearest the middle to it. */
    public int getOffsetCenterView() {
        if (mItemSize == 0) {
            return 0;
        }
        return Math.round((float) mScrollOffset / mItemSize) * mItemSize - mScrollOffset;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public interface PostLayoutListener {

        ItemTransformation transformChild(View child, float itemPositionToCenterDiff,
                int orientation);
    }
}
