// Stand-in for QuickBlox's core.server.Performer: one call to the chat stand-in at QBSettings'
// endpoint, answered on the main thread; it keeps the session token a sign-in returns.
package com.quickblox.core.server;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.QBSettings;
import com.quickblox.core.exception.QBResponseException;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * In this stub Performer is a class with only performAsync, unlike QuickBlox, where it is an
 * interface that also offers a blocking perform().
 */
public class Performer<T> {

    private static String sToken = "";

    private final String mMethod;
    private final JsonObject mBody;
    private final String mKey;
    private final Type mType;

    /** Calls method with body; the answer's key is read as a type. */
    public Performer(String method, JsonObject body, String key, Type type) {
        mMethod = method;
        mBody = body;
        mKey = key;
        mType = type;
    }

    public void performAsync(final QBEntityCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                mBody.addProperty("Token", sToken);
                URLConnection connection = new URL(QBSettings.getInstance().getApiEndpoint() + mMethod).openConnection();
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(mBody.toString().getBytes(StandardCharsets.UTF_8));
                }
                JsonObject result = new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject(mMethod + "Result");
                if (result.get("ResponseCode").getAsInt() == 0) {
                    throw new QBResponseException(result.get("ResponseMessage").getAsString());
                }
                if (result.has("Token")) {
                    sToken = result.get("Token").getAsString();
                }
                final T answer = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create().fromJson(result.get(mKey), mType);
                // The params Bundle is always null in this stub, unlike QuickBlox, whose onSuccess
                // callbacks receive a Bundle.
                main.post(() -> callback.onSuccess(answer, null));
            } catch (Exception e) {
                main.post(() -> callback.onError(new QBResponseException(e.getMessage())));
            }
        }).start();
    }
}
