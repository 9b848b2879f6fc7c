package com.cylelin.velammalparent.parser.busroute;

import com.google.gson.annotations.SerializedName;

/**
 * Plain form: one stop of a bus route (a later job).
 */
public class RouteMStopsClas {

    @SerializedName("StopName")
    private String stopName;

    @SerializedName("StopLatitude")
    private String stopLatitude;

    @SerializedName("StopLongtitude")
    private String stopLongtitude;

    public String getStopName() {
        return stopName;
    }

    public String getStopLatitude() {
        return stopLatitude;
    }

    public String getStopLongtitude() {
        return stopLongtitude;
    }
}
