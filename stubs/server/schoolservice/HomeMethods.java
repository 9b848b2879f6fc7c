// Part of the school-service stand-in: logout, push counts and the items a push names.
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

class HomeMethods {

    private final SchoolService mService;

    private HomeMethods(SchoolService service) {
        mService = service;
    }

    static void register(SchoolService service) {
        HomeMethods methods = new HomeMethods(service);
        service.register("AccountLogout", methods::logout);
        service.register("FetchPushCountbyAccountID", methods::pushCounts);
        service.register("FetchEventByTransID",
                (request, headers) -> methods.item("events", text(request, "GuidEventTransID"), "EventsMClass"));
        service.register("FetchSchoolNotificationsByTransID",
                (request, headers) -> methods.item("notifications", text(request, "GuidNotificationTransID"), "SchoolNotificationClass"));
        service.register("FetchPortionsByTransID",
                (request, headers) -> methods.item("portions", text(request, "GuidPortionsTransID"), "PortionsClass"));
    }

    /** Records that the parent signed out. */
    private JsonObject logout(JsonObject request, Map<String, String> headers) {
        if (!mService.isParentAccount(text(request, "guidParentTransID"))) {
            return result(0, "Account not found");
        }
        mService.parent().addProperty("LoggedIn", false);
        return result(1, "Logged out successfully");
    }

    /** The account's unread pushes per communication type; an old app version is asked to update. */
    private JsonObject pushCounts(JsonObject request, Map<String, String> headers) {
        JsonObject update = mService.updateNeeded(headers);
        if (update != null) {
            return update;
        }
        String account = text(request, "AccountTransID");
        if (!mService.isParentAccount(account)) {
            return result(0, "Account not found");
        }
        JsonArray counts = new JsonArray();
        for (JsonElement element : mService.data().getAsJsonArray("pushCounts")) {
            JsonObject count = element.getAsJsonObject();
            if (text(count, "AccountTransID").equals(account)) {
                JsonObject answer = new JsonObject();
                answer.add("CommunicationTypeID", count.get("CommunicationTypeID"));
                answer.add("PushCount", count.get("PushCount"));
                counts.add(answer);
            }
        }
        JsonObject result = result(1, "Success");
        result.add("PushCounts", counts);
        return result;
    }

    /** The item of the data array name with this TransID, under key. */
    private JsonObject item(String name, String transId, String key) {
        JsonObject item = mService.find(name, "TransID", transId);
        if (item == null) {
            return result(0, "No record found");
        }
        JsonObject result = result(1, "Success");
        result.add(key, copy(item));
        return result;
    }
}
