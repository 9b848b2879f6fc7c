/*
 * Supplies FetchLibraryByStudentsID through getMethod, the one member this subclass overrides in
 * StudentRecordsFragment.
 */
package com.cylelin.velammalparent.fragment.communication.library;

import com.cylelin.velammalparent.baseclass.StudentRecordsFragment;

/**
 * Menu 16: the chosen student's library books.
 */
public class LibraryFragment extends StudentRecordsFragment {

    @Override
    protected String getMethod() {
        return "FetchLibraryByStudentsID";
    }
}
