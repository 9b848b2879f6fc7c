/*
 * Binds each NotificationModel into the shared row. The date is formatted by
 * MethodUtilities.displayDateFormat, and the right image is hidden on each bind.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.view.View;

import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.NotificationModel;

import java.util.List;

/**
 * School notices in the shared row: title, category, date.
 */
public class NotificationAdapter extends BaseRecyclerAdapter {

    /**
     * This is the same list handed to the base, held without a copy, so edits to the caller's list
     * show once notifyDataSetChanged is called.
     */
    private final List<NotificationModel> mNotices;

    public NotificationAdapter(Context context, List<NotificationModel> notices) {
        super(context, notices);
        mNotices = notices;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationModel notice = mNotices.get(position);
        holder.mTextSubject.setText(notice.getNotificationTitle());
        holder.mTextTitle.setText(notice.getCategoryName());
        holder.mTextDuedate.setText(MethodUtilities.displayDateFormat(notice.getNotificationDate()));
        holder.mRightImage.setVisibility(View.GONE);
    }
}
