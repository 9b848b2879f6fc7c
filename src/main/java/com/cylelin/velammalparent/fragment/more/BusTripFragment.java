/*
 * Shows which bus trip the chosen student is on and lists that trip's stops, using two chained
 * service calls. A student pick clears the screen and asks for the parent's live tracks. The first
 * entry whose name equals the chosen student's and whose trip ID is not NO_TRIP supplies the text
 * and the trip ID for loadStops. loadStops then adds one TextView per stop after the trip text.
 * Both calls share one progress dialog created in onCreateView, and both failures go through
 * failed.
 */
package com.cylelin.velammalparent.fragment.more;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.parser.busroute.BusRouteParser;
import com.cylelin.velammalparent.parser.busroute.RouteMStopsClas;
import com.cylelin.velammalparent.parser.bustrack.FetchLatLong;
import com.cylelin.velammalparent.parser.bustrack.LiveTrackParser;
import com.cylelin.velammalparent.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chosen student's bus trip now and the stops of its route, from the service methods of live
 * tracking: BusLiveTrack finds the student's trip, FetchSchoolBusRoute its stops.
 */
public class BusTripFragment extends BaseFragment implements StudentItemClickListener {

    /**
     * A trip ID that marks an entry to skip when searching for the student's trip.
     */
    private static final String NO_TRIP = "00000000-0000-0000-0000-000000000000";

    private TextView mTripText;
    private LinearLayout mStopsLayout;
    /**
     * Created once with the view and shown again for each call, so onCreateView must run before
     * any student pick.
     */
    private Dialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_trip, container, false);
        mTripText = view.findViewById(R.id.txt_bus_trip);
        mStopsLayout = view.findViewById(R.id.layout_bus_stops);
        pDialog = Utils.showProgressDialog(mActivity);
        return view;
    }

    @Override
    public void OnStudentClick(int studentPosition, final StudentsModel studentsModel) {
        // Clearing first stops the previous student's text and stops from staying on screen under
        // this pick.
        mTripText.setText("");
        // The stops follow the trip text in the same layout.
        mStopsLayout.removeViews(1, mStopsLayout.getChildCount() - 1);
        HashMap<String, String> map = new HashMap<>();
        // The request names only the parent, so the answer is searched below by the chosen
        // student's name.
        map.put(AppConstants.guidParentTransID, UserDetailsModel.getTransID());
        pDialog.show();
        TPApplication.getInstance().getDynamicService().getLiveTrack(map).enqueue(new Callback<LiveTrackParser>() {
            @Override
            public void onResponse(Call<LiveTrackParser> call, Response<LiveTrackParser> response) {
                Utils.hideProgressDialog(pDialog);
                LiveTrackParser.Result result = response.body().getBusLiveTrackResult();
                if (result.getResponseCode() == 0) {
                    mTripText.setText(result.getResponseMessage());
                    return;
                }
                for (FetchLatLong child : result.getFetchLatLong()) {
                    // Matching uses the exact name, and the first entry that passes ends the
                    // search.
                    if (child.getStudentName().equals(studentsModel.getName()) && !child.getTripTransID().equals(NO_TRIP)) {
                        // The text uses the entry's own name and class, not the fields of the
                        // chosen StudentsModel.
                        mTripText.setText(getString(R.string.bus_trip_stops, child.getStudentName(), child.getClass_()));
                        loadStops(child.getTripTransID());
                        return;
                    }
                }
                // Reached when no entry matched, including when the list is empty.
                mTripText.setText(getString(R.string.bus_trip_none, studentsModel.getName()));
            }

            @Override
            public void onFailure(Call<LiveTrackParser> call, Throwable t) {
                failed();
            }
        });
    }

    private void loadStops(String tripTransId) {
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.guidTripTransID, tripTransId);
        map.put(AppConstants.strDatetime, "");
        pDialog.show();
        TPApplication.getInstance().getDynamicService().getBusRoute(map).enqueue(new Callback<BusRouteParser>() {
            @Override
            public void onResponse(Call<BusRouteParser> call, Response<BusRouteParser> response) {
                Utils.hideProgressDialog(pDialog);
                BusRouteParser.Result result = response.body().getFetchSchoolBusRouteResult();
                if (result.getResponseCode() == 0) {
                    Utils.showSnackBar(getView(), result.getResponseMessage());
                    return;
                }
                // Stops are appended in the order the service lists them, after the trip text kept
                // at child 0.
                for (RouteMStopsClas stop : result.getRouteMStopsClass()) {
                    TextView stopText = new TextView(mActivity);
                    stopText.setText(stop.getStopName());
                    mStopsLayout.addView(stopText);
                }
            }

            @Override
            public void onFailure(Call<BusRouteParser> call, Throwable t) {
                failed();
            }
        });
    }

    private void failed() {
        Utils.hideProgressDialog(pDialog);
        Utils.showSnackBar(getView(), "Failed to connect server");
    }
}
