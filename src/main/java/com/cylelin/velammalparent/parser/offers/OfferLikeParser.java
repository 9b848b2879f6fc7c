/*
 * Gson target for the like update. The Result adds a like count to the inherited code and message.
 */
package com.cylelin.velammalparent.parser.offers;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of UpdateOfferLike: the offer's likes after the change.
 */
public class OfferLikeParser {

    @SerializedName("UpdateOfferLikeResult")
    private Result updateOfferLikeResult;

    public Result getUpdateOfferLikeResult() {
        return updateOfferLikeResult;
    }

    public static class Result extends ResponseResult {

        /**
         * Primitive int, so a missing key reads as 0 rather than null.
         */
        @SerializedName("TotalLikes")
        private int totalLikes;

        public int getTotalLikes() {
            return totalLikes;
        }
    }
}
