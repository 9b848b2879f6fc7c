/*
 * Gson target for one stop, with its name and coordinates all as strings.
 */
package com.cylelin.velammalparent.parser.busroute;

import com.google.gson.annotations.SerializedName;

/**
 * One stop of a bus route.
 */
public class RouteMStopsClas {

    @SerializedName("StopName")
    private String stopName;

    @SerializedName("StopLatitude")
    private String stopLatitude;

    /**
     * The key is spelt StopLongtitude, and it must match the JSON exactly for Gson to fill the
     * field.
     */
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
