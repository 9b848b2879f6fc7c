// Part of the school-service stand-in: a student's health card.
package schoolservice;

import com.google.gson.JsonObject;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

class HealthMethods {

    /** FetchAllGenralApp: the card of the student StudentTransID, with its activities and messages. */
    static void register(SchoolService service) {
        service.register("FetchAllGenralApp", (request, headers) -> {
            JsonObject card = service.find("healthCards", "StudentTransID", text(request, "StudentTransID"));
            if (card == null) {
                return result(0, "No health card found");
            }
            JsonObject answer = copy(card);
            answer.remove("StudentTransID");
            JsonObject result = result(1, "Success");
            result.add("HCGeneralAppearanceSingleClass", answer);
            return result;
        });
    }
}
