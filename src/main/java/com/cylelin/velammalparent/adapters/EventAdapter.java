/*
 * Binds each EventModel into the shared row. The start date and time are formatted by
 * MethodUtilities, and the right image is hidden on each bind.
 */
package com.cylelin.velammalparent.adapters;

import android.content.Context;
import android.view.View;

import com.cylelin.velammalparent.config.MethodUtilities;
import com.cylelin.velammalparent.dbmodel.EventModel;

import java.util.List;

/**
 * Events in the shared row: title, category, start date and time.
 */
public class EventAdapter extends BaseRecyclerAdapter {

    /**
     * This is the same list the base counts, held without a copy, so changes to the caller's list
     * show after notifyDataSetChanged.
     */
    private final List<EventModel> mEvents;

    public EventAdapter(Context context, List<EventModel> events) {
        super(context, events);
        mEvents = events;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EventModel event = mEvents.get(position);
        holder.mTextSubject.setText(event.getEventTitle());
        holder.mTextTitle.setText(event.getEventCategory());
        holder.mTextDuedate.setText(MethodUtilities.displayDateTimeFormat(event.getEventStartDate()));
        holder.mRightImage.setVisibility(View.GONE);
    }
}
