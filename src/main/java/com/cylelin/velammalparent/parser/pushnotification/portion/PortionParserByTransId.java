/*
 * Gson target for one portion looked up by id, wrapped with the inherited code and message.
 */
package com.cylelin.velammalparent.parser.pushnotification.portion;

import com.cylelin.velammalparent.dbmodel.PortionModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of FetchPortionsByTransID: one portion.
 */
public class PortionParserByTransId {

    @SerializedName("FetchPortionsByTransIDResult")
    private Result fetchPortionsByTransIDResult;

    public Result getFetchPortionsByTransIDResult() {
        return fetchPortionsByTransIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * A single PortionModel, not PortionsParser's list. Stays null when the key is absent.
         */
        @SerializedName("PortionsClass")
        private PortionModel portionsClass;

        public PortionModel getPortionsClass() {
            return portionsClass;
        }
    }
}
