/*
 * Gson target for one assignment looked up by id. The Result holds the inherited code and message
 * and a single model.
 */
package com.cylelin.velammalparent.parser.pushnotification.assignment;

import com.cylelin.velammalparent.dbmodel.AssignmentsModels;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of FetchAssignmentsByTransID: the one assignment a push names.
 */
public class AssignmentParserByTransId {

    @SerializedName("FetchAssignmentsByTransIDResult")
    private Result fetchAssignmentsByTransIDResult;

    public Result getFetchAssignmentsByTransIDResult() {
        return fetchAssignmentsByTransIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * A single JSON object. The same key is an array in AssignmentsParser, and an array
         * arriving here makes Gson throw.
         */
        @SerializedName("AssignmentClass")
        private AssignmentsModels assignmentClass;

        public AssignmentsModels getAssignmentClass() {
            return assignmentClass;
        }
    }
}
