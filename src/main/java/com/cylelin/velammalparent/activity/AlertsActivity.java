/*
 * Shows the alerts screen with a student picker above a fragment container. onCreate can place the
 * alerts fragment, then fills the spinner with the selected school's students and logs taps on the
 * picker. Each selection is passed to whatever fragment is in the container at that moment, along
 * with the list index and the matching student.
 */
package com.cylelin.velammalparent.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.adapters.StudentSpinnerAdapter;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.fragment.AlertsFragment;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.util.Analytics;

import java.util.ArrayList;
import java.util.List;

public class AlertsActivity extends BaseActivity {

    public Spinner mStudentsSpinner;

    protected StudentSpinnerAdapter mStudentSpinnerAdapter;

    /**
     * Backs the spinner adapter, so a spinner position is also an index into this list.
     */
    protected List<StudentsModel> mStudentsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // checkArguments reads the extras without a null check, so it runs only when extras exist.
        if(getIntent().getExtras() != null)
        checkArguments();

        mStudentsSpinner = findViewById(R.id.students_list);
        mStudentsSpinner.setOnItemSelectedListener(mListener);

        // The selected school is used without a null check, so one must already be chosen before
        // this screen opens.
        mStudentsList.addAll(StudentsModel.getStudentsList(SchoolListModels.getSelectSchool().getSchoolTransID()));

        mStudentSpinnerAdapter = new StudentSpinnerAdapter(act, R.layout.item_child, mStudentsList);
        mStudentsSpinner.setAdapter(mStudentSpinnerAdapter);
        mStudentsSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Counted once per tap, when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    Analytics.event("[KidSelection]ClickedKidSelection")
                            .prop("kidsCount", mStudentsList.size() + "")
                            .logEvent();
                // Returning false lets the spinner still handle the touch and open its dropdown.
                return false;
            }
        });
    }

    AdapterView.OnItemSelectedListener mListener = new AdapterView.OnItemSelectedListener(){
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            // Logged before the position check, so it is recorded even when the guard below
            // returns.
            Analytics.event("[KidSelection]KidSelected").logEvent();

            if(position == -1) return;
            // The container's fragment is cast without a check, so a fragment lacking
            // StudentItemClickListener, or an empty container, makes the call throw.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            Log.i("Student Trans ID",mStudentsList.get(position).getTransID());
            ((StudentItemClickListener) fragment).OnStudentClick(position,mStudentsList.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {}
    };

    public void checkArguments() {
        // Bundle.getInt yields 0 for a missing key, so only an explicit id of 6 places
        // AlertsFragment. It is kept off the back stack, so Back leaves the activity instead of
        // emptying the container.
        if(getIntent().getExtras().getInt("fragment menu id") == 6){
            setNewFragment(new AlertsFragment(),"",false);
        }
    }
}
