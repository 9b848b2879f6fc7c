/*
 * Gson target for the feedback answer, which brings only a code and message.
 */
package com.cylelin.velammalparent.parser.feedback;

import com.cylelin.velammalparent.parser.ResponseResult;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of SaveParentFeedback.
 */
public class FeedbackParser {

    /**
     * Plain ResponseResult, since no data comes back.
     */
    @SerializedName("SaveParentFeedbackResult")
    private ResponseResult result;

    public ResponseResult getSaveParentFeedbackResult() {
        return result;
    }
}
