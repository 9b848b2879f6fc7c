package com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain form: the carousel layout of the gallery (a later job); lays nothing out yet.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int getOffsetForCurrentView(View view) {
        return 0;
    }

    public int getOffsetCenterView() {
        return 0;
    }

    public int getOrientation() {
        return 0;
    }

    public interface PostLayoutListener {

        ItemTransformation transformChild(View child, float itemPositionToCenterDiff,
                int orientation);
    }
}
