// Stand-in for Google Maps' UiSettings: only the members this app calls.
package com.google.android.gms.maps;

/** Switches for the map's own controls; ignored here (the drawn map has no controls). */
public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
