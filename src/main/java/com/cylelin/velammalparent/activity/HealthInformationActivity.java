package com.cylelin.velammalparent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain form: shows one part of a student's health card (a later job).
 */
public class HealthInformationActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context, int type, String studentID) {
        return new Intent(context, HealthInformationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
