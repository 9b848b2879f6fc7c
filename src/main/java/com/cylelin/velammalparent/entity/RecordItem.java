package com.cylelin.velammalparent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A row of a student record screen (alerts, attendance, fees ...): title, detail and a service date.
 */
public class RecordItem {

    @SerializedName("Title")
    private String title;

    @SerializedName("Detail")
    private String detail;

    @SerializedName("Date")
    private String date;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getDate() {
        return date;
    }
}
