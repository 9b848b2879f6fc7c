// Part of the school-service stand-in: a student's portions, exam results, events and notices.
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

class RecordMethods {

    static void register(SchoolService service) {
        service.register("FetchPortionsByStudentsID",
                (request, headers) -> byStudent(service, request, "portions", "PortionsClass"));
        service.register("FetchExamResultsByStudentsID",
                (request, headers) -> byStudent(service, request, "examResults", "ExamResultClass"));
        service.register("FetchEventsByStudentsID",
                (request, headers) -> byStudent(service, request, "events", "EventsMClass"));
        service.register("FetchSchoolNotificationsByStudentsID",
                (request, headers) -> byStudent(service, request, "notifications", "SchoolNotificationClass"));
    }

    /** The rows of the data array name that belong to the student asked, under key. */
    private static JsonObject byStudent(SchoolService service, JsonObject request, String name, String key) {
        String student = text(request, "guidStudentTransID");
        if (service.find("students", "TransID", student) == null) {
            return result(0, "No such student");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : service.data().getAsJsonArray(name)) {
            if (text(element.getAsJsonObject(), "StudentTransID").equals(student)) {
                rows.add(copy(element));
            }
        }
        JsonObject result = result(1, "Success");
        result.add(key, rows);
        return result;
    }
}
