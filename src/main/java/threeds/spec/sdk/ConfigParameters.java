package threeds.spec.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration handed to the SDK at initialisation: named values, each in a group. A directory
 * server is one group named by its id, holding its "publicKey" (JWK JSON) and "certificate"
 * (base64 DER).
 */
public class ConfigParameters {

    private final Map<String, Map<String, String>> groups = new HashMap<>();

    public void addParam(String group, String paramName, String paramValue) {
        Map<String, String> params = groups.get(group);
        if (params == null) {
            params = new HashMap<>();
            groups.put(group, params);
        }
        params.put(paramName, paramValue);
    }

    public String getParamValue(String group, String paramName) {
        Map<String, String> params = groups.get(group);
        return params != null ? params.get(paramName) : null;
    }
}
