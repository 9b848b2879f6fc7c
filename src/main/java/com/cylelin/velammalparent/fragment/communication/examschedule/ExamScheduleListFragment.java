/*
 * Shows the chosen student's exam schedule by naming FetchExamScheduleByStudentsID as the method
 * StudentRecordsFragment calls.
 */
package com.cylelin.velammalparent.fragment.communication.examschedule;

import com.cylelin.velammalparent.baseclass.StudentRecordsFragment;

/**
 * Menu 12: the chosen student's exam schedule.
 */
public class ExamScheduleListFragment extends StudentRecordsFragment {

    @Override
    protected String getMethod() {
        return "FetchExamScheduleByStudentsID";
    }
}
