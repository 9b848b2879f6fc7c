/*
 * Fills in StoredRecordsFragment's steps for exam results. fetch calls getExamResultsByStudent,
 * result takes FetchExamResultsByStudentsIDResult, save passes its exam results to the store under
 * the student id, and stored reads them back for ResultAdapter. A tapped exam opens
 * ExamResultDetailFragment in the same activity through setNewFragment, instead of starting a new
 * activity as the event list does.
 */
package com.cylelin.velammalparent.fragment.communication.examresults;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.BaseActivity;
import com.cylelin.velammalparent.adapters.BaseRecyclerAdapter;
import com.cylelin.velammalparent.adapters.ResultAdapter;
import com.cylelin.velammalparent.baseclass.StoredRecordsFragment;
import com.cylelin.velammalparent.dbmodel.ExamResultModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.cylelin.velammalparent.parser.communications.examresults.ExamResultsParser;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The chosen student's exams; an exam opens ExamResultDetailFragment with its subjects.
 */
public class ExamResultFragment extends StoredRecordsFragment<ExamResultsParser, ExamResultModel> {

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ResultAdapter(mActivity, mRecords);
    }

    @Override
    protected Call<ExamResultsParser> fetch(HashMap<String, String> request) {
        return TPApplication.getInstance().getDynamicService().getExamResultsByStudent(request);
    }

    @Override
    protected ResponseResult result(ExamResultsParser answer) {
        return answer.getFetchExamResultsByStudentsIDResult();
    }

    @Override
    protected void save(ExamResultsParser answer, String studentId) {
        ExamResultModel.saveExamResultsToDB(answer.getFetchExamResultsByStudentsIDResult().getExamResultClass(), studentId);
    }

    @Override
    protected List<ExamResultModel> stored(String studentId) {
        return ExamResultModel.getExamResultsByStudent(studentId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Only the exam's TransID is passed; the detail screen uses it to look up the exam's
        // subjects in the store.
        bundle.putString(ExamResultDetailFragment.EXAM, mRecords.get(position).getTransID());
        ExamResultDetailFragment subjects = new ExamResultDetailFragment();
        // ExamResultDetailFragment pops the back stack when a student is chosen, and it expects to
        // land back on this list.
        subjects.setArguments(bundle);
        ((BaseActivity) mActivity).setNewFragment(subjects, "", true);
    }
}
