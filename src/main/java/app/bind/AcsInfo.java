package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

/**
 * Message type of an authentication response (ARes).
 */
public final class AcsInfo extends StatusCode<AcsInfo> {

    private static final Map<String, AcsInfo> VALUES = new HashMap<>();

    public static final AcsInfo A_RES = new AcsInfo("ARes", true);

    private AcsInfo(final String value, final boolean known) {
        super(value, VALUES, known);
        if (known) {
            VALUES.put(value, this);
        }
    }

    /**
     * Null gives null, a registered code its constant, anything else a new unknown code.
     */
    public static AcsInfo fromValue(final Object value) {
        if (value == null || VALUES.containsKey(value)) {
            return VALUES.get(value);
        }
        return new AcsInfo(Texts.asText(value), false);
    }
}
