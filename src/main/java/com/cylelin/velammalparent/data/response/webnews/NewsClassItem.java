/*
 * One entry of the FetchAllNews list, filled by Gson from the Title, FromDate and Description
 * fields.
 */
package com.cylelin.velammalparent.data.response.webnews;

import com.google.gson.annotations.SerializedName;

/**
 * One news item of the school website.
 */
public class NewsClassItem {

    @SerializedName("Title")
    private String title;

    /**
     * Kept as the text the service sends; nothing here parses it as a date.
     */
    @SerializedName("FromDate")
    private String fromDate;

    @SerializedName("Description")
    private String description;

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
