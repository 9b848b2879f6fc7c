/*
 * Holds one offer as Gson reads it from the service's JSON, each field filled from the key in its
 * SerializedName. Only the like flag and the like total have setters, so only these two can be
 * changed after parsing; every other field keeps what was received.
 */
package com.cylelin.velammalparent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An offer of the school, as the service sends it: whether the parent likes it and how many do.
 */
public class OfferItem {

    @SerializedName("TransID")
    private String mTransID;

    @SerializedName("OfferTitle")
    private String mTitle;

    @SerializedName("Place")
    private String mPlace;

    /**
     * Percentage and RatingsCount arrive as text, and nothing here turns them into numbers.
     */
    @SerializedName("Percentage")
    private String mPercent;

    @SerializedName("RatingsCount")
    private String mRatingsCount;

    @SerializedName("OfferImage")
    private String mImages;

    /**
     * If the IsLike key is absent, the field stays false. If the TotalLikes key is absent, it
     * stays 0, because Gson keeps Java defaults for keys it does not find.
     */
    @SerializedName("IsLike")
    private boolean mIsLike;

    @SerializedName("TotalLikes")
    private int mTotalLikes;

    @SerializedName("Ratings")
    private double mRatings;

    public String getmTransID() {
        return mTransID;
    }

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

    public void setmIsLike(boolean mIsLike) {
        this.mIsLike = mIsLike;
    }

    public int getmTotalLikes() {
        return mTotalLikes;
    }

    public void setmTotalLikes(int mTotalLikes) {
        this.mTotalLikes = mTotalLikes;
    }

    public double getmRatings() {
        return mRatings;
    }
}
