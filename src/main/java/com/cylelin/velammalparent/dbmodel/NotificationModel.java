package com.cylelin.velammalparent.dbmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

/**
 * A school notice, stored under the student it was pushed for.
 */
@Table(name = "SchoolNotifications")
public class NotificationModel extends Model implements Parcelable {

    @Column(name = "TransID")
    @SerializedName("TransID")
    private String transID;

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

    @Column(name = "StudentTransID")
    private String studentTransID;

    public NotificationModel() {
    }

    protected NotificationModel(Parcel in) {
        transID = in.readString();
        notificationTitle = in.readString();
        categoryName = in.readString();
        notificationDate = in.readString();
        notificationDescription = in.readString();
        studentTransID = in.readString();
    }

    public String getTransID() {
        return transID;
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
        new Delete().from(NotificationModel.class).where("StudentTransID = ?", stID).and("TransID = ?", notification.transID).execute();
        notification.studentTransID = stID;
        notification.save();
    }

    /** The stored notice transId of the student stID, or null. */
    public static NotificationModel getNotificationByTransId(String stID, String transId) {
        return new Select().from(NotificationModel.class).where("StudentTransID = ?", stID).and("TransID = ?", transId).executeSingle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transID);
        dest.writeString(notificationTitle);
        dest.writeString(categoryName);
        dest.writeString(notificationDate);
        dest.writeString(notificationDescription);
        dest.writeString(studentTransID);
    }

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
