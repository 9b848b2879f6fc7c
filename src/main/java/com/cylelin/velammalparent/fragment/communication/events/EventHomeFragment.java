/*
 * Fills in StoredRecordsFragment's steps for events. fetch calls getEventsByStudent on the dynamic
 * service, result takes FetchEventsByStudentsIDResult from the answer, save writes its events to
 * the store under the student id, and stored reads them back. EventAdapter shows mRecords. A
 * tapped row opens NotificationActivity with type 10 and the tapped EventModel; 10 is the same
 * value that EventDescriptionsFragment passes to its base class.
 */
package com.cylelin.velammalparent.fragment.communication.events;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.NotificationActivity;
import com.cylelin.velammalparent.adapters.BaseRecyclerAdapter;
import com.cylelin.velammalparent.adapters.EventAdapter;
import com.cylelin.velammalparent.baseclass.StoredRecordsFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.EventModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.cylelin.velammalparent.parser.communications.events.EventsParser;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The chosen student's events; a row opens its EventDescriptionsFragment.
 */
public class EventHomeFragment extends StoredRecordsFragment<EventsParser, EventModel> {

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new EventAdapter(mActivity, mRecords);
    }

    @Override
    protected Call<EventsParser> fetch(HashMap<String, String> request) {
        return TPApplication.getInstance().getDynamicService().getEventsByStudent(request);
    }

    @Override
    protected ResponseResult result(EventsParser answer) {
        return answer.getFetchEventsByStudentsIDResult();
    }

    @Override
    protected void save(EventsParser answer, String studentId) {
        EventModel.saveEventsToDB(answer.getFetchEventsByStudentsIDResult().getEventsMClass(), studentId);
    }

    @Override
    protected List<EventModel> stored(String studentId) {
        return EventModel.getEventsByStudent(studentId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter shows mRecords in order, so the position indexes the tapped event directly.
        startActivity(new Intent(mActivity, NotificationActivity.class).putExtra(AppConstants.TYPE, 10)
                .putExtra(AppConstants.EVENTITEM, mRecords.get(position)));
    }
}
