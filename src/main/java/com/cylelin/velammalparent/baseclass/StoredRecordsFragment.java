package com.cylelin.velammalparent.baseclass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.adapters.BaseRecyclerAdapter;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.cylelin.velammalparent.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list of the chosen student's records of one kind (T), answered by the service as P: the stored
 * ones show at once, then, online, the service's answer replaces them in the store and is shown.
 * Code 0 shows the service's message; an empty list shows norecord_layout.
 */
public abstract class StoredRecordsFragment<P, T> extends BaseRecyclerView
        implements StudentItemClickListener, AdapterView.OnItemClickListener {

    /** The rows shown; the adapter reads this same list. */
    protected final List<T> mRecords = new ArrayList<>();

    private View mNoRecordsLayout;

    private String mStudentId;

    /** The adapter over mRecords. */
    protected abstract BaseRecyclerAdapter createAdapter();

    protected abstract Call<P> fetch(HashMap<String, String> request);

    protected abstract ResponseResult result(P answer);

    protected abstract void save(P answer, String studentId);

    protected abstract List<T> stored(String studentId);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mNoRecordsLayout = view.findViewById(R.id.norecord_layout);
        setUpRecylerView(mBaseRecyclerView);
        BaseRecyclerAdapter adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        mBaseRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
        mStudentId = studentsModel.getTransID();
        showStored();
        if (isInternetAvailable) {
            getRecords(mStudentId);
        }
    }

    /** Tells the adapter that mRecords changed. */
    protected void showRecords() {
        mBaseRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void showStored() {
        mRecords.clear();
        mRecords.addAll(stored(mStudentId));
        showRecords();
        mNoRecordsLayout.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void getRecords(final String studentId) {
        HashMap<String, String> request = new HashMap<>();
        request.put(AppConstants.guidStudentTransID, studentId);
        final Dialog dialog = Utils.showProgressDialog(mActivity);
        dialog.show();
        fetch(request).enqueue(new Callback<P>() {
            @Override
            public void onResponse(Call<P> call, Response<P> response) {
                dialog.dismiss();
                if (!response.isSuccess()) {
                    return;
                }
                if (result(response.body()).getResponseCode() == 0) {
                    Utils.showSnackBar(mActivity.findViewById(android.R.id.content), result(response.body()).getResponseMessage());
                    return;
                }
                save(response.body(), studentId);
                // The student chosen may have changed meanwhile: show that one's stored records.
                showStored();
            }

            @Override
            public void onFailure(Call<P> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
