/*
 * Builds the intent that opens this screen. On first creation, the type extra picks one health
 * fragment, and every intent extra is passed to that fragment as its arguments.
 */
package com.cylelin.velammalparent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.fragment.communication.health.newhealth.HealthGeneralAppearanceFragment;
import com.cylelin.velammalparent.fragment.communication.health.newhealth.HealthMessageFragment;
import com.cylelin.velammalparent.fragment.communication.health.newhealth.HealthRegularActivitiesFragment;

/**
 * One part of a student's health card: 1 general appearance, 2 regular activities, 3 messages,
 * under a toolbar with a back arrow and without the student spinner.
 */
public class HealthInformationActivity extends BaseActivity {

    /**
     * The student id goes under the key "studentID", and the chosen fragment receives it through
     * its arguments.
     */
    public static Intent getCallingIntent(Context context, int type, String studentID) {
        return new Intent(context, HealthInformationActivity.class).putExtra(AppConstants.TYPE, type)
                .putExtra("studentID", studentID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setBackButton();
        findViewById(R.id.students_list).setVisibility(View.GONE);
        // This runs only on a fresh start. After recreation, the fragment manager restores the
        // earlier fragment from saved state.
        if (savedInstanceState == null) {
            // A missing type reads as 0. Like every value other than 1 and 2, it lands on the
            // messages fragment; for example, type 2 gives regular activities and type 5 gives
            // messages.
            int type = getIntent().getIntExtra(AppConstants.TYPE, 0);
            Fragment fragment = type == 1 ? new HealthGeneralAppearanceFragment()
                    : type == 2 ? new HealthRegularActivitiesFragment() : new HealthMessageFragment();
            setNewFragment(setBundle(fragment, getIntent().getExtras()), "", false);
        }
    }
}
