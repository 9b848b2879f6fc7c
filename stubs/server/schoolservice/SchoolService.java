// Stand-in for the school's service, the central service, the school website's service and the
// chat service (servers this project cannot reach):
// one small HTTP server on 127.0.0.1 that answers the app's POST calls from the data in
// stubs/server/school-data.json, doing the real work from each request.
package schoolservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves POST {base}/{Method} with a JSON body; answers {"{Method}Result": {...}} where
 * ResponseCode 0 refuses with a ResponseMessage and any other code carries the data. Each file of
 * methods (AccountMethods, HomeMethods, ...) registers its own.
 */
public class SchoolService {

    /** One service method: the request body and headers in, the result object out. */
    public interface Method {
        JsonObject answer(JsonObject request, Map<String, String> headers);
    }

    private final Map<String, Method> mMethods = new HashMap<>();
    private final List<String[]> mOutbox = Collections.synchronizedList(new ArrayList<String[]>());
    private final JsonObject mData;
    private HttpServer mServer;

    public SchoolService(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            mData = new JsonParser().parse(reader).getAsJsonObject();
        }
        AccountMethods.register(this);
        HomeMethods.register(this);
        AssignmentMethods.register(this);
        WebsiteMethods.register(this);
        RecordMethods.register(this);
        BusMethods.register(this);
        HealthMethods.register(this);
        ChatMethods.register(this);
        FeedbackMethods.register(this);
        OfferMethods.register(this);
    }

    /** The stand-in with the project's data file, as the tests and the start command use it. */
    public static SchoolService withProjectData() throws IOException {
        return new SchoolService("stubs/server/school-data.json");
    }

    void register(String name, Method method) {
        mMethods.put(name, method);
    }

    /** The live data: the methods read and change it, tests may too. */
    public JsonObject data() {
        return mData;
    }

    /** SMS the service has sent: {sender, number, text}. */
    public List<String[]> outbox() {
        return mOutbox;
    }

    void sendSms(String number, String text) {
        mOutbox.add(new String[]{"VELALA", number, text});
    }

    /** Listens on 127.0.0.1 at the port of baseUrl (e.g. the app's dynamic_service_url). */
    public SchoolService start(String baseUrl) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return this;
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Method method = mMethods.get(name);
        byte[] body;
        int status = 200;
        if (method == null || !"POST".equals(exchange.getRequestMethod())) {
            status = 404;
            body = ("no method " + name).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonElement request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            Map<String, String> headers = new HashMap<>();
            for (String key : exchange.getRequestHeaders().keySet()) {
                headers.put(key.toLowerCase(), exchange.getRequestHeaders().getFirst(key));
            }
            try {
                JsonObject result;
                synchronized (this) {
                    result = method.answer(request.isJsonObject() ? request.getAsJsonObject() : new JsonObject(), headers);
                }
                JsonObject answer = new JsonObject();
                answer.add(name + "Result", result);
                body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
            } catch (RuntimeException e) {
                // A method that fails (say, on data a test removed) answers as a server error.
                status = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject result(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", code);
        result.addProperty("ResponseMessage", message);
        return result;
    }

    /** A deep copy of a piece of the data. */
    static <T extends JsonElement> T copy(T element) {
        @SuppressWarnings("unchecked")
        T copy = (T) new JsonParser().parse(element.toString());
        return copy;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The signed-up parent. */
    JsonObject parent() {
        return mData.getAsJsonObject("parent");
    }

    /** Whether transId is the signed-up parent's account. */
    boolean isParentAccount(String transId) {
        return transId.equals(text(parent(), "TransID"));
    }

    /** Code 2 when the AppVersion header is below minimumAppVersion, else null. */
    JsonObject updateNeeded(Map<String, String> headers) {
        String version = headers.containsKey("appversion") ? headers.get("appversion") : "0";
        if (Integer.parseInt(version) < mData.get("minimumAppVersion").getAsInt()) {
            return result(2, "Please update the app to continue");
        }
        return null;
    }

    /** The first object in the data array name whose key holds value, or null. */
    JsonObject find(String name, String key, String value) {
        return find(mData.getAsJsonArray(name), key, value);
    }

    /** The first object in rows whose key holds value, or null. */
    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement element : rows) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows of the student with this TransID, or null when the data has no such student. */
    List<JsonObject> studentRows(JsonArray rows, String student) {
        if (find("students", "TransID", student) == null) {
            return null;
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : rows) {
            if (text(element.getAsJsonObject(), "StudentTransID").equals(student)) {
                mine.add(element.getAsJsonObject());
            }
        }
        return mine;
    }
}
