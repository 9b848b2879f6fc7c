package com.cylelin.velammalparent.adapters;

import android.content.Context;

import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.AssignmentsModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The assignment rows: title, subject and due date.
 */
public class AssignmentAdapter extends BaseRecyclerAdapter {

    /** The rows shown (after a search, the matching ones); setAssignmentList fills it. */
    public List<AssignmentsModels> mAssignmentsList = new ArrayList<>();

    public AssignmentAdapter(Context context, List<AssignmentsModels> assignments) {
        super(context, null);
        setAssignmentList(assignments);
    }

    /** Shows a copy of the list, so later changes to the caller's list wait for the next call. */
    public void setAssignmentList(List<AssignmentsModels> assignments) {
        mAssignmentsList = new ArrayList<>(assignments);
        setList(mAssignmentsList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AssignmentsModels assignment = mAssignmentsList.get(position);
        holder.mTextTitle.setText(assignment.getAssignmenttitle());
        holder.mTextSubject.setText(assignment.getSubjectTitle());
        holder.mTextDuedate.setText(MethodUtilities.displayDateFormat(assignment.getDuedate()));
    }
}
