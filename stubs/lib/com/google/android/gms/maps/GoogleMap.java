// Stand-in for Google Maps' GoogleMap: only the members this app calls.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a SupportMapFragment: keeps its markers, lines and camera position, and redraws the
 * fragment's view when they change. Tests read getMarkers()/getPolylines() and tap a marker with
 * performMarkerClick(marker).
 */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        /** Returns true when it handled the click, false for the default (centre, info window). */
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private OnMarkerClickListener markerClickListener;
    private View view;

    GoogleMap() {
    }

    void setView(View view) {
        this.view = view;
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        final Marker[] made = new Marker[1];
        made[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                if (markers.remove(made[0])) {
                    changed();
                }
            }
        });
        markers.add(made[0]);
        changed();
        return made[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] made = new Polyline[1];
        made[0] = new Polyline(options, new Runnable() {
            @Override
            public void run() {
                if (polylines.remove(made[0])) {
                    changed();
                }
            }
        });
        polylines.add(made[0]);
        changed();
        return made[0];
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        changed();
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.getPosition();
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The markers now on the map, oldest first (a copy). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The lines now on the map, oldest first (a copy). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /**
     * A tap on the marker, as a person would make it: the listener is told; unless it returns
     * true, the camera centres on the marker and its info window shows. Returns the listener's
     * answer (false without a listener).
     */
    public boolean performMarkerClick(Marker marker) {
        if (!markers.contains(marker)) {
            throw new IllegalArgumentException(marker + " is not on the map");
        }
        boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!handled) {
            cameraPosition = new CameraPosition(marker.getPosition(), cameraPosition.zoom);
            marker.showInfoWindow();
        }
        return handled;
    }

    private void changed() {
        if (view != null) {
            view.postInvalidate();
        }
    }
}
