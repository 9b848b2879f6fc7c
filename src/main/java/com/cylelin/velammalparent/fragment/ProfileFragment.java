/*
 * Builds the ward list from stored data alone. It reads the selected school's TransID, loads that
 * school's students, and binds them to a ListView through ProfileListAdapter with the ward row
 * layout. No service call is made, and the student-click callback is empty.
 */
package com.cylelin.velammalparent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.adapters.ProfileListAdapter;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;

import java.util.List;

/**
 * The parent's wards at the selected school, from the store. A chosen student changes nothing.
 */
public class ProfileFragment extends BaseFragment implements StudentItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        List<StudentsModel> wards = StudentsModel.getStudentsList(SchoolListModels.getSelectSchool().getSchoolTransID());
        ((ListView) view.findViewById(R.id.profile_list)).setAdapter(new ProfileListAdapter(mActivity, R.layout.item_wards_list, wards));
        // With no wards the list stays empty and the no-record layout is shown with the no-wards
        // text. Otherwise that layout keeps whatever visibility the layout file gives it.
        if (wards.isEmpty()) {
            view.findViewById(R.id.norecord_layout).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.norecords_text)).setText(R.string.no_wards);
        }
        return view;
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
    }
}
