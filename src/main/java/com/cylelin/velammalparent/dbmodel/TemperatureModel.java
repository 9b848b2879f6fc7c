package com.cylelin.velammalparent.dbmodel;

import com.activeandroid.Model;

/**
 * Plain form: a day's morning and evening temperature (no screen shows it yet).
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
