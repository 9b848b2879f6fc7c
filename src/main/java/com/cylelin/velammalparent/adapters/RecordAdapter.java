/*
 * Binds each RecordItem into the shared row and formats its date with
 * MethodUtilities.displayDateFormat. The right image keeps whatever state the layout gives it.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;

import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.entity.RecordItem;

import java.util.List;

/**
 * The rows of a student record screen: title, detail and date.
 */
public class RecordAdapter extends BaseRecyclerAdapter {

    /**
     * This is the same list the base counts; StudentRecordsFragment clears and refills it in place
     * before notifying.
     */
    private List<RecordItem> mRecords;

    public RecordAdapter(Context context, List<RecordItem> records) {
        super(context, records);
        mRecords = records;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecordItem record = mRecords.get(position);
        holder.mTextSubject.setText(record.getTitle());
        holder.mTextTitle.setText(record.getDetail());
        holder.mTextDuedate.setText(MethodUtilities.displayDateFormat(record.getDate()));
    }
}
