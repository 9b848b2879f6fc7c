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
 * A school event, stored under the student it was pushed for.
 */
@Table(name = "Events")
public class EventModel extends Model implements Parcelable {

    @Column(name = "TransID")
    @SerializedName("TransID")
    private String transID;

    @Column(name = "EventTitle")
    @SerializedName("EventTitle")
    private String eventTitle;

    @Column(name = "EventCategory")
    @SerializedName("EventCategory")
    private String eventCategory;

    @Column(name = "EventStartDate")
    @SerializedName("EventStartDate")
    private String eventStartDate;

    @Column(name = "EventEndDate")
    @SerializedName("EventEndDate")
    private String eventEndDate;

    @Column(name = "EventDescription")
    @SerializedName("EventDescription")
    private String eventDescription;

    @Column(name = "StudentTransID")
    private String studentTransID;

    public EventModel() {
    }

    protected EventModel(Parcel in) {
        transID = in.readString();
        eventTitle = in.readString();
        eventCategory = in.readString();
        eventStartDate = in.readString();
        eventEndDate = in.readString();
        eventDescription = in.readString();
        studentTransID = in.readString();
    }

    public String getTransID() {
        return transID;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public String getEventStartDate() {
        return eventStartDate;
    }

    public String getEventEndDate() {
        return eventEndDate;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    /** Stores the event under the student stID, replacing a stored copy of it. */
    public static void saveEventsByTransIdToDB(EventModel event, String stID) {
        new Delete().from(EventModel.class).where("StudentTransID = ?", stID).and("TransID = ?", event.transID).execute();
        event.studentTransID = stID;
        event.save();
    }

    /** The stored event transId of the student stID, or null. */
    public static EventModel getEventByTransId(String stID, String transId) {
        return new Select().from(EventModel.class).where("StudentTransID = ?", stID).and("TransID = ?", transId).executeSingle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transID);
        dest.writeString(eventTitle);
        dest.writeString(eventCategory);
        dest.writeString(eventStartDate);
        dest.writeString(eventEndDate);
        dest.writeString(eventDescription);
        dest.writeString(studentTransID);
    }

    public static final Creator<EventModel> CREATOR = new Creator<EventModel>() {
        @Override
        public EventModel createFromParcel(Parcel in) {
            return new EventModel(in);
        }

        @Override
        public EventModel[] newArray(int size) {
            return new EventModel[size];
        }
    };
}
