/*
 * Holds a response's raw JSON text and headers, and parses the text into a map on request.
 */
package threeds.request;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ResponseBody {

    private Map<String, ? extends Object> parsed;
    private final String encodedBody;
    private final Map<String, String> headers;

    public ResponseBody(String encodedBody, Map<String, String> headers) {
        super();
        // Both arguments must be non-null; the Kotlin check throws before any field is set.
        Intrinsics.checkParameterIsNotNull(encodedBody, "encodedBody");
        Intrinsics.checkParameterIsNotNull(headers, "headers");
        this.encodedBody = encodedBody;
        this.headers = headers;
    }

    private final Map<String, Object> parse(String s) {
        return new Gson().fromJson(s, new ResponseMapType().getType());
    }

    public final Map<String, Object> getBody() {
        // parsed is never assigned in this class, so each call parses encodedBody again with Gson
        // and returns a new map.
        Map map = parsed;
        if (map == null) {
            map = parse(encodedBody);
        }
        return map;
    }
}
