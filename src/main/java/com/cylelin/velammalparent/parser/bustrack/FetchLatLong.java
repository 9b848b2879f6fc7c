/*
 * Gson target for one live-track entry: the child, the trip, and the bus and school coordinates.
 * Each value is kept as the text the JSON holds.
 */
package com.cylelin.velammalparent.parser.bustrack;

import com.google.gson.annotations.SerializedName;

/**
 * A child's bus position and its school's.
 */
public class FetchLatLong {

    @SerializedName("StudentName")
    private String studentName;

    /**
     * Named class_ because class is a Java keyword. The getter is getClass_ because
     * Object.getClass is final.
     */
    @SerializedName("Class")
    private String class_;

    @SerializedName("TripTransID")
    private String tripTransID;

    /**
     * Text, not a number: Double.parseDouble("13.08") gives 13.08, and an empty string throws
     * NumberFormatException.
     */
    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("SchoolLatitude")
    private String schoolLatitude;

    @SerializedName("SchoolLongitude")
    private String schoolLongitude;

    public String getStudentName() {
        return studentName;
    }

    public String getClass_() {
        return class_;
    }

    public String getTripTransID() {
        return tripTransID;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSchoolLatitude() {
        return schoolLatitude;
    }

    public String getSchoolLongitude() {
        return schoolLongitude;
    }
}
