package com.cylelin.velammalparent.data.response.webnews;

/**
 * Plain form: one news item of the school website (a later job).
 */
public class NewsClassItem {

    private String title, fromDate, description;

    public String getTitle() {
        return title;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getDescription() {
        return description;
    }
}
