// Part of the school-service stand-in: a student's assignments, paged, and one by its id.
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

/**
 * The data keeps day offsets (CreatedDaysAgo, DueInDays), since "today" moves; answers carry them
 * as dates in the service's format: made at 09:00, due at 18:00, modified when made.
 */
class AssignmentMethods {

    private final SchoolService mService;

    private AssignmentMethods(SchoolService service) {
        mService = service;
    }

    static void register(SchoolService service) {
        AssignmentMethods methods = new AssignmentMethods(service);
        service.register("FetchAssignmentsByStudentsID", methods::byStudent);
        service.register("FetchAssignmentsByTransID", methods::byTransId);
    }

    /** skipcount and takecount over the student's assignments, newest first; TotalCount is all. */
    private JsonObject byStudent(JsonObject request, Map<String, String> headers) {
        List<JsonObject> mine = mService.studentRows(mService.data().getAsJsonArray("assignments"), text(request, "guidStudentTransID"));
        if (mine == null) {
            return result(0, "No such student");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : mine) {
            rows.add(answer(row));
        }
        rows.sort((a, b) -> {
            int newer = text(b, "ModifiedDate").compareTo(text(a, "ModifiedDate"));
            return newer != 0 ? newer : text(a, "TransID").compareTo(text(b, "TransID"));
        });
        int skip = count(request, "skipcount");
        int end = (int) Math.min(rows.size(), (long) skip + count(request, "takecount"));
        JsonArray page = new JsonArray();
        for (int i = skip; i < end; i++) {
            page.add(rows.get(i));
        }
        JsonObject result = result(1, "Success");
        result.add("AssignmentClass", page);
        result.addProperty("TotalCount", rows.size());
        return result;
    }

    private JsonObject byTransId(JsonObject request, Map<String, String> headers) {
        JsonObject assignment = mService.find("assignments", "TransID", text(request, "GuidAssignmentTransID"));
        if (assignment == null) {
            return result(0, "No such assignment");
        }
        JsonObject result = result(1, "Success");
        result.add("AssignmentClass", answer(assignment));
        return result;
    }

    private static JsonObject answer(JsonObject stored) {
        JsonObject answer = copy(stored);
        String created = date(-answer.remove("CreatedDaysAgo").getAsInt(), 9);
        answer.addProperty("CreatedDate", created);
        answer.addProperty("ModifiedDate", created);
        answer.addProperty("Duedate", date(answer.remove("DueInDays").getAsInt(), 18));
        answer.remove("StudentTransID");
        return answer;
    }

    /** Today plus days, at the hour, as "yyyy-MM-dd HH:mm:ss". */
    private static String date(int days, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.getTime());
    }

    private static int count(JsonObject request, String key) {
        try {
            return Math.max(0, Integer.parseInt(text(request, key)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
