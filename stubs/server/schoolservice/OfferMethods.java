// Part of the school-service stand-in: the school's offers and the parents' likes of them.
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

/** Each offer keeps the parents who like it (LikedBy); answers carry IsLike for the asking parent and TotalLikes. */
class OfferMethods {

    private final SchoolService mService;

    private OfferMethods(SchoolService service) {
        mService = service;
    }

    static void register(SchoolService service) {
        OfferMethods methods = new OfferMethods(service);
        service.register("FetchAllOffers", methods::offers);
        service.register("UpdateOfferLike", methods::like);
    }

    private JsonObject offers(JsonObject request, Map<String, String> headers) {
        String parent = text(request, "guidParentTransID");
        if (!mService.isParentAccount(parent)) {
            return result(0, "Account not found");
        }
        JsonArray offers = new JsonArray();
        for (JsonElement element : mService.data().getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            if (text(offer, "SchoolTransID").equals(text(request, "guidSchoolTransID"))) {
                JsonObject answer = copy(offer);
                JsonArray likedBy = (JsonArray) answer.remove("LikedBy");
                answer.remove("SchoolTransID");
                answer.addProperty("IsLike", likedBy.contains(new JsonPrimitive(parent)));
                answer.addProperty("TotalLikes", likedBy.size());
                offers.add(answer);
            }
        }
        JsonObject result = result(1, "Success");
        result.add("OffersClass", offers);
        return result;
    }

    /** Adds or removes the parent's like (IsLike true or false) and answers the offer's new total. */
    private JsonObject like(JsonObject request, Map<String, String> headers) {
        String parent = text(request, "guidParentTransID");
        if (!mService.isParentAccount(parent)) {
            return result(0, "Account not found");
        }
        JsonObject offer = mService.find("offers", "TransID", text(request, "guidOfferTransID"));
        if (offer == null) {
            return result(0, "This offer has ended");
        }
        JsonArray likedBy = offer.getAsJsonArray("LikedBy");
        likedBy.remove(new JsonPrimitive(parent));
        if (request.get("IsLike").getAsBoolean()) {
            likedBy.add(parent);
        }
        JsonObject result = result(1, "Success");
        result.addProperty("TotalLikes", likedBy.size());
        return result;
    }
}
