// Stand-in for Google Maps' model.Marker: only the members this app calls.
package com.google.android.gms.maps.model;

/** A marker on a GoogleMap; made by GoogleMap.addMarker, equal only to itself. */
public final class Marker {

    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final Runnable onRemove;
    private Object tag;
    private boolean infoWindowShown;

    /** Used by GoogleMap.addMarker; onRemove takes the marker off its map. */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Takes the marker off its map; calling it again does nothing. */
    public void remove() {
        onRemove.run();
    }

    @Override
    public String toString() {
        return "Marker{" + title + " at " + position + "}";
    }
}
