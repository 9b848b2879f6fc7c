/*
 * Supplies DescriptionFragment with an assignment's texts, read from the parcelable under
 * ASSIGNMENTITEM. It returns four strings: the title, the subject, the created and due dates (each
 * formatted by MethodUtilities and placed into the assignment_dates resource), and the
 * description. It also sets the host's title once the activity exists.
 */
package com.cylelin.velammalparent.fragment.communication.assignments;

import android.os.Bundle;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.baseclass.DescriptionFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.AssignmentsModels;

/**
 * One assignment (the ASSIGNMENTITEM argument): title, subject, given and due dates, description.
 */
public class AssignmentDescriptionsFragment extends DescriptionFragment {

    public AssignmentDescriptionsFragment() {
        super(9);
    }

    @Override
    protected String[] texts(Bundle arguments) {
        AssignmentsModels assignment = arguments.getParcelable(AppConstants.ASSIGNMENTITEM);
        // If no assignment is found under the key, null is returned instead of an array, and what
        // happens then is left to the base class.
        return assignment == null ? null : new String[]{assignment.getAssignmenttitle(), assignment.getSubjectTitle(),
                getString(R.string.assignment_dates, MethodUtilities.displayDateFormat(assignment.getCreatedDate()),
                        MethodUtilities.displayDateFormat(assignment.getDuedate())),
                assignment.getDescription()};
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set after super has run, so it is applied on top of whatever the base class
        // does at this step.
        mActivity.setTitle(R.string.assignment_title);
    }
}
