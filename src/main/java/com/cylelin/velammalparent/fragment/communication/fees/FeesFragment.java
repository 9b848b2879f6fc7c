/*
 * Shows the chosen student's fees by naming FetchFeesByStudentsID as the method
 * StudentRecordsFragment calls.
 */
package com.cylelin.velammalparent.fragment.communication.fees;

import com.cylelin.velammalparent.baseclass.StudentRecordsFragment;

/**
 * Menu 19: the chosen student's fees.
 */
public class FeesFragment extends StudentRecordsFragment {

    @Override
    protected String getMethod() {
        return "FetchFeesByStudentsID";
    }
}
