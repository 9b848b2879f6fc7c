/*
 * Feeds a listener with location fixes from every enabled provider except the passive one,
 * starting as soon as it is constructed. The constructor reports each provider's last known fix,
 * which can be null, then registers this object for updates at INTERVAL with no minimum distance;
 * onLocationChanged forwards each new fix. With no such provider it reports an error whose status
 * opens the location settings, and registers nothing. stopLocationUpdates removes every
 * registration made for this object.
 */
package com.cylelin.velammalparent.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * The device's location fixes from its LocationManager: the last known one first, then new ones
 * every 10 seconds until stopLocationUpdates. The callers hold the location permission.
 */
public class LocationHelper implements LocationListener {

    /**
     * In milliseconds, the unit requestLocationUpdates takes for its minimum time between updates.
     */
    private static final long INTERVAL = 10000;

    private final LocationManager mLocationManager;
    private final OnLocationCompleteListener mListener;

    public LocationHelper(Context context, OnLocationCompleteListener listener) {
        mListener = listener;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        // The passive provider only relays fixes that others requested, so it is dropped; when it
        // is the only one enabled, the list becomes empty and the error path runs.
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.isEmpty()) {
            // The resolution opens the location settings.
            listener.onError(null, new Status(PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)),
                    "Location is turned off");
            // onError receives a null ConnectionResult on this path, and since nothing was
            // registered, stopLocationUpdates has nothing to remove.
            return;
        }
        for (String provider : providers) {
            // With GPS and network both enabled, the listener gets two immediate calls, one per
            // provider, before any update arrives.
            listener.getLocationUpdate(mLocationManager.getLastKnownLocation(provider));
            mLocationManager.requestLocationUpdates(provider, INTERVAL, 0, this);
        }
    }

    public void stopLocationUpdates() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        mListener.getLocationUpdate(location);
    }

    // Abstract in LocationListener before API 30.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public interface OnLocationCompleteListener {

        void getLocationUpdate(Location location);

        void onError(ConnectionResult connectionResult, Status status, String message);

        void getGoogleApiClient(GoogleApiClient client);
    }
}
