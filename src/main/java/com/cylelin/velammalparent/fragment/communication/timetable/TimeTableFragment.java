/*
 * Supplies FetchTimeTableByStudentsID through getMethod, the one member this subclass overrides in
 * StudentRecordsFragment.
 */
package com.cylelin.velammalparent.fragment.communication.timetable;

import com.cylelin.velammalparent.baseclass.StudentRecordsFragment;

/**
 * Menu 17: the chosen student's timetable.
 */
public class TimeTableFragment extends StudentRecordsFragment {

    @Override
    protected String getMethod() {
        return "FetchTimeTableByStudentsID";
    }
}
