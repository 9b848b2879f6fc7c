package com.cylelin.velammalparent.activity;

import android.os.Bundle;
import android.view.View;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.fragment.communication.assignments.AssignmentListFragment;

/**
 * The assignment list of a home tile: AssignmentListFragment with this intent's extras as its
 * arguments, under a toolbar with a back arrow and without the student spinner.
 */
public class DetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setBackButton();
        findViewById(R.id.students_list).setVisibility(View.GONE);
        if (savedInstanceState == null) {
            setNewFragment(setBundle(new AssignmentListFragment(), getIntent().getExtras()), "", false);
        }
    }
}
