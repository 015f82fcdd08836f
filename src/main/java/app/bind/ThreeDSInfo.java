package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

/**
 * Version of the 3DS protocol a 3DS server supports.
 */
public final class ThreeDSInfo extends StatusCode<ThreeDSInfo> {

    private static final Map<String, ThreeDSInfo> VALUES = new HashMap<>();

    public static final ThreeDSInfo VERSION_2_1_0 = new ThreeDSInfo("2.1.0", true);
    public static final ThreeDSInfo VERSION_2_2_0 = new ThreeDSInfo("2.2.0", true);

    private ThreeDSInfo(final String value, final boolean known) {
        super(value, VALUES, known);
        if (known) {
            VALUES.put(value, this);
        }
    }

    /**
     * Null gives null, a registered code its constant, anything else a new unknown code.
     */
    public static ThreeDSInfo fromValue(final Object value) {
        if (value == null || VALUES.containsKey(value)) {
            return VALUES.get(value);
        }
        return new ThreeDSInfo(Texts.asText(value), false);
    }
}
