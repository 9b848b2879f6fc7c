// Stand-in for Google Maps' OnMapReadyCallback: only the members this app calls.
package com.google.android.gms.maps;

/** Told by SupportMapFragment.getMapAsync when the map can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
