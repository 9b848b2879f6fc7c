/*
 * Each student chosen through OnStudentClick empties the list. When online, it then asks the
 * school's service, through getStudentRecords, for that student's trans id and the method name
 * from getMethod. Only one request is live at a time, because a new choice cancels the earlier
 * call. A successful answer's result for that method refills mRecords in place, and RecordAdapter
 * reads that same list, so notifying is enough. Code 0 shows the service's message, and an empty
 * result shows norecord_layout.
 */
package com.cylelin.velammalparent.baseclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.adapters.RecordAdapter;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.entity.RecordItem;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.parser.communications.records.StudentRecordsParser;
import com.cylelin.velammalparent.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen that lists the chosen student's records of one kind, as the service method the
 * subclass names answers them.
 */
public abstract class StudentRecordsFragment extends BaseRecyclerView implements StudentItemClickListener {

    /**
     * Shared with RecordAdapter, this list is only cleared and refilled and never replaced, so the
     * adapter always reads the rows shown.
     */
    private final List<RecordItem> mRecords = new ArrayList<>();
    private RecordAdapter mRecordAdapter;
    private View mNoRecordLayout;
    /**
     * The latest request, kept so that the next student choice can cancel it.
     */
    private Call<StudentRecordsParser> mCall;

    /** The service method, e.g. FetchFeesByStudentsID. */
    protected abstract String getMethod();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mNoRecordLayout = view.findViewById(R.id.norecord_layout);
        setUpRecylerView(mBaseRecyclerView);
        mRecordAdapter = new RecordAdapter(mActivity, mRecords);
        mBaseRecyclerView.setAdapter(mRecordAdapter);
        return view;
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
        // The list is cleared before any check, so the previous student's rows never stay on
        // screen while offline or loading.
        mRecords.clear();
        mRecordAdapter.notifyDataSetChanged();
        mNoRecordLayout.setVisibility(View.GONE);
        // The flag holds what BaseFragment last found in onAttach or onResume; it is not checked
        // again here.
        if (!isInternetAvailable) {
            Utils.showSnackBar(mActivity.findViewById(android.R.id.content), getString(R.string.no_internet_connection));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.guidStudentTransID, studentsModel.getTransID());
        progressBar.setVisibility(View.VISIBLE);
        // An earlier student's answer must not show under this one.
        if (mCall != null) mCall.cancel();
        // getMethod is passed along with the map, so the one service call serves every record
        // kind.
        mCall = TPApplication.getInstance().getDynamicService().getStudentRecords(map, getMethod());
        mCall.enqueue(new Callback<StudentRecordsParser>() {
            @Override
            public void onResponse(Call<StudentRecordsParser> call, Response<StudentRecordsParser> response) {
                progressBar.setVisibility(View.GONE);
                if (!response.isSuccess()) return;
                // The body holds a result for each method name, and getResult picks the one for
                // this screen.
                StudentRecordsParser.Result result = response.body().getResult(getMethod());
                // Code 0 leaves the list empty, because it was already cleared when the student
                // was chosen.
                if (result.getResponseCode() == 0) {
                    Utils.showSnackBar(mActivity.findViewById(android.R.id.content), result.getResponseMessage());
                    return;
                }
                mRecords.clear();
                mRecords.addAll(result.getRecordClass());
                mRecordAdapter.notifyDataSetChanged();
                // An empty result shows norecord_layout; any records hide it.
                mNoRecordLayout.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<StudentRecordsParser> call, Throwable t) {
                // A cancelled call has a newer call behind it that owns the progress bar, so only
                // a real failure hides the bar. The list then stays empty and no message is shown.
                if (!call.isCanceled()) progressBar.setVisibility(View.GONE);
            }
        });
    }
}
