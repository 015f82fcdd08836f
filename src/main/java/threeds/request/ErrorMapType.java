/*
 * Gson TypeToken capturing Map<String, ?> so ChallengeRequest can parse JSON objects.
 */
package threeds.request;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ErrorMapType extends TypeToken<Map<String, ? extends Object>> {

    ErrorMapType() {
        super();
    }
}
