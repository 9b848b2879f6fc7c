/*
 * Fills the hooks of StoredRecordsFragment for portions: the service call, the result inside the
 * answer, saving portions for a student ID, and reading them back. It also overrides showRecords
 * to push mRecords into PortionAdapter through setPortionList. A tap opens NotificationActivity
 * with the tapped PortionModel under PORTIONITEM and type 15, the same value
 * PortionsDescriptionsFragment gives its superclass.
 */
package com.cylelin.velammalparent.fragment.communication.portions;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.NotificationActivity;
import com.cylelin.velammalparent.adapters.BaseRecyclerAdapter;
import com.cylelin.velammalparent.adapters.PortionAdapter;
import com.cylelin.velammalparent.baseclass.StoredRecordsFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.PortionModel;
import com.cylelin.velammalparent.parser.ResponseResult;
import com.cylelin.velammalparent.parser.communications.portions.PortionsParser;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * The chosen student's portions; a row opens its PortionsDescriptionsFragment.
 */
public class PortionsHomeFragment extends StoredRecordsFragment<PortionsParser, PortionModel> {

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter receives mRecords here, and again through setPortionList each time
        // showRecords runs.
        return new PortionAdapter(mActivity, mRecords);
    }

    /** PortionAdapter shows a copy of the list it is given. */
    @Override
    protected void showRecords() {
        ((PortionAdapter) mBaseRecyclerView.getAdapter()).setPortionList(mRecords);
    }

    @Override
    protected Call<PortionsParser> fetch(HashMap<String, String> request) {
        return TPApplication.getInstance().getDynamicService().getPortionsByStudent(request);
    }

    @Override
    protected ResponseResult result(PortionsParser answer) {
        return answer.getFetchPortionsByStudentsIDResult();
    }

    @Override
    protected void save(PortionsParser answer, String studentId) {
        // Reads the same result that result(answer) returns, to reach its list of portions.
        PortionModel.savePortionsToDB(answer.getFetchPortionsByStudentsIDResult().getPortionsClass(), studentId);
    }

    @Override
    protected List<PortionModel> stored(String studentId) {
        return PortionModel.getPortionsByStudent(studentId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(mActivity, NotificationActivity.class).putExtra(AppConstants.TYPE, 15)
                .putExtra(AppConstants.PORTIONITEM, mRecords.get(position)));
    }
}
