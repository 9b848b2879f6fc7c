// Part of the school-service stand-in: the lists of one student's records (portions, exam results,
// events, notices, leave requests, and alerts, attendance, fees ... kept under "records").
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

class RecordMethods {

    static void register(SchoolService service) {
        JsonObject data = service.data();
        service.register("FetchPortionsByStudentsID",
                (request, headers) -> byStudent(service, request, data.getAsJsonArray("portions"), "PortionsClass"));
        service.register("FetchExamResultsByStudentsID",
                (request, headers) -> byStudent(service, request, data.getAsJsonArray("examResults"), "ExamResultClass"));
        service.register("FetchEventsByStudentsID",
                (request, headers) -> byStudent(service, request, data.getAsJsonArray("events"), "EventsMClass"));
        service.register("FetchSchoolNotificationsByStudentsID",
                (request, headers) -> byStudent(service, request, data.getAsJsonArray("notifications"), "SchoolNotificationClass"));
        service.register("FetchLeaveRequestsByStudentsID",
                (request, headers) -> byStudent(service, request, data.getAsJsonArray("leaveRequests"), "LeaveRequestsClass"));
        // Each kind K under "records" is the method FetchKByStudentsID.
        for (Map.Entry<String, JsonElement> records : data.getAsJsonObject("records").entrySet()) {
            String kind = records.getKey();
            service.register("Fetch" + kind + "ByStudentsID",
                    (request, headers) -> byStudent(service, request, data.getAsJsonObject("records").getAsJsonArray(kind), "RecordClass"));
        }
    }

    /** The rows that belong to the student asked, under key; an unknown student is refused. */
    private static JsonObject byStudent(SchoolService service, JsonObject request, JsonArray rows, String key) {
        List<JsonObject> mine = service.studentRows(rows, text(request, "guidStudentTransID"));
        if (mine == null) {
            return result(0, "No such student");
        }
        JsonArray answer = new JsonArray();
        for (JsonObject row : mine) {
            answer.add(copy(row));
        }
        JsonObject result = result(1, "Success");
        result.add(key, answer);
        return result;
    }
}
