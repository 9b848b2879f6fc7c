// Part of the school-service stand-in: the parent's feedback to the school.
package schoolservice;

import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

class FeedbackMethods {

    /** Keeps the parent's feedback to one of the schools in the data's "feedbacks". */
    static void register(SchoolService service) {
        service.register("SaveParentFeedback", (request, headers) -> {
            if (!service.isParentAccount(text(request, "guidParentTransID"))
                    || service.find("schools", "SchoolTransID", text(request, "SchoolTransID")) == null) {
                return result(0, "Account not found");
            }
            if (text(request, "strFeedback").trim().isEmpty()) {
                return result(0, "Please enter your feedback");
            }
            service.data().getAsJsonArray("feedbacks").add(request);
            return result(1, "Thank you for your feedback");
        });
    }
}
