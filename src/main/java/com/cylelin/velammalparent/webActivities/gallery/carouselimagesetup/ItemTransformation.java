package com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup;

/**
 * Per-child scale and translation returned from transformChild; scale 1 with zero translation
 * leaves a view as laid out.
 */
public class ItemTransformation {

    final float mScaleX;
    final float mScaleY;

    final float mTranslationX;
    final float mTranslationY;

    /**
     * @param scaleX       View should be scaled in horizontal direction with this factor
     * @param scaleY       View should be scaled in vertical direction with this factor
     * @param translationX View should be translated in horizontal direction with this value
     * @param translationY View should be translated in vertical direction with this value
     */
    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
    }
}
