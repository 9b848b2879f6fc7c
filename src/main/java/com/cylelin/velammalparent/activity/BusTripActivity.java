/*
 * Shows bus trip details with a student picker. When the intent carries bus trip id 1, it places
 * the bus trip fragment. It then fills the spinner from the selected school's students and passes
 * each selection, as list index and student, to the fragment in the container.
 */
package com.cylelin.velammalparent.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.adapters.StudentSpinnerAdapter;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.fragment.more.BusTripFragment;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BusTripActivity extends BaseActivity {

    public Spinner mStudentsSpinner;

    protected StudentSpinnerAdapter mStudentSpinnerAdapter;

    protected List<StudentsModel> mStudentsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // checkArguments reads the extras without a check, hence this guard.
        if (getIntent().getExtras() != null)
            checkArguments();

        mStudentsSpinner = findViewById(R.id.students_list);
        mStudentsSpinner.setOnItemSelectedListener(mListener);

        // Requires a selected school, whose result is used without a null check.
        mStudentsList.addAll(StudentsModel.getStudentsList(SchoolListModels.getSelectSchool().getSchoolTransID()));

        mStudentSpinnerAdapter = new StudentSpinnerAdapter(act, R.layout.item_child, mStudentsList);
        mStudentsSpinner.setAdapter(mStudentSpinnerAdapter);
    }

    AdapterView.OnItemSelectedListener mListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            // The fragment is looked up when the selection happens, and the cast fails unless it
            // implements StudentItemClickListener.
            if (position == -1) return;
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            Log.i("Student Trans ID",mStudentsList.get(position).getTransID());
            ((StudentItemClickListener) fragment).OnStudentClick(position,mStudentsList.get(position));
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {}
    };

    public void checkArguments() {
        // A missing key reads as 0, so only id 1 places BusTripFragment, and it is kept off the
        // back stack.
        if(getIntent().getExtras().getInt("fragment bus trip id") == 1){
            setNewFragment(new BusTripFragment(),"",false);
        }
    }
}
