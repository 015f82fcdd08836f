/*
 * Models single-letter status flags with the same scheme as the other status codes: registered
 * constants plus an unregistered instance for any unknown value.
 */
package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

public final class StatusFlag extends StatusCode<StatusFlag> {
    public static final StatusFlag ERROR;
    public static final StatusFlag NO;
    public static final StatusFlag PENDING;
    private static final Map<String, StatusFlag> REGISTRY = new HashMap();
    public static final StatusFlag REFUSED;
    public static final StatusFlag UNKNOWN;
    public static final StatusFlag YES;

    static {
        YES = new StatusFlag("Y", true);
        NO = new StatusFlag("N", true);
        ERROR = new StatusFlag("E", true);
        PENDING = new StatusFlag("P", true);
        REFUSED = new StatusFlag("R", true);
        UNKNOWN = new StatusFlag("U", true);
    }

    private StatusFlag(String val, boolean known) {
        super(val, REGISTRY, known);
        if (known) {
            REGISTRY.put(val, this);
        }
    }

    public static StatusFlag fromValue(Object ref) {
        if (ref == null || REGISTRY.containsKey(ref)) {
            return REGISTRY.get(ref);
        }
        return new StatusFlag(Texts.asText(ref), false);
    }
}
