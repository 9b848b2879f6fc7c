package com.cylelin.velammalparent.entity;

/**
 * Plain form: a row of the offers screen (a later job).
 */
public class OfferItem {

    private String mTitle, mPlace, mPercent, mRatingsCount, mImages;
    private boolean mIsLike;
    private int mTotalLikes;
    private double mRatings;

    public String getmTitle() {
        return mTitle;
    }

    public String getmPlace() {
        return mPlace;
    }

    public String getmPercent() {
        return mPercent;
    }

    public String getmRatingsCount() {
        return mRatingsCount;
    }

    public String getmImages() {
        return mImages;
    }

    public boolean ismIsLike() {
        return mIsLike;
    }

    public int getmTotalLikes() {
        return mTotalLikes;
    }

    public double getmRatings() {
        return mRatings;
    }
}
