// Part of the school-service stand-in: a student's leave requests.
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

class LeaveMethods {

    private final SchoolService mService;

    private LeaveMethods(SchoolService service) {
        mService = service;
    }

    static void register(SchoolService service) {
        service.register("FetchLeaveRequestsByStudentsID", new LeaveMethods(service)::byStudent);
    }

    /** The student's leave requests, as the data keeps them (latest first). */
    private JsonObject byStudent(JsonObject request, Map<String, String> headers) {
        String student = text(request, "guidStudentTransID");
        if (mService.find("students", "TransID", student) == null) {
            return result(0, "No such student");
        }
        JsonArray leaves = new JsonArray();
        for (JsonElement element : mService.data().getAsJsonArray("leaveRequests")) {
            if (text(element.getAsJsonObject(), "StudentTransID").equals(student)) {
                JsonObject row = copy(element.getAsJsonObject());
                row.remove("StudentTransID");
                leaves.add(row);
            }
        }
        JsonObject result = result(1, "Success");
        result.add("LeaveRequestsClass", leaves);
        return result;
    }
}
