/*
 * Supplies FetchHolidaysByStudentsID through getMethod, the one member this subclass overrides in
 * StudentRecordsFragment.
 */
package com.cylelin.velammalparent.fragment.communication.holidays;

import com.cylelin.velammalparent.baseclass.StudentRecordsFragment;

/**
 * Menu 14: the chosen student's holidays.
 */
public class HolidayFragment extends StudentRecordsFragment {

    @Override
    protected String getMethod() {
        return "FetchHolidaysByStudentsID";
    }
}
