/*
 * Shows the chosen student's class notes by naming FetchClassNotesByStudentsID as the method
 * StudentRecordsFragment calls.
 */
package com.cylelin.velammalparent.fragment.communication.classNotes;

import com.cylelin.velammalparent.baseclass.StudentRecordsFragment;

/**
 * Menu 45: the chosen student's class notes.
 */
public class ClassNotesFragment extends StudentRecordsFragment {

    @Override
    protected String getMethod() {
        return "FetchClassNotesByStudentsID";
    }
}
