// Part of the school-service stand-in: the student record lists (alerts, attendance, fees ...).
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

/** Each kind K under "records" in the data is the method FetchKByStudentsID: the asked student's rows. */
class RecordMethods {

    static void register(SchoolService service) {
        for (Map.Entry<String, JsonElement> records : service.data().getAsJsonObject("records").entrySet()) {
            String kind = records.getKey();
            service.register("Fetch" + kind + "ByStudentsID", (request, headers) -> {
                String student = text(request, "guidStudentTransID");
                if (service.find("students", "TransID", student) == null) {
                    return result(0, "No such student");
                }
                JsonArray rows = new JsonArray();
                for (JsonElement row : service.data().getAsJsonObject("records").getAsJsonArray(kind)) {
                    if (text(row.getAsJsonObject(), "StudentTransID").equals(student)) {
                        rows.add(row);
                    }
                }
                JsonObject result = result(1, "Success");
                result.add("RecordClass", rows);
                return result;
            });
        }
    }
}
