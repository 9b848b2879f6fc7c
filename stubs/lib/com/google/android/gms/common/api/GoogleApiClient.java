// Stand-in for Google Play services' common.api.GoogleApiClient: the app only hands it on.
package com.google.android.gms.common.api;

/** A connection to the device service. */
public class GoogleApiClient {
}
