package sdk.threeds.client;

import java.util.Map;

// Type token describing a map of JSON fields
public final class MapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, ? extends Object>> {
    /**
     * A fresh instance is created on each validateJsonMap call to supply the target type.
     */
    MapTypeToken() {}
}
