/*
 * Gson target for one event looked up by id, wrapped with the inherited code and message.
 */
package com.cylelin.velammalparent.parser.pushnotification.event;

import com.cylelin.velammalparent.dbmodel.EventModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of FetchEventByTransID: one event.
 */
public class EventParserByTransId {

    @SerializedName("FetchEventByTransIDResult")
    private Result fetchEventByTransIDResult;

    public Result getFetchEventByTransIDResult() {
        return fetchEventByTransIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * A single object under the key that EventsParser reads as a list. Null if the key is
         * missing.
         */
        @SerializedName("EventsMClass")
        private EventModel eventsMClass;

        public EventModel getEventsMClass() {
            return eventsMClass;
        }
    }
}
