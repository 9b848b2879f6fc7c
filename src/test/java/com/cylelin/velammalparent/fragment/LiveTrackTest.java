/*
 * Robolectric tests of the live bus-tracking screen, menu 3. The map shows a school marker and one
 * bus marker for each child with a trip in the service's busTracking data. A banner names the
 * children who have no trip. Tapping a bus and then the route button draws that child's stops, and
 * tapping the school clears them. The tests also cover a ten-minute refresh, removing the screen
 * and refusing the location permission. Most tests edit trips() before calling open(), so the
 * first load sees the change.
 */
package com.cylelin.velammalparent.fragment;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TestSupport;
import com.cylelin.velammalparent.activity.CommunicationActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapContentView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live tracking map, its banner, the refresh, the tapped child's route, the permission. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackTest {

    /**
     * Holds the service data the tests edit, including busTracking.trips.
     */
    @Rule
    public TestSupport.ServiceRule rule = new TestSupport.ServiceRule();

    /** With a location fix, signs in and opens the tile (menu 3) as the home screen does. */
    public static CommunicationActivity open(boolean granted) throws Exception {
        TestSupport.signIn(0);
        // Without the grant the screen asks for permissions, which the refusal test answers.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE);
        // The fix has no coordinates set; it only has to exist.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        return TestSupport.tile(3);
    }

    private static GoogleMap map(CommunicationActivity activity) {
        // The map comes from the tracking fragment's child map fragment, whose view is a
        // MapContentView.
        return ((MapContentView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content)
                .getChildFragmentManager().findFragmentById(R.id.map).getView()).getMap();
    }

    private static String titles(GoogleMap map) {
        // Titles are joined in marker order with "; " after each one, the last included.
        StringBuilder titles = new StringBuilder();
        for (Marker marker : map.getMarkers()) titles.append(marker.getTitle()).append("; ");
        return titles.toString();
    }

    private static Marker marker(GoogleMap map, String title) {
        // Returns null when no marker has the title.
        for (Marker marker : map.getMarkers()) if (marker.getTitle().equals(title)) return marker;
        return null;
    }

    private JsonArray trips() {
        // The trips array inside busTracking, one entry per child who has a trip.
        return rule.service.data().getAsJsonObject("busTracking").getAsJsonArray("trips");
    }

    @Test
    public void theMapShowsTheSchoolAndTheBusOfTheChildOnATripAndRefreshes() throws Exception {
        CommunicationActivity activity = open(true);
        GoogleMap map = map(activity);
        // Two markers: the school and the bus of Arun, the only child with a trip.
        TestSupport.waitFor(() -> map.getMarkers().size() == 2);
        assertEquals("Velammal Vidyalaya, Anna Nagar; Arun Kumar, V A; ", titles(map));
        assertNotNull(((ImageView) activity.findViewById(R.id.img_route)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_trip)).getDrawable());
        // Divya has no trip, so the banner names her.
        assertEquals("\n  Bus tracking feature not available for Divya Kumar", TestSupport.texts(activity.findViewById(R.id.txt_no_bus_trip)));

        // Ten minutes on, the positions are asked again.
        trips().get(0).getAsJsonObject().addProperty("Latitude", "13.0800");
        // Idling ten minutes of looper time fires the refresh, which reads 13.0800 and moves the
        // marker to 13.08.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        TestSupport.waitFor(() -> marker(map, "Arun Kumar, V A").getPosition().latitude == 13.08);
    }

    @Test
    public void withoutALocationFixTheMapStillShowsTheSchoolAndTheBus() throws Exception {
        TestSupport.signIn(0);
        // No location is simulated here, unlike open(), so the markers must not wait for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE);
        GoogleMap map = map(TestSupport.tile(3));
        TestSupport.waitFor(() -> map.getMarkers().size() == 2);
    }

    @Test
    public void leavingTheScreenStopsTheLocationUpdatesAndALateFailedConnectionIsIgnored() throws Exception {
        CommunicationActivity activity = open(true);
        Fragment track = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // Stopping the service makes the screen's pending request fail after the fragment is gone.
        rule.service.stop();
        track.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction().remove(track).commitNow();
        // Real time passes so the failing request can finish, and idle then runs whatever it
        // posted.
        Thread.sleep(500);
        TestSupport.idle();
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // No location listener may stay registered once the fragment is removed.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theBannerNamesEveryChildWithoutATrip() throws Exception {
        // Removing the only trip leaves both children without one: just the school marker, and the
        // banner lists both names.
        trips().remove(0);
        CommunicationActivity activity = open(true);
        GoogleMap map = map(activity);
        TestSupport.waitFor(() -> map.getMarkers().size() == 1);
        assertEquals("\n  Bus tracking feature not available for Arun Kumar, Divya Kumar", TestSupport.texts(activity.findViewById(R.id.txt_no_bus_trip)));
    }

    @Test
    public void theRouteIsOnlyTheTappedChildsAndTheSchoolClearsIt() throws Exception {
        // Adds a trip for the second student with one route stop, so each child now has a bus.
        trips().add(new JsonParser().parse("{TripTransID: T2, StudentTransID: ST-2, Latitude: 13.09, Longitude: 80.18,"
                + " RouteMStopsClass: [{StopName: Mogappair, StopLatitude: 13.08, StopLongtitude: 80.17}]}"));
        CommunicationActivity activity = open(true);
        GoogleMap map = map(activity);
        TestSupport.waitFor(() -> map.getMarkers().size() == 3);
        // Every child has a trip, so the banner is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_no_bus_trip).getVisibility());

        map.performMarkerClick(marker(map, "Divya Kumar, II B"));
        activity.findViewById(R.id.img_route).performClick();
        // The route for the tapped child is one polyline, plus a marker for its stop.
        TestSupport.waitFor(() -> map.getPolylines().size() == 1);
        // Only Divya's stop, Mogappair, is added; Arun's route is not drawn.
        assertEquals("Velammal Vidyalaya, Anna Nagar; Arun Kumar, V A; Divya Kumar, II B; Mogappair; ", titles(map));

        // Tapping the school hides the route button and removes the polyline and the stop marker,
        // leaving 3 markers.
        map.performMarkerClick(marker(map, "Velammal Vidyalaya, Anna Nagar"));
        assertEquals(View.GONE, activity.findViewById(R.id.img_route).getVisibility());
        assertEquals(0, map.getPolylines().size());
        assertEquals(3, map.getMarkers().size());
    }

    @Test
    public void refusingThePermissionEndsTheScreenAfterTheMessage() throws Exception {
        CommunicationActivity activity = open(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fine location is denied and storage granted, so one denial is enough to end the screen.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The dialog's first content child holds the title, message and button text as one string.
        TextView message = (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Permission Denied\n\nOK", message.getText().toString());
        // Dismissing the message finishes the activity.
        message.performClick();
        assertTrue(activity.isFinishing());
    }
}
