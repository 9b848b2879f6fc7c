package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.Model;

/**
 * A day's morning and evening temperature, the row of MonthlyTemperatureAdapter.
 */
public class TemperatureModel extends Model {

    private String takenDate, morningTemperature, eveningTemperature;

    public String getTakenDate() {
        return takenDate;
    }

    public String getMorningTemperature() {
        return morningTemperature;
    }

    public String getEveningTemperature() {
        return eveningTemperature;
    }
}
