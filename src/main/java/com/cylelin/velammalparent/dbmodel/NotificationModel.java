/*
 * Stores school notices per student in SchoolNotifications. StudentRecordModel supplies the
 * TransID and StudentTransID columns and all the storage logic. Notices are Parcelable so they can
 * pass between screens. The parcel constructor and writeToParcel must handle the same fields in
 * the same order, with the parent's two first.
 */
package com.cylelin.velammalparent.dbmodel;

import android.os.Parcel;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A school notice, stored under the student it was pushed for.
 */
@Table(name = "SchoolNotifications")
public class NotificationModel extends StudentRecordModel {

    @Column(name = "NotificationTitle")
    @SerializedName("NotificationTitle")
    private String notificationTitle;

    @Column(name = "CategoryName")
    @SerializedName("CategoryName")
    private String categoryName;

    @Column(name = "NotificationDate")
    @SerializedName("NotificationDate")
    private String notificationDate;

    @Column(name = "NotificationDescription")
    @SerializedName("NotificationDescription")
    private String notificationDescription;

    public NotificationModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after super(in) has read
     * TransID and StudentTransID. Changing one order without the other shifts every field.
     */
    protected NotificationModel(Parcel in) {
        super(in);
        notificationTitle = in.readString();
        categoryName = in.readString();
        notificationDate = in.readString();
        notificationDescription = in.readString();
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationDescription() {
        return notificationDescription;
    }

    /** Stores the notice under the student stID, replacing a stored copy of it. */
    public static void saveNotificationsByTransIdToDB(NotificationModel notification, String stID) {
        // Deletes this student's row with the notice's TransID and then saves. A notice pushed
        // twice is therefore stored once.
        saveByTransId(notification, stID);
    }

    /** The stored notice transId of the student stID, or null. */
    public static NotificationModel getNotificationByTransId(String stID, String transId) {
        // executeSingle gives the first matching row, or null when none matches.
        return getByTransId(NotificationModel.class, stID, transId);
    }

    /** The student's stored notices, newest first. */
    public static List<NotificationModel> getNotificationsByStudent(String stID) {
        // NotificationDate is a text column, so DESC orders the notices by their date text.
        return getByStudent(NotificationModel.class, stID, "NotificationDate DESC");
    }

    /** Replaces the student's stored notices by list. */
    public static void saveNotificationsToDB(List<NotificationModel> list, String stID) {
        // With replaceAll true, the student's stored notices are deleted first in the same
        // transaction. A null list therefore clears them, and a save that throws rolls the delete
        // back.
        saveAll(NotificationModel.class, list, stID, true);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(notificationTitle);
        dest.writeString(categoryName);
        dest.writeString(notificationDate);
        dest.writeString(notificationDescription);
    }

    /**
     * Parcelable requires this field to rebuild notices from a Parcel, through the parcel
     * constructor.
     */
    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
