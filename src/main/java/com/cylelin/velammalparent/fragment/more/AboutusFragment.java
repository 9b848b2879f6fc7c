/*
 * Shows the selected school's name, address, phone and e-mail, read once from SchoolListModels
 * when the view is created; choosing a student changes nothing. mSchool, mPhone and mEmail are
 * protected and set in onCreateView. That lets SupportFragment, which calls this method first,
 * attach taps to the phone and e-mail texts and read the school back.
 */
package com.cylelin.velammalparent.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;

/**
 * The selected school's name, address, phone and e-mail.
 */
public class AboutusFragment extends BaseFragment implements StudentItemClickListener {

    /**
     * Keeps the school that was selected when the view was built; a later selection shows only
     * after the view is created again.
     */
    protected SchoolListModels mSchool;

    protected TextView mPhone, mEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_details, container, false);
        mSchool = SchoolListModels.getSelectSchool();
        ((TextView) view.findViewById(R.id.tv_school_name)).setText(mSchool.getSchoolName());
        ((TextView) view.findViewById(R.id.tv_school_address)).setText(mSchool.getSchoolAddress());
        mPhone = view.findViewById(R.id.tv_school_phone);
        mPhone.setText(mSchool.getSchoolPhoneNo());
        mEmail = view.findViewById(R.id.tv_school_email);
        mEmail.setText(mSchool.getSchoolEmail());
        return view;
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
    }
}
