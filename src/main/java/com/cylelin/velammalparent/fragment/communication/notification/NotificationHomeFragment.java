/*
 * Fills the hooks of StoredRecordsFragment for school notices: the service call, where the result
 * sits in the answer, how to store the notices for a student ID, and how to read them back.
 * mRecords comes from the base class; it is handed to NotificationAdapter and is also indexed by
 * row taps. A tap opens NotificationActivity with the tapped NotificationModel under
 * NOTIFICAIONITEM, which NotificationDescriptionsFragment reads back. The tap also passes type 13,
 * the same value that fragment gives its superclass.
 */
package com.cylelin.velammalparent.fragment.communication.notification;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.NotificationActivity;
import com.cylelin.velammalparent.adapters.BaseRecyclerAdapter;
import com.cylelin.velammalparent.adapters.NotificationAdapter;
import com.cylelin.velammalparent.baseclass.StoredRecordsFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.NotificationModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.cylelin.velammalparent.parser.communications.notification.NotificationsParser;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The school notices of the chosen student; a row opens its NotificationDescriptionsFragment.
 */
public class NotificationHomeFragment extends StoredRecordsFragment<NotificationsParser, NotificationModel> {

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new NotificationAdapter(mActivity, mRecords);
    }

    @Override
    protected Call<NotificationsParser> fetch(HashMap<String, String> request) {
        return TPApplication.getInstance().getDynamicService().getNotificationsByStudent(request);
    }

    @Override
    protected ResponseResult result(NotificationsParser answer) {
        return answer.getFetchSchoolNotificationsByStudentsIDResult();
    }

    @Override
    protected void save(NotificationsParser answer, String studentId) {
        // Reads the same result that result(answer) returns, to reach its list of notices.
        NotificationModel.saveNotificationsToDB(answer.getFetchSchoolNotificationsByStudentsIDResult().getSchoolNotificationClass(), studentId);
    }

    @Override
    protected List<NotificationModel> stored(String studentId) {
        return NotificationModel.getNotificationsByStudent(studentId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(mActivity, NotificationActivity.class).putExtra(AppConstants.TYPE, 13)
                .putExtra(AppConstants.NOTIFICAIONITEM, mRecords.get(position)));
    }
}
