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
        // Static initializers run in textual order, so REGISTRY already exists when these
        // constructors register themselves.
        StatusFlag statusFlag = new StatusFlag("Y", true);
        YES = statusFlag;
        StatusFlag statusFlag2 = new StatusFlag("N", true);
        NO = statusFlag2;
        StatusFlag statusFlag3 = new StatusFlag("E", true);
        ERROR = statusFlag3;
        StatusFlag statusFlag4 = new StatusFlag("P", true);
        PENDING = statusFlag4;
        StatusFlag statusFlag5 = new StatusFlag("R", true);
        REFUSED = statusFlag5;
        StatusFlag statusFlag6 = new StatusFlag("U", true);
        UNKNOWN = statusFlag6;
    }

    private StatusFlag(String val, boolean known) {
        super(val, REGISTRY, known);
        if (known) {
            REGISTRY.put(val, this);
        }
    }

    public static StatusFlag fromValue(Object ref) {
        // Null gives null, and a registered value gives the shared constant. Anything else becomes
        // a new unregistered instance on each call.
        if (ref == null || REGISTRY.containsKey(ref)) {
            return REGISTRY.get(ref);
        }
        return new StatusFlag(Texts.asText(ref), false);
    }
}
