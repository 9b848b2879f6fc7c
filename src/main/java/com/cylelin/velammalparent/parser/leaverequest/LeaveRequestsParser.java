/*
 * Gson target for the leave answer. The Result adds a LeaveItem list to the inherited code and
 * message.
 */
package com.cylelin.velammalparent.parser.leaverequest;

import com.cylelin.velammalparent.entity.LeaveItem;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchLeaveRequestsByStudentsID: a student's leave requests.
 */
public class LeaveRequestsParser {

    @SerializedName("FetchLeaveRequestsByStudentsIDResult")
    private Result fetchLeaveRequestsByStudentsIDResult;

    public Result getFetchLeaveRequestsByStudentsIDResult() {
        return fetchLeaveRequestsByStudentsIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * Null rather than empty when the key is absent, so any loop over it needs a null check
         * first.
         */
        @SerializedName("LeaveRequestsClass")
        private List<LeaveItem> leaveRequestsClass;

        public List<LeaveItem> getLeaveRequestsClass() {
            return leaveRequestsClass;
        }
    }
}
