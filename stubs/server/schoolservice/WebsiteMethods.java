// Part of the school-service stand-in: the school website's news and gallery albums.
package schoolservice;

import com.google.gson.JsonObject;

import static schoolservice.SchoolService.result;

class WebsiteMethods {

    static void register(SchoolService service) {
        service.register("FetchAllNews", (request, headers) -> list(service, "websiteNews", "NewsClass"));
        service.register("FetchAllGallery", (request, headers) -> list(service, "websiteAlbums", "GalleryModelList"));
    }

    /** The data array name under key (null when the data has none). */
    private static JsonObject list(SchoolService service, String name, String key) {
        JsonObject result = result(1, "Success");
        result.add(key, service.data().get(name));
        return result;
    }
}
