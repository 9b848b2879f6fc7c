/*
 * Shrinks carousel items the further they are from the center position, and shifts each one along
 * the layout's orientation by half the height or width it lost.
 */
package com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup;

import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

public class CarouselZoomPostLayoutListener implements
        CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformChild(
            @NonNull View child, float itemPositionToCenterDiff, int orientation) {

        // With d = 0, atan(1)·2/π is 0.5, so the scale is (1 − 0.5)·2 = 1. With |d| = 1,
        // atan(2)·2/π ≈ 0.705, so the scale is ≈ 0.59. The scale falls toward 0 as |d| grows.
        final float scale = (float) ((1 - StrictMath.atan(1 + Math.abs(itemPositionToCenterDiff)) * 2 / Math.PI) * 2);

        float dy = 0;
        float dx = 0;
        if (OrientationHelper.VERTICAL == orientation) {
            // signum keeps the shift at zero for the center item and gives it the sign of the
            // item's side. For example, height 100 and scale 0.59 give a shift of 100·0.41/2 ≈
            // 20.5.
            dy = child.getMeasuredHeight() * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
        } else {
            dx = child.getMeasuredWidth() * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
        }
        return new ItemTransformation(scale, scale, dx, dy);
    }
}
