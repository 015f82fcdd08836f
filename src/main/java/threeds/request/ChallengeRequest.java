package threeds.request;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChallengeRequest {

    private final Map<String, String> fields;
    private Map<String, Object> payload;
    private String status;

    public ChallengeRequest(String request) {
        super();
        fields = new LinkedHashMap<String, String>();
        payload = new LinkedHashMap<String, Object>();
        // Null or empty input leaves payload an empty map; malformed or non-object JSON makes Gson
        // throw.
        boolean empty = request == null || request.length() == 0;
        if (!empty) {
            Object obj = new Gson().fromJson(request, new ErrorMapType().getType());
            payload = (Map)obj;
        }
    }

    private final String serialize(Map<String, ? extends Object> map) {
        return new Gson().toJson(map);
    }

    public final Map<String, Object> getPayload() {
        return payload;
    }

    /**
     * Returns status when set; otherwise it serializes the current payload again on every call.
     */
    public final String toJson() {
        String s = status;
        if (s == null) {
            Map payload = this.payload;
            s = serialize(payload);
        }
        return s;
    }

    public final Map<String, String> getFields() {
        return fields;
    }
}
