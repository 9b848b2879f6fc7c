/*
 * Gson target for the events answer. Its Result adds the event list to the inherited response code
 * and message.
 */
package com.cylelin.velammalparent.parser.communications.events;

import com.cylelin.velammalparent.dbmodel.EventModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchEventsByStudentsID: a student's events.
 */
public class EventsParser {

    @SerializedName("FetchEventsByStudentsIDResult")
    private Result fetchEventsByStudentsIDResult;

    public Result getFetchEventsByStudentsIDResult() {
        return fetchEventsByStudentsIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * Same key as in EventParserByTransId, but here it is a JSON array. Null when the key is
         * absent.
         */
        @SerializedName("EventsMClass")
        private List<EventModel> eventsMClass;

        public List<EventModel> getEventsMClass() {
            return eventsMClass;
        }
    }
}
