package com.cylelin.velammalparent.baseclass;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cylelin.velammalparent.network.NetworkHelper;

/**
 * Base of the app's fragments: the host activity, whether the network is up, and back navigation.
 */
public abstract class BaseFragment extends Fragment {

    public FragmentActivity mActivity;

    public boolean isInternetAvailable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        isInternetAvailable = NetworkHelper.isNetworkAvailable(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        isInternetAvailable = NetworkHelper.isNetworkAvailable(mActivity);
        connectionStatus(isInternetAvailable);
    }

    /** Told whether the network is up each time the fragment resumes. */
    public void connectionStatus(boolean isConnected) {
    }

    /** Leaves the screen that hosts this fragment. */
    public void setBackNavigation() {
        mActivity.finish();
    }

    /**
     * Back from a page opened from the menu screen menuId: an inner page returns to the one before
     * it, the first page returns to that menu screen.
     */
    public void setCommunicationBackNavigation(int menuId) {
        if (mActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            mActivity.getSupportFragmentManager().popBackStack();
        } else {
            mActivity.finish();
        }
    }

    public void setUpRecylerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }
}
