package com.cylelin.velammalparent.fragment.communication.assignments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container, false);
        AssignmentsModels assignment = getArguments() == null ? null
                : (AssignmentsModels) getArguments().getParcelable(AppConstants.ASSIGNMENTITEM);
        if (assignment != null) {
            ((TextView) view.findViewById(R.id.description_title)).setText(assignment.getAssignmenttitle());
            ((TextView) view.findViewById(R.id.description_subject)).setText(assignment.getSubjectTitle());
            ((TextView) view.findViewById(R.id.description_date)).setText(getString(R.string.assignment_dates,
                    MethodUtilities.displayDateFormat(assignment.getCreatedDate()),
                    MethodUtilities.displayDateFormat(assignment.getDuedate())));
            ((TextView) view.findViewById(R.id.description_text)).setText(assignment.getDescription());
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setTitle(R.string.assignment_title);
    }
}
