/*
 * Shows the chosen student's attendance by naming FetchAttendanceByStudentsID as the service
 * method that StudentRecordsFragment calls.
 */
package com.cylelin.velammalparent.fragment.communication.attendance;

import com.cylelin.velammalparent.baseclass.StudentRecordsFragment;

/**
 * Menu 11: the chosen student's attendance.
 */
public class AttendanceFragment extends StudentRecordsFragment {

    @Override
    protected String getMethod() {
        return "FetchAttendanceByStudentsID";
    }
}
