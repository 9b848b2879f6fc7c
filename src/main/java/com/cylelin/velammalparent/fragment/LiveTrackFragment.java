/*
 * Shows on a Google Map the school and the bus of each of the parent's children, loaded from the
 * live track service, and lets the user open the bus route of a child whose marker was tapped.
 * onViewCreated asks for the map and checks location permissions before creating LocationHelper.
 * The first load comes from onActivityCreated, or from setUserVisibleHint when a pager shows the
 * page. A successful response fills mLatLongList and mLiveTrackList and draws markers, and the
 * draw methods post doRefresh so the load repeats every ten minutes. Location fixes call
 * getMapAsync again, so onMapReady runs once per fix until it can zoom to the school marker and
 * stop the updates. The draw methods need mGoogleMap from onMapReady; before that their calls
 * throw inside their own try blocks and nothing is drawn.
 */
package com.cylelin.velammalparent.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.activity.BusTripActivity;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.config.AppConstants;
import com.cylelin.velammalparent.dbmodel.SchoolListModels;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.dbmodel.UserDetailsModel;
import com.cylelin.velammalparent.helper.LocationHelper;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.parser.busroute.BusRouteParser;
import com.cylelin.velammalparent.parser.busroute.RouteMStopsClas;
import com.cylelin.velammalparent.parser.bustrack.FetchLatLong;
import com.cylelin.velammalparent.parser.bustrack.LiveTrackParser;
import com.cylelin.velammalparent.util.Utils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTrackFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener, LocationHelper.OnLocationCompleteListener, StudentItemClickListener {

    /**
     * Request code that onRequestPermissionsResult matches to pick out this fragment's own
     * permission request.
     */
    private static final int REQUEST_RUNTIME_PERMISSION = 6;

    /**
     * All of these must be granted before LocationHelper is created; one denial leads to the
     * dialog that finishes the activity.
     */
    private static final String[] M_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Built in onMapReady from the last location fix.
     */
    LatLng latLng;
    /**
     * Line through the stops of the route on display; replaced by displayRoutes and removed when a
     * matching child or the school marker is tapped.
     */
    Polyline mPolyline;
    TextView mNoBusTrip;
    /**
     * Created once in onCreate and shared by both server calls, so a second request reuses the
     * same dialog.
     */
    private Dialog pDialog;
    /**
     * Stays null until the permissions are granted, which is why onDestroy checks it.
     */
    private LocationHelper locationHelper;
    /**
     * Null until onMapReady runs; every marker and polyline call goes through it.
     */
    private GoogleMap mGoogleMap;
    private View rootView;
    /**
     * Kept between onCreateView calls so the same view, and the map inside it, is returned again.
     */
    private View view;
    private SupportMapFragment mMapFragment;
    private ImageView mRouteImg;
    private ImageView mRouteTripImg;
    /**
     * Bound to the looper of the thread that creates the fragment; doRefresh is posted and removed
     * only through this handler.
     */
    private Handler handler = new Handler();

    private FrameLayout mMapLayout;
    private LinearLayout mInternetLayout;

    /**
     * Only one school marker exists at a time; showSchoolMarker removes the old one before adding
     * a new one.
     */
    private Marker mSchoolMarker = null;
    private Marker mChildMarker = null;
    private Marker mRouteMarker = null;
    private Marker mDefaultMarker = null;

    /**
     * Stop coordinates in response order; they become the polyline points, and the first one is
     * the camera target.
     */
    List<LatLng> mRouteLatLngList = new ArrayList<>();
    /**
     * Entries from the last response that onMarkerClick searches by student name.
     */
    List<FetchLatLong> mLiveTrackList = new ArrayList<>();
    /**
     * Stop markers of the route on display, removed before a new route is drawn.
     */
    List<Marker> mBusRouteMarkerList = new ArrayList<>();
    /**
     * Every bus marker from the last displayChilds run, so the next run can remove them all.
     */
    List<Marker> mChildMarkerList = new ArrayList<>();


    /**
     * Entries from the last response that onClick searches for the selected child's trip id.
     */
    List<FetchLatLong> mLatLongList = new ArrayList<>();
    /**
     * Entries whose trip id equals the constant that displayChilds compares against; these get no
     * marker and are named in mNoBusTrip instead.
     */
    List<FetchLatLong> mStudentUnTripList = new ArrayList<>();
    /**
     * Set by onMarkerClick to the text before the first comma of the tapped title; onClick
     * compares it with exact case.
     */
    String mChildName = "";

    // Stays false without a pager's visible hint, so onActivityCreated does the first load.
    private boolean isViewShown = false;

    // device current location
    protected Location mLastLocation;

    /**
     * Runs before the view exists, so the progress dialog is ready for the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Initialize progress dialog
        pDialog = Utils.showProgressDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is kept in a field and reused when this fragment makes its view again. A view can
        // have only one parent, so it is first detached from its old container; adding it while
        // still attached would throw IllegalStateException.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        // If inflation throws, the view from an earlier call is returned unchanged; on a first
        // call that would be null.
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_livetrack, container, false);
        } catch (InflateException e) {
            /* map is already there, just return view as it is */
        }

        return view;
    }

    /**
     * Wires the map, the two buttons and location access in that order, so the map is requested
     * even while permissions are still pending.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map fragment is nested in this fragment's layout, so the child fragment manager is
        // the one that finds it.
        mMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map is asked for now, so the markers can be drawn before any location fix.
        mMapFragment.getMapAsync(this);

        mRouteImg = view.findViewById(R.id.img_route);
        mRouteImg.setOnClickListener(this);

        mRouteTripImg = view.findViewById(R.id.img_trip);
        mRouteTripImg.setOnClickListener(this);

        mMapLayout = view.findViewById(R.id.map_layout);
        mInternetLayout = view.findViewById(R.id.nointernet_layout);
        mNoBusTrip = view.findViewById(R.id.txt_no_bus_trip);

        // Below Android 6 these permissions are granted at install time, so the helper is created
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request the runtime permissions unless all are already granted
            boolean hasAllPermissions = true;
            for (String permission : M_PERMISSIONS) {
                // The loop stops at the first missing permission, and then both are requested
                // together.
                if (ActivityCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    hasAllPermissions = false;
                    break;
                }
            }
            if (hasAllPermissions) {
                locationHelper = new LocationHelper(getContext(), this);
            } else {
                // The answer arrives in onRequestPermissionsResult with
                // REQUEST_RUNTIME_PERMISSION.
                requestPermissions(M_PERMISSIONS, REQUEST_RUNTIME_PERMISSION);
            }
        } else {
            locationHelper = new LocationHelper(getContext(), this);
        }
    }

    /**
     * allGranted becomes true only if the result arrays have the same length and each entry is
     * granted; for example, with two permissions where the second is denied, the loop sets false
     * and breaks, and the denial dialog is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("Req Code", "" + requestCode);

        boolean allGranted = false;

        if (requestCode == REQUEST_RUNTIME_PERMISSION) {
            if (grantResults.length == permissions.length) {
                allGranted = true;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        allGranted = true;
                    } else {
                        allGranted = false;
                        break;
                    }
                }
            }

            if (allGranted == false) {
                Utils.messageSingleBtn(getContext(), "Permission Denied", "OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing the host activity closes the whole screen, not just this
                        // fragment.
                        getActivity().finish();
                    }
                });
            } else {
                locationHelper = new LocationHelper(getContext(), this);
            }
        }
    }

    /**
     * Uses the inherited isInternetAvailable flag to choose between the map and the no-internet
     * layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Check internet connection
            if (isInternetAvailable) {
                mInternetLayout.setVisibility(View.GONE);
                mMapLayout.setVisibility(View.VISIBLE);
                mRouteTripImg.setVisibility(View.VISIBLE);

                //Check handler
                if (!isViewShown) {
                    // Load details from server
                    loadChildrenSchoolLocation();
                }
            } else {
                mInternetLayout.setVisibility(View.VISIBLE);
                mMapLayout.setVisibility(View.GONE);
                mRouteTripImg.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A pager calls this as the page's visibility changes. If the page shows before its view
     * exists, the flag stays false so onActivityCreated loads later. Hiding the page sets the flag
     * and cancels the pending refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser) {
                //Check view
                if (getView() != null) {

                    isViewShown = true;

                    // Load details from server
                    loadChildrenSchoolLocation();
                } else {
                    isViewShown = false;
                }
            } else {
                isViewShown = true;
                if (handler != null) {
                    handler.removeCallbacks(doRefresh);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // To get children and school location on the map
    private void loadChildrenSchoolLocation() {
        //Load parameters
        HashMap<String, String> map = new HashMap<>();


        map.put(AppConstants.guidParentTransID, UserDetailsModel.getTransID());
        //Send request
        Call<LiveTrackParser> liveTrackCall = TPApplication.getInstance().getDynamicService().getLiveTrack(map);
        // Show progress dialog
        if (pDialog != null) {
            pDialog.show();
        }
        liveTrackCall.enqueue(new Callback<LiveTrackParser>() {
            @Override
            public void onResponse(Call<LiveTrackParser> call, Response<LiveTrackParser> response) {
                // Close progress dialog
                pDialog.dismiss();
                // Retrofit gives a null body for unsuccessful HTTP replies; the next line then
                // throws inside the try, and the map stays as it was.
                LiveTrackParser liveTrackParser = response.body();
                try {
                    // If the list is null but the response code is not zero, addAll below throws,
                    // so this message stays in place.
                    if (liveTrackParser.getBusLiveTrackResult().getFetchLatLong() == null) {
                        mNoBusTrip.setText("Bus tracking feature available only for Students using School Transportation");

                    }
                    // Error from server
                    if (liveTrackParser.getBusLiveTrackResult().getResponseCode() == 0) {

                    } else {
                        mNoBusTrip.setVisibility(View.GONE);
                        // Both lists are replaced as a whole, so names from an older reply are not
                        // kept alongside the new ones.
                        mLatLongList.clear();
                        mLatLongList.addAll(liveTrackParser.getBusLiveTrackResult().getFetchLatLong());
                        displaySchools(liveTrackParser.getBusLiveTrackResult().getFetchLatLong());
                        displayChilds(liveTrackParser.getBusLiveTrackResult().getFetchLatLong());


                        mLiveTrackList.clear();
                        mLiveTrackList.addAll(liveTrackParser.getBusLiveTrackResult().getFetchLatLong());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LiveTrackParser> call, Throwable t) {
                // Close progress dialog
                pDialog.dismiss();
                // Only connection failures show a snackbar. Any other failure just closes the
                // dialog.
                // getActivity() is null once the fragment is detached, so a late failure shows
                // nothing.
                if (t instanceof ConnectException && getActivity() != null) {
                    Utils.showSnackBar(getActivity().findViewById(android.R.id.content), "Failed to connect server");
                }
            }
        });
    }

    /**
     * Coordinates arrive as strings; a NumberFormatException from parseDouble reaches the caller's
     * catch before the old marker is removed, so the previous school marker stays on the map.
     */
    private void showSchoolMarker(String name, String latitude, String longitude) {
        //Convert strings to double
        double latVal = Double.parseDouble(latitude);
        double lngVal = Double.parseDouble(longitude);
        //Add and set a marker on the specified coordinates
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latVal, lngVal))
                .title(name)
                .snippet("school")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_school_marker));

        // Replace or add a new marker
        if (mSchoolMarker != null) {
            mSchoolMarker.remove();
        }
        mSchoolMarker = mGoogleMap.addMarker(markerOptions);
    }

    /**
     * Adds a bus marker without removing any; displayChilds clears the earlier ones first. The
     * title has the form "name, class", which onMarkerClick splits.
     */
    private Marker showChildMarker(String name, double latitude, double longitude) {
        mChildMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude)).title(name)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_marker)));

        mChildMarkerList.add(mChildMarker);

        return mChildMarker;
    }

    /**
     * Registered only in onMapReady after a location fix, so taps are handled only once a fix has
     * arrived. The school marker hides the route button and clears any route; other markers show
     * the button. The tapped name is kept for onClick; for example, a title "A, 3B" gives
     * mChildName "A".
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            if (marker.equals(mSchoolMarker)) {
                mRouteImg.setVisibility(View.GONE);

                // If bus route marker list have values means we have to remove those markers
                for (int i = 0; i < mBusRouteMarkerList.size(); i++) {
                    mBusRouteMarkerList.get(i).remove();
                }
                // Remove poly line
                if (mPolyline != null) {
                    mPolyline.remove();
                }

            } else {
                mRouteImg.setVisibility(View.VISIBLE);
            }


            // Remember the selected child's name
            String title = marker.getTitle();
            String[] name = title.split(",");


            mChildName = name[0];
            // A name that matches any student, ignoring case, clears the route on display, so the
            // route button then fetches the route of this child.
            for (int i = 0; i < mLiveTrackList.size(); i++) {
                String studentName = mLiveTrackList.get(i).getStudentName();
                if (name[0].equalsIgnoreCase(studentName)) {

                    for (int j = 0; j < mBusRouteMarkerList.size(); j++) {
                        mBusRouteMarkerList.get(j).remove();
                    }
                    // Remove poly line
                    if (mPolyline != null) {
                        mPolyline.remove();
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning false lets the map still show the info window and centre on the marker.
        return false;
    }

    /**
     * Requests the stops of one trip; a response code of zero leaves the map unchanged, and any
     * other code redraws the route.
     */
    private void loadBusRoute(String tripTransId) {
        //Load parameters
        HashMap<String, String> map = new HashMap<>();
        map.put(AppConstants.guidTripTransID, tripTransId);
        map.put(AppConstants.strDatetime, "");
        //Send request
        Call<BusRouteParser> busRouteCall = TPApplication.getInstance().getDynamicService().getBusRoute(map);
        // Show progress dialog
        if (pDialog != null) {
            pDialog.show();
        }
        busRouteCall.enqueue(new Callback<BusRouteParser>() {
            @Override
            public void onResponse(Call<BusRouteParser> call, Response<BusRouteParser> response) {
                BusRouteParser busRouteParser = response.body();
                // Close progress dialog
                Utils.hideProgressDialog(pDialog);
                try {
                    // Error from server
                    if (busRouteParser.getFetchSchoolBusRouteResult().getResponseCode() == 0) {

                    } else {
                        displayRoutes(busRouteParser.getFetchSchoolBusRouteResult().getRouteMStopsClass());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BusRouteParser> call, Throwable t) {
                // Close progress dialog
                Utils.hideProgressDialog(pDialog);
                if (t instanceof ConnectException && getActivity() != null) {
                    Utils.showSnackBar(getActivity().findViewById(android.R.id.content), "Failed to connect server");
                }
            }
        });
    }

    /**
     * Handler runnable
     */
    Runnable doRefresh = new Runnable() {
        @Override
        public void run() {
            if (isInternetAvailable) {
                loadChildrenSchoolLocation();
            }
        }
    };

    /**
     * Click event
     * @param view
     */

    @Override
    public void onClick(View view) {
        // For the route button, every entry whose name exactly equals mChildName starts its own
        // request, and the last response to arrive is the route that stays drawn.
        int id = view.getId();

        switch (id) {
            case R.id.img_route:
                // Load bus route from server
                for (int i = 0; i < mLatLongList.size(); i++) {

                    if (mChildName.equals(mLatLongList.get(i).getStudentName())) {


                        loadBusRoute(mLatLongList.get(i).getTripTransID());
                    }
                }

                break;
            case R.id.img_trip:
                // Opens the bus trip screen and passes the value 1 under this extra key.
                startActivity(new Intent(mActivity, BusTripActivity.class).putExtra("fragment bus trip id", 1));

                break;
        }
    }

    // Get school location to display on the map
    private void displaySchools(List<FetchLatLong> fetchLatLong) {
        try {
            //Iterate the values
            String lat = null, lng = null, name = null;
            for (FetchLatLong details : fetchLatLong) {
                lat = details.getSchoolLatitude();
                lng = details.getSchoolLongitude();
                name = SchoolListModels.getSelectSchool().getSchoolName();
            }

            //Plot on map
            if (lat != null && lng != null) {
                showSchoolMarker(name, lat, lng);
            }
            //Delay the refresh
            handler.removeCallbacks(doRefresh);
            // 600000 ms is ten minutes; removing first leaves at most one refresh pending.
            handler.postDelayed(doRefresh, 600000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get children location to display on the map
    private void displayChilds(List<FetchLatLong> fetchLatLong) {
        try {
            //Plot on map
            if (mChildMarker != null) {
                //Replace the marker
                mChildMarker.remove();
            }
            //New marker
            if (mChildMarkerList.size() > 0) {
                for (int i = 0; i < mChildMarkerList.size(); i++) {
                    mChildMarkerList.get(i).remove();
                }
            }

            mChildMarkerList.clear();
            mStudentUnTripList.clear();

            // Iterate every fetch latlong then add marker into google map
            for (int i = 0; i < fetchLatLong.size(); i++) {
                // Entries with this trip id get no marker and are collected for the message below.
                if (!fetchLatLong.get(i).getTripTransID().equals("00000000-0000-0000-0000-000000000000")) {
                    showChildMarker(fetchLatLong.get(i).getStudentName() + ", " + fetchLatLong.get(i).getClass_(),
                            Double.parseDouble(fetchLatLong.get(i).getLatitude()),
                            Double.parseDouble(fetchLatLong.get(i).getLongitude()));
                } else {
                    mStudentUnTripList.add(fetchLatLong.get(i));
                }
            }

            if (mStudentUnTripList != null) {
                if (mStudentUnTripList.size() > 0) {
                    if (mStudentUnTripList.size() >= 1) {
                        // When the list is empty, the visibility set by the response handler is
                        // kept.
                        mNoBusTrip.setVisibility(View.VISIBLE);
                    } else {
                        mNoBusTrip.setVisibility(View.GONE);
                    }


                    // More than 3 unmatched students shows a generic message. From 1 to 3
                    // students, their names are listed joined by ", ". For example, two entries A
                    // and B give "...for " + "A, B".
                    if (mStudentUnTripList.size() > 3) {
                        mNoBusTrip.setText("Bus tracking feature available only for Students using School Transportation");

                    } else if (mStudentUnTripList.size() == 3) {
                        mNoBusTrip.setText("Bus tracking feature not available for " + mStudentUnTripList.get(0).getStudentName() + ", "
                                + mStudentUnTripList.get(1).getStudentName() + ", " + mStudentUnTripList.get(2).getStudentName());
                    } else if (mStudentUnTripList.size() == 2) {
                        mNoBusTrip.setText("Bus tracking feature not available for " + mStudentUnTripList.get(0).getStudentName() + ", "
                                + mStudentUnTripList.get(1).getStudentName());
                    } else {
                        mNoBusTrip.setText("Bus tracking feature not available for " + mStudentUnTripList.get(0).getStudentName());
                    }

                }
            }


                //Delay the refresh
                handler.removeCallbacks(doRefresh);
                handler.postDelayed(doRefresh, 600000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get bus route into the map
    private void displayRoutes(List<RouteMStopsClas> routeMStopsClasses) {
        try {
            //Clear previous if any
            mRouteLatLngList.clear();

            // 1st marker
            if (mRouteMarker != null) {
                mRouteMarker.remove();
            }
            // The stops and line of a route shown before are removed with it.
            for (int i = 0; i < mBusRouteMarkerList.size(); i++) {
                mBusRouteMarkerList.get(i).remove();
            }
            if (mPolyline != null) {
                mPolyline.remove();
            }

            mBusRouteMarkerList.clear();

            // Add with stop names
            for (int i = 0; i < routeMStopsClasses.size(); i++) {

                mRouteLatLngList.add(new LatLng(Double.parseDouble(routeMStopsClasses.get(i).getStopLatitude()), Double.parseDouble(routeMStopsClasses.get(i).getStopLongtitude())));
                mRouteMarker = mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(routeMStopsClasses.get(i).getStopLatitude()), Double.parseDouble(routeMStopsClasses.get(i).getStopLongtitude()))).title(routeMStopsClasses.get(i).getStopName()));

                mBusRouteMarkerList.add(mRouteMarker);
            }

            // Polyline for bus route
            mPolyline = mGoogleMap.addPolyline(new PolylineOptions().addAll(mRouteLatLngList).width(5).color(Color.RED).geodesic(true));

            // Zoom level 13 is also used for the school view in onMapReady.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mRouteLatLngList.get(0), 13));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Until another load succeeds, no refresh is pending after this.
     */
    @Override
    public void onStop() {
        super.onStop();
        //Remove handler
        handler.removeCallbacks(doRefresh);
    }

    /**
     * Runs after each getMapAsync, both the one in onViewCreated and the one for each location
     * fix. Without a location permission it returns early; mGoogleMap is still set, so markers can
     * be drawn, but the marker click listener is not attached.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        //Location permission
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Enabled my location
        mGoogleMap.setMyLocationEnabled(true);
        // Disable Zoom Controls
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
        // Enable zoom gestures
        mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
        // Disabled default location button
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

        if (mLastLocation != null) {

            // Marker options for the current position
            latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            MarkerOptions defMarkerOptions = new MarkerOptions();

            // Assign values to the marker
            defMarkerOptions.position(latLng);
            defMarkerOptions.title("Current Position");
            defMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_marker));

            // The click listener is attached only here, once a location fix exists.
            mGoogleMap.setOnMarkerClickListener(this);

            if (mSchoolMarker != null) {
                // Zoom to the school marker
                CameraPosition pos = new CameraPosition.Builder().target(mSchoolMarker.getPosition()).zoom(13).build();
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos));
                // Location updates stop here only after the school marker exists (else at
                // onDestroy). Until then, every fix calls getMapAsync again and re-runs this method.
                locationHelper.stopLocationUpdates();
            }

        }
    }

    @Override
    public void connectionStatus(boolean isConnected) {

    }

    /**
     * Null fixes are ignored. Each fix is stored and the map requested again, which runs
     * onMapReady with the new location.
     */
    @Override
    public void getLocationUpdate(Location location) {
        if (location == null) {
            return;
        }
        mLastLocation = location;
        mMapFragment.getMapAsync(this);
    }

    /**
     * A connection result with a resolution, or else a status, opens the system resolution screen.
     * Both calls pass the host activity, so the results with codes 9000 and 6 go to that
     * activity's onActivityResult.
     */
    @Override
    public void onError(ConnectionResult connectionResult, Status status, String message) {
        //Check connection result
        if (connectionResult != null) {
            if (connectionResult.hasResolution()) {
                try {
                    //Start resolution
                    connectionResult.startResolutionForResult(getActivity(), 9000);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else if (status != null) {
            try {
                //Show dialog
                status.startResolutionForResult(getActivity(), 6);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getGoogleApiClient(GoogleApiClient client) {

    }

    // The map shows all the parent's children, so a chosen student changes nothing.
    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Updates still run when no school marker was drawn to stop them in onMapReady.
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates();
        }
    }

}
