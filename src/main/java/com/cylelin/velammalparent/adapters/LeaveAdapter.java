/*
 * Binds leave requests onto the shared row layout of BaseRecyclerAdapter, showing each request's
 * title, its from–to date range, its length in days and a coloured status label. The view holder
 * comes unchanged from the base class. Binding reads from the same list object that was handed to
 * the base constructor, so both see the same items.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.entity.LeaveItem;
import com.cylelin.velammalparent.util.Utils;

import java.util.List;

/**
 * Class: LeaveAdapter
 * Module: Leave List
 * Description: Adapter class to hold Leave list details.
 */

public class LeaveAdapter extends BaseRecyclerAdapter {

    public List<LeaveItem> mLeaveList;

    public LeaveAdapter(Context context, List<LeaveItem> list) {
        super(context, list);
        mLeaveList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaveItem mLeaveItem = mLeaveList.get(position);
        holder.mTextSubject.setText(mLeaveItem.getmTitle());
        // Each bind sets these four visibilities itself rather than relying on the defaults of the
        // base row layout.
        holder.mTextDuedate.setVisibility(View.GONE);
        holder.mRightImage.setVisibility(View.GONE);
        holder.mLeaveDays.setVisibility(View.VISIBLE);
        holder.mTextTitle.setText(MethodUtilities.displayDateTimeFormat(mLeaveItem.getmFromDate()) + " - " + MethodUtilities.displayDateTimeFormat(mLeaveItem.getmToDate()));

        holder.mLeaveStatusLayout.setVisibility(View.VISIBLE);
        // The day count is inclusive: a difference of 0 shows "1 Day" and a difference of 3 shows
        // "4 Days". A negative difference matches neither branch, so the text is not set for that
        // row.
        if (Utils.datedifferenceforleave(mLeaveItem.getmFromDate(), mLeaveItem.getmToDate()) == 0) {
            holder.mLeaveDays.setText("1 Day");
        } else if (Utils.datedifferenceforleave(mLeaveItem.getmFromDate(), mLeaveItem.getmToDate()) > 0) {
            holder.mLeaveDays.setText((Utils.datedifferenceforleave(mLeaveItem.getmFromDate(), mLeaveItem.getmToDate())+1) + " Days");
        }
        holder.mLeaveStatus.setText(MethodUtilities.getStatus(mLeaveItem.getmStatus()));
        // Status 0 gets the pending colour, 1 red, 2 green and any other value the cancelled
        // colour. The label text comes from MethodUtilities.getStatus for the same code.
        if (mLeaveItem.getmStatus() == 0) {
            holder.mLeaveStatus.setTextColor(context.getResources().getColor(R.color.pending));
        } else if (mLeaveItem.getmStatus() == 1) {
            holder.mLeaveStatus.setTextColor(context.getResources().getColor(R.color.red));
        } else if (mLeaveItem.getmStatus() == 2) {
            holder.mLeaveStatus.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.mLeaveStatus.setTextColor(context.getResources().getColor(R.color.cancelled));
        }
    }
}
