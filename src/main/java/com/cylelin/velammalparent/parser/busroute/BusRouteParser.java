/*
 * Gson target for the bus route answer. The outer key holds a Result that adds the stop list to
 * the inherited code and message.
 */
package com.cylelin.velammalparent.parser.busroute;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchSchoolBusRoute, the stops of a trip.
 */
public class BusRouteParser {

    @SerializedName("FetchSchoolBusRouteResult")
    private Result fetchSchoolBusRouteResult;

    public Result getFetchSchoolBusRouteResult() {
        return fetchSchoolBusRouteResult;
    }

    public static class Result extends ResponseResult {

        /**
         * Stays null when the key is missing, since Gson sets only the fields it finds.
         */
        @SerializedName("RouteMStopsClass")
        private List<RouteMStopsClas> routeMStopsClass;

        public List<RouteMStopsClas> getRouteMStopsClass() {
            return routeMStopsClass;
        }
    }
}
