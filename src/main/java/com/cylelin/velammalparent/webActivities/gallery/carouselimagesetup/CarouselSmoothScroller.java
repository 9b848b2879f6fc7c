/*
 * Smooth scroller for CarouselLayoutManager. The distance that brings a view into place comes from
 * the layout manager's getOffsetForCurrentView rather than from LinearSmoothScroller's edge
 * alignment, so snapPreference is ignored. Subclasses supply the rest of the scroller.
 */
package com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.view.View;

public abstract class CarouselSmoothScroller extends LinearSmoothScroller {

    protected CarouselSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        final CarouselLayoutManager layoutManager = (CarouselLayoutManager) getLayoutManager();
        // An axis the layout manager does not scroll along yields 0, so only the method for the
        // current orientation moves the view.
        if (layoutManager == null || !layoutManager.canScrollVertically()) {
            return 0;
        }

        return layoutManager.getOffsetForCurrentView(view);
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        final CarouselLayoutManager layoutManager = (CarouselLayoutManager) getLayoutManager();
        if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
            return 0;
        }

        return layoutManager.getOffsetForCurrentView(view);
    }
}
