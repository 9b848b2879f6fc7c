/*
 * Gson target for the FetchAllNews reply, in which FetchAllNewsResult wraps the NewsClass list.
 */
package com.cylelin.velammalparent.data.response.webnews;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchAllNews.
 */
public class WebNewsResponse {

    @SerializedName("FetchAllNewsResult")
    private Result fetchAllNewsResult;

    public Result getFetchAllNewsResult() {
        return fetchAllNewsResult;
    }

    public static class Result {

        /**
         * Null when the reply omits NewsClass; the outer result is null in the same way when
         * FetchAllNewsResult is missing.
         */
        @SerializedName("NewsClass")
        private List<NewsClassItem> newsClass;

        public List<NewsClassItem> getNewsClass() {
            return newsClass;
        }
    }
}
