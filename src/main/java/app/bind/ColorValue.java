package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

/**
 * Y/N indicator of a message, such as challengeCompletionInd and acsChallengeMandated.
 */
public final class ColorValue extends StatusCode<ColorValue> {

    private static final Map<String, ColorValue> VALUES = new HashMap<>();

    public static final ColorValue YES = new ColorValue("Y", true);
    public static final ColorValue NO = new ColorValue("N", true);

    private ColorValue(final String value, final boolean known) {
        super(value, VALUES, known);
        if (known) {
            VALUES.put(value, this);
        }
    }

    /**
     * Null gives null, a registered code its constant, anything else a new unknown code.
     */
    public static ColorValue fromValue(final Object value) {
        if (value == null || VALUES.containsKey(value)) {
            return VALUES.get(value);
        }
        return new ColorValue(Texts.asText(value), false);
    }
}
