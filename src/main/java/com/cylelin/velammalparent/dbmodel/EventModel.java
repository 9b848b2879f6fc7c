/*
 * Maps one event from the service's JSON through its Gson names and to the Events table through
 * its column names, and carries it between components as a Parcel. Storage and lookup per student
 * go through the inherited saveByTransId, getByTransId, getByStudent and saveAll, keyed by the
 * student id passed in.
 */
package com.cylelin.velammalparent.dbmodel;

import android.os.Parcel;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A school event, stored under the student it was pushed for.
 */
@Table(name = "Events")
public class EventModel extends StudentRecordModel {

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

    public EventModel() {
    }

    /**
     * Reads the inherited fields first and then these five, in the order writeToParcel writes
     * them; changing the order on either side shifts every value into the wrong field.
     */
    protected EventModel(Parcel in) {
        super(in);
        eventTitle = in.readString();
        eventCategory = in.readString();
        eventStartDate = in.readString();
        eventEndDate = in.readString();
        eventDescription = in.readString();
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
        saveByTransId(event, stID);
    }

    /** The stored event transId of the student stID, or null. */
    public static EventModel getEventByTransId(String stID, String transId) {
        return getByTransId(EventModel.class, stID, transId);
    }

    /** The student's stored events, latest start first. */
    public static List<EventModel> getEventsByStudent(String stID) {
        // The sort runs on the stored text, so it follows time only when the start dates come in a
        // form that sorts as text.
        return getByStudent(EventModel.class, stID, "EventStartDate DESC");
    }

    /** Replaces the student's stored events by list. */
    public static void saveEventsToDB(List<EventModel> list, String stID) {
        // Passing true asks saveAll to replace the stored events; AssignmentsModels passes the
        // same flag for a first page.
        saveAll(EventModel.class, list, stID, true);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, so the layout matches the constructor that reads them
        // back.
        super.writeToParcel(dest, flags);
        dest.writeString(eventTitle);
        dest.writeString(eventCategory);
        dest.writeString(eventStartDate);
        dest.writeString(eventEndDate);
        dest.writeString(eventDescription);
    }

    /**
     * Android uses this field to rebuild an EventModel from a Parcel; without it the class cannot
     * be unparcelled as an EventModel.
     */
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
