package com.cylelin.velammalparent.activity;

import android.os.Bundle;

/**
 * Plain form: shows the health messages it is handed (a later job).
 */
public class HealthMessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
