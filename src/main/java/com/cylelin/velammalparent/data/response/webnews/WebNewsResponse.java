package com.cylelin.velammalparent.data.response.webnews;

import java.util.List;

/**
 * Plain form: the answer of FetchAllNews (a later job).
 */
public class WebNewsResponse {

    private Result fetchAllNewsResult;

    public Result getFetchAllNewsResult() {
        return fetchAllNewsResult;
    }

    public static class Result {

        private List<NewsClassItem> newsClass;

        public List<NewsClassItem> getNewsClass() {
            return newsClass;
        }
    }
}
