// Stand-in for Google Maps' model.BitmapDescriptor: only the members this app calls.
package com.google.android.gms.maps.model;

/** A marker icon; here just the drawable resource it names. */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
