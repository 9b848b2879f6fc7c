package com.cylelin.velammalparent.entity;

/**
 * Plain form: a row of the leave requests screen (a later job).
 */
public class LeaveItem {

    private String mTitle, mFromDate, mToDate;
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
