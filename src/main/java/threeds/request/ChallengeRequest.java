/*
 * Holds a challenge request body as a mutable map parsed from JSON, plus a header map, and turns
 * the payload back into JSON on demand.
 */
package threeds.request;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChallengeRequest {

    private final Map<String, String> headers;
    private Map<String, Object> payload;
    private String json;

    public ChallengeRequest(String request) {
        super();
        headers = new LinkedHashMap<String, String>();
        payload = new LinkedHashMap<String, Object>();
        // Null or empty input keeps the empty LinkedHashMap payload.
        boolean empty = request == null || request.length() == 0;
        if (!empty) {
            // Gson reads JSON numbers in this Object-valued map as Double, so {"n":1} gives n =
            // 1.0; malformed input makes Gson throw.
            payload = new Gson().fromJson(request, new ErrorMapType().getType());
        }
    }

    private final String serialize(Map<String, ? extends Object> map) {
        return new Gson().toJson(map);
    }

    public final Map<String, Object> getPayload() {
        return payload;
    }

    /**
     * Returns json when set; otherwise it serializes the current payload again on every call.
     */
    public final String toJson() {
        String s = json;
        if (s == null) {
            s = serialize(payload);
        }
        return s;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }
}
