package com.cylelin.velammalparent.helper;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * Plain form: the device location source of live bus tracking (a later job).
 */
public class LocationHelper {

    public LocationHelper(Context context, OnLocationCompleteListener listener) {
    }

    public void stopLocationUpdates() {
    }

    public interface OnLocationCompleteListener {

        void getLocationUpdate(Location location);

        void onError(ConnectionResult connectionResult, Status status, String message);

        void getGoogleApiClient(GoogleApiClient client);
    }
}
