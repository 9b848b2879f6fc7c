package com.cylelin.velammalparent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A leave request of a student, as the service sends it: dates in the service's format, status 0
 * pending, 1 rejected, 2 approved, anything else cancelled.
 */
public class LeaveItem {

    @SerializedName("LeaveReason")
    private String mTitle;

    @SerializedName("FromDate")
    private String mFromDate;

    @SerializedName("ToDate")
    private String mToDate;

    @SerializedName("LeaveStatus")
    private int mStatus;

    public String getmTitle() {
        return mTitle;
    }

    public String getmFromDate() {
        return mFromDate;
    }

    public String getmToDate() {
        return mToDate;
    }

    public int getmStatus() {
        return mStatus;
    }
}
