/*
 * Gson target for the portions answer. The Result adds a PortionModel list to the inherited code
 * and message.
 */
package com.cylelin.velammalparent.parser.communications.portions;

import com.cylelin.velammalparent.dbmodel.PortionModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchPortionsByStudentsID: a student's portions.
 */
public class PortionsParser {

    @SerializedName("FetchPortionsByStudentsIDResult")
    private Result fetchPortionsByStudentsIDResult;

    public Result getFetchPortionsByStudentsIDResult() {
        return fetchPortionsByStudentsIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * A JSON array under PortionsClass, the key that PortionParserByTransId reads as one
         * object. Null if absent.
         */
        @SerializedName("PortionsClass")
        private List<PortionModel> portionsClass;

        public List<PortionModel> getPortionsClass() {
            return portionsClass;
        }
    }
}
