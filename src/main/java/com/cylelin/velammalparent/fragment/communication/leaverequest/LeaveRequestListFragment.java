/*
 * Loads a student's leave requests when a student is chosen and shows them in the recycler view
 * that BaseRecyclerView provides. onViewCreated must run first, because it builds the adapter over
 * mLeaveList and finds the no-records layout, and every path of OnStudentClick reaches both
 * through showLeaves. Each pick sends that student's trans ID to the dynamic service while a
 * progress dialog shows. Every outcome ends in one showLeaves call that replaces the list:
 * offline, a failed call, an error code, or records.
 */
package com.cylelin.velammalparent.fragment.communication.leaverequest;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.adapters.LeaveAdapter;
import com.cylelin.velammalparent.baseclass.BaseRecyclerView;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.entity.LeaveItem;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.parser.leaverequest.LeaveRequestsParser;
import com.cylelin.velammalparent.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chosen student's leave requests from the service: dates, days and status.
 */
public class LeaveRequestListFragment extends BaseRecyclerView implements StudentItemClickListener {

    /**
     * Handed to LeaveAdapter at creation; showLeaves refills this same instance rather than
     * assigning a new list.
     */
    private final List<LeaveItem> mLeaveList = new ArrayList<>();
    private LeaveAdapter mLeaveAdapter;
    private View mNoRecordsLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRecylerView(mBaseRecyclerView);
        mLeaveAdapter = new LeaveAdapter(mActivity, mLeaveList);
        mBaseRecyclerView.setAdapter(mLeaveAdapter);
        mNoRecordsLayout = view.findViewById(R.id.norecord_layout);
        ((TextView) view.findViewById(R.id.norecords_text)).setText(R.string.no_leave_requests);
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
        // When offline, the previous student's rows are cleared so they don't stay under the new
        // pick, and no request is sent.
        if (!isInternetAvailable) {
            showLeaves(new ArrayList<LeaveItem>());
            Utils.showSnackBar(mActivity.findViewById(android.R.id.content), getString(R.string.no_internet_connection));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.guidStudentTransID, studentsModel.getTransID());
        final Dialog pDialog = Utils.showProgressDialog(mActivity);
        pDialog.show();
        TPApplication.getInstance().getDynamicService().getLeaveRequestsByStudent(map).enqueue(new Callback<LeaveRequestsParser>() {
            @Override
            public void onResponse(Call<LeaveRequestsParser> call, Response<LeaveRequestsParser> response) {
                pDialog.dismiss();
                List<LeaveItem> leaves = new ArrayList<>();
                if (response.isSuccess()) {
                    LeaveRequestsParser.Result result = response.body().getFetchLeaveRequestsByStudentsIDResult();
                    // A code of 0 takes the message path: the service's message is shown in a
                    // snackbar and leaves stays empty, so the no-records text appears.
                    if (result.getResponseCode() == 0) {
                        Utils.showSnackBar(mActivity.findViewById(android.R.id.content), result.getResponseMessage());
                    } else {
                        leaves = result.getLeaveRequestsClass();
                    }
                }
                // A non-success HTTP answer also reaches here with the empty list.
                showLeaves(leaves);
            }

            @Override
            public void onFailure(Call<LeaveRequestsParser> call, Throwable t) {
                pDialog.dismiss();
                showLeaves(new ArrayList<LeaveItem>());
            }
        });
    }

    /** Shows these requests, or the no-records text when there are none. */
    private void showLeaves(List<LeaveItem> leaves) {
        mLeaveList.clear();
        mLeaveList.addAll(leaves);
        mLeaveAdapter.notifyDataSetChanged();
        // For example, 3 requests hide the layout, while an empty list from any failure path shows
        // it with the no_leave_requests text.
        mNoRecordsLayout.setVisibility(mLeaveList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
