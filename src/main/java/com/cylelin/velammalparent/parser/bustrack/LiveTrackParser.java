/*
 * Gson target for the BusLiveTrack answer, whose Result adds the per-child positions to the
 * inherited code and message.
 */
package com.cylelin.velammalparent.parser.bustrack;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of BusLiveTrack, one entry per child.
 */
public class LiveTrackParser {

    @SerializedName("BusLiveTrackResult")
    private Result busLiveTrackResult;

    public Result getBusLiveTrackResult() {
        return busLiveTrackResult;
    }

    public static class Result extends ResponseResult {

        /**
         * Null, not empty, when the answer has no FetchLatLong key.
         */
        @SerializedName("FetchLatLong")
        private List<FetchLatLong> fetchLatLong;

        public List<FetchLatLong> getFetchLatLong() {
            return fetchLatLong;
        }
    }
}
