/*
 * Gson target for the push-count answer. The Result adds a list of PushCountModel to the inherited
 * code and message.
 */
package com.cylelin.velammalparent.parser.pushcount;

import com.cylelin.velammalparent.dbmodel.PushCountModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchPushCountbyAccountID: the account's unread pushes per communication type.
 */
public class PushCountParser {

    @SerializedName("FetchPushCountbyAccountIDResult")
    private Result fetchPushCountbyAccountIDResult;

    public Result getFetchPushCountbyAccountIDResult() {
        return fetchPushCountbyAccountIDResult;
    }

    public static class Result extends ResponseResult {

        /**
         * Null when the key is absent. Otherwise there is one entry per type, in the order the
         * server sends them.
         */
        @SerializedName("PushCounts")
        private List<PushCountModel> pushCounts;

        public List<PushCountModel> getPushCounts() {
            return pushCounts;
        }
    }
}
