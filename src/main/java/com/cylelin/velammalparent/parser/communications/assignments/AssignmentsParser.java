/*
 * Gson target for the paged assignments answer. The Result carries the inherited code and message,
 * the page's items and the overall total.
 */
package com.cylelin.velammalparent.parser.communications.assignments;

import com.cylelin.velammalparent.dbmodel.AssignmentsModels;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchAssignmentsByStudentsID: one page of a student's assignments and how many
 * the student has in all.
 */
public class AssignmentsParser {

    @SerializedName("FetchAssignmentsByStudentsIDResult")
    private Result fetchAssignmentsByStudentsIDResult;

    public Result getFetchAssignmentsByStudentsIDResult() {
        return fetchAssignmentsByStudentsIDResult;
    }

    public static class Result extends ResponseResult {

        @SerializedName("AssignmentClass")
        private List<AssignmentsModels> assignmentClass;

        /**
         * A primitive, so a missing key reads as 0. With 10 per page and a TotalCount of 23, a
         * caller holding 20 items has one page of 3 left.
         */
        @SerializedName("TotalCount")
        private int totalCount;

        public List<AssignmentsModels> getAssignmentClass() {
            return assignmentClass;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
