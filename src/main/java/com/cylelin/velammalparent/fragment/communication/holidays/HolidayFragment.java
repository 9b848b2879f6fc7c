package com.cylelin.velammalparent.fragment.communication.holidays;

import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;

/**
 * Plain form: the screen of a later job.
 */
public class HolidayFragment extends BaseFragment implements StudentItemClickListener {

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
    }
}
