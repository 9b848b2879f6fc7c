/*
 * Supplies FetchHostelByStudentsID through getMethod, the one member this subclass overrides in
 * StudentRecordsFragment.
 */
package com.cylelin.velammalparent.fragment.communication.hostel;

import com.cylelin.velammalparent.baseclass.StudentRecordsFragment;

/**
 * Menu 20: the chosen student's hostel records.
 */
public class HostelFragment extends StudentRecordsFragment {

    @Override
    protected String getMethod() {
        return "FetchHostelByStudentsID";
    }
}
