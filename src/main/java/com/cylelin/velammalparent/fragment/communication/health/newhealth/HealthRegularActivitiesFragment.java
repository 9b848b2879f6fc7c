/*
 * Shows the stored regular activities of the student in the studentID argument in a RecyclerView.
 * An anonymous BaseRecyclerAdapter writes each activity's name, remarks and date into the base
 * row's subject, title and due-date views. mActivities is the list given to the adapter, so
 * getHealthRegularDB refreshes the page by clearing and refilling it, notifying the adapter, and
 * then switching between the list and the no-record layout.
 */
package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.adapters.BaseRecyclerAdapter;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.dbmodel.HealthModels.newheathModels.HealthRegularActivitiesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The regular activities page of a student's health card, from the store.
 */
public class HealthRegularActivitiesFragment extends BaseFragment {

    /**
     * The list is final: each refresh clears and refills this same object, which is the one passed
     * to the adapter.
     */
    private final List<HealthRegularActivitiesModel> mActivities = new ArrayList<>();
    private View mNoRecordLayout;
    private RecyclerView mActivityList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_regular_activities, container, false);
        mNoRecordLayout = view.findViewById(R.id.norecord_layout);
        mActivityList = view.findViewById(R.id.regular_activities_list);
        // The recycler is set up before the adapter is attached, inside onCreateView, so both
        // exist by the time onViewCreated loads data.
        setUpRecylerView(mActivityList);
        mActivityList.setAdapter(new BaseRecyclerAdapter(mActivity, mActivities) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Each row reuses BaseRecyclerAdapter's holder views: the activity name goes in
                // the subject slot, the remarks in the title slot, and the date in the due-date
                // slot.
                holder.mTextSubject.setText(mActivities.get(position).getActivityName());
                holder.mTextTitle.setText(mActivities.get(position).getRemarks());
                holder.mTextDuedate.setText(mActivities.get(position).getActivityDate());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.setTitle(R.string.health_regular_activities);
        // Passes false, so opening this page does not ask for a fetch.
        getHealthRegularDB(getArguments().getString("studentID"), false);
    }

    /** Lists the student's stored activities, or the no-record layout; an instance without views does nothing. */
    public void getHealthRegularDB(String studentID, boolean isFetchFromServer) {
        // mActivityList is null until onCreateView has run, so calling this on an instance that
        // was never shown returns at once.
        if (mActivityList == null) return;
        mActivities.clear();
        mActivities.addAll(HealthRegularActivitiesModel.getRegularActivities(studentID));
        // The adapter is notified after the refill so it sees the new count. Visibility then
        // follows the count: for example, zero activities shows only the no-record layout, and
        // three activities shows only the list.
        mActivityList.getAdapter().notifyDataSetChanged();
        mNoRecordLayout.setVisibility(mActivities.isEmpty() ? View.VISIBLE : View.GONE);
        mActivityList.setVisibility(mActivities.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
