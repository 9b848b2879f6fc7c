package com.cylelin.velammalparent.entity;

/**
 * A menu entry of the home screen (drawer entry or communication tile): its name, icon, menu id
 * and the number of unread pushes of its kind.
 */
public class MenuItem {

    private String mName;
    private int mIcon;
    private int menuID;
    private int mPushCount;

    public MenuItem(String mName, int mIcon, int menuID) {
        this.mName = mName;
        this.mIcon = mIcon;
        this.menuID = menuID;
    }

    public String getmName() {
        return mName;
    }

    /** A drawable resource id. */
    public int getmIcon() {
        return mIcon;
    }

    public int getMenuID() {
        return menuID;
    }

    public int getmPushCount() {
        return mPushCount;
    }

    public void setmPushCount(int mPushCount) {
        this.mPushCount = mPushCount;
    }
}
