// Part of the school-service stand-in: the children's bus positions and a trip's route.
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

/** busTracking holds the tracked schools' positions and the trips now running, one per student. */
class BusMethods {

    private static final String NO_TRIP = "00000000-0000-0000-0000-000000000000";

    private final SchoolService mService;

    private BusMethods(SchoolService service) {
        mService = service;
    }

    static void register(SchoolService service) {
        BusMethods methods = new BusMethods(service);
        service.register("BusLiveTrack", methods::liveTrack);
        service.register("FetchSchoolBusRoute", methods::route);
    }

    private JsonObject find(String name, String key, String value) {
        return SchoolService.find(mService.data().getAsJsonObject("busTracking").getAsJsonArray(name), key, value);
    }

    /** Each child of a tracked school: its bus position on a trip, else the empty trip id. */
    private JsonObject liveTrack(JsonObject request, Map<String, String> headers) {
        if (!mService.isParentAccount(text(request, "guidParentTransID"))) {
            return result(0, "Account not found");
        }
        JsonArray children = new JsonArray();
        for (JsonElement element : mService.data().getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            JsonObject school = find("schools", "SchoolTransID", text(student, "SchoolTransID"));
            if (school == null) {
                continue;
            }
            JsonObject trip = find("trips", "StudentTransID", text(student, "TransID"));
            JsonObject child = copy(school);
            child.remove("SchoolTransID");
            child.addProperty("StudentName", text(student, "Name"));
            child.addProperty("Class", text(student, "ClassName"));
            child.addProperty("TripTransID", trip == null ? NO_TRIP : text(trip, "TripTransID"));
            child.addProperty("Latitude", trip == null ? "0" : text(trip, "Latitude"));
            child.addProperty("Longitude", trip == null ? "0" : text(trip, "Longitude"));
            children.add(child);
        }
        JsonObject result = result(1, "Success");
        result.add("FetchLatLong", children);
        return result;
    }

    private JsonObject route(JsonObject request, Map<String, String> headers) {
        JsonObject trip = find("trips", "TripTransID", text(request, "guidTripTransID"));
        if (trip == null) {
            return result(0, "No such trip");
        }
        JsonObject result = result(1, "Success");
        result.add("RouteMStopsClass", copy(trip.get("RouteMStopsClass")));
        return result;
    }
}
