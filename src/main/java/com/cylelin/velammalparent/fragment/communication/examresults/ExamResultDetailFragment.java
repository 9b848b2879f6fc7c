/*
 * Shows the stored subject results of one exam through ResultListAdapter, looked up by the TransID
 * in the EXAM argument. When a student is chosen, it pops itself off the back stack and passes the
 * choice on to the fragment that is then in fragment_content.
 */
package com.cylelin.velammalparent.fragment.communication.examresults;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.adapters.ResultListAdapter;
import com.cylelin.velammalparent.baseclass.BaseRecyclerView;
import com.cylelin.velammalparent.dbmodel.ExamResultDetailModel;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;

/**
 * The stored subjects of one exam (argument EXAM: its TransID). Choosing another student goes
 * back to the exam list, which shows that student's exams.
 */
public class ExamResultDetailFragment extends BaseRecyclerView implements StudentItemClickListener {

    /**
     * This key is package-private and shared with ExamResultFragment, which puts the exam's
     * TransID under it.
     */
    static final String EXAM = "EXAM";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super creates the view and mBaseRecyclerView, and both must exist before the recycler is
        // set up and given an adapter.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setUpRecylerView(mBaseRecyclerView);
        mBaseRecyclerView.setAdapter(new ResultListAdapter(mActivity, ExamResultDetailModel.getSubjects(getArguments().getString(EXAM))));
        return view;
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
        FragmentManager manager = getFragmentManager();
        // The pop is immediate, so the exam list is already back in fragment_content when it is
        // looked up on the next line. The cast assumes that fragment implements
        // StudentItemClickListener.
        manager.popBackStackImmediate();
        ((StudentItemClickListener) manager.findFragmentById(R.id.fragment_content)).OnStudentClick(studentPosition, studentsModel);
    }
}
