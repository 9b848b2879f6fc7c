// Part of the school-service stand-in: the chat service's sign-in and each chat user's dialogs.
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

class ChatMethods {

    private final SchoolService mService;
    /** Session token to the signed-in chat user's Id. */
    private final Map<String, JsonElement> mSessions = new HashMap<>();

    private ChatMethods(SchoolService service) {
        mService = service;
    }

    static void register(SchoolService service) {
        ChatMethods methods = new ChatMethods(service);
        service.register("ChatSignIn", methods::signIn);
        service.register("ChatDialogs", methods::dialogs);
    }

    private JsonObject signIn(JsonObject request, Map<String, String> headers) {
        JsonObject user = mService.find("chatUsers", "Login", text(request, "Login"));
        if (user == null || !text(user, "Password").equals(text(request, "Password"))) {
            return result(0, "Unauthorized");
        }
        JsonObject result = result(1, "Success");
        result.addProperty("Token", UUID.randomUUID().toString());
        mSessions.put(text(result, "Token"), user.get("Id"));
        result.add("User", copy(user));
        result.getAsJsonObject("User").remove("Password");
        return result;
    }

    /** The dialogs the session's user takes part in. */
    private JsonObject dialogs(JsonObject request, Map<String, String> headers) {
        JsonElement user = mSessions.get(text(request, "Token"));
        if (user == null) {
            return result(0, "Unauthorized");
        }
        JsonObject result = result(1, "Success");
        result.add("Dialogs", new JsonArray());
        for (JsonElement dialog : mService.data().getAsJsonArray("chatDialogs")) {
            if (dialog.getAsJsonObject().getAsJsonArray("OccupantsIds").contains(user)) {
                result.getAsJsonArray("Dialogs").add(copy(dialog));
            }
        }
        return result;
    }
}
