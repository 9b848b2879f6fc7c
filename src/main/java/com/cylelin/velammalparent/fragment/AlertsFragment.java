package com.cylelin.velammalparent.fragment;

import com.cylelin.velammalparent.baseclass.StudentRecordsFragment;

/**
 * Menu 6 (and the type-6 push): the chosen student's alerts.
 */
public class AlertsFragment extends StudentRecordsFragment {

    @Override
    protected String getMethod() {
        return "FetchAlertsByStudentsID";
    }
}
