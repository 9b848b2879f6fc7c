package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import com.cylelin.velammalparent.baseclass.BaseFragment;

/**
 * Plain form: the regular activities page of the health card (a later job).
 */
public class HealthRegularActivitiesFragment extends BaseFragment {

    public void getHealthRegularDB(String studentID, boolean isFetchFromServer) {
    }
}
