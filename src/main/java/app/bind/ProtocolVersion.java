/*
 * Keeps one shared ProtocolVersion per registered version string, following the same registry
 * pattern as MessageType, and builds unregistered objects for unknown strings.
 */
package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

public final class ProtocolVersion extends StatusCode<ProtocolVersion> {

    private static final Map<String, ProtocolVersion> instances = new HashMap<>();

    public static final ProtocolVersion VERSION_2_0 = new ProtocolVersion("2.0.0", true);
    public static final ProtocolVersion VERSION_2_1 = new ProtocolVersion("2.1.0", true);
    public static final ProtocolVersion VERSION_2_2 = new ProtocolVersion("2.2.0", true);

    private ProtocolVersion(String value, boolean registered) {
        super(value, instances, registered);
        if (registered) {
            instances.put(value, this);
        }
    }

    /**
     * "2.1.0" returns VERSION_2_1. "2.3.0" is not registered, so each call builds a separate
     * instance that is not put in the map. Null returns null.
     */
    public static ProtocolVersion fromValue(Object value) {
        if (value == null || instances.containsKey(value)) {
            return instances.get(value);
        }

        return new ProtocolVersion(Texts.asText(value), false);
    }

}
