package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link StatusCode} representation
 */
public final class ErrorCode extends StatusCode<ErrorCode>
{
    /**
     * Registered codes by their text, used for lookups in fromValue.
     */
    private static final Map<String, ErrorCode> valuesByCode = new HashMap<>();

    /**
     * valuesByCode must stay declared above these constants. Static fields initialise in text
     * order, so below them it would still be null when the constructor puts into it.
     */
    public static final ErrorCode CODE_101   = new ErrorCode("101", true);
    public static final ErrorCode CODE_102   = new ErrorCode("102", true);
    public static final ErrorCode CODE_201   = new ErrorCode("201", true);
    public static final ErrorCode CODE_202   = new ErrorCode("202", true);
    public static final ErrorCode CODE_203   = new ErrorCode("203", true);
    public static final ErrorCode CODE_204   = new ErrorCode("204", true);
    public static final ErrorCode CODE_301   = new ErrorCode("301", true);
    public static final ErrorCode CODE_302   = new ErrorCode("302", true);
    public static final ErrorCode CODE_303   = new ErrorCode("303", true);
    public static final ErrorCode CODE_304   = new ErrorCode("304", true);
    public static final ErrorCode CODE_305   = new ErrorCode("305", true);
    public static final ErrorCode CODE_306   = new ErrorCode("306", true);
    public static final ErrorCode CODE_307   = new ErrorCode("307", true);
    public static final ErrorCode CODE_401   = new ErrorCode("401", true);
    public static final ErrorCode CODE_402   = new ErrorCode("402", true);
    public static final ErrorCode CODE_403   = new ErrorCode("403", true);
    public static final ErrorCode CODE_404   = new ErrorCode("404", true);
    public static final ErrorCode CODE_405   = new ErrorCode("405", true);
    public static final ErrorCode CODE_4004  = new ErrorCode("4004", true);
    public static final ErrorCode CODE_10000 = new ErrorCode("10000", true);

    private ErrorCode(final String code, final boolean cache)
    {
        // The map reaches the superclass before this instance is added to it below.
        super(code, valuesByCode, cache);

        // Put/add the object to the map
        if (cache)
        {
            valuesByCode.put(code, this);
        }
    }

    /**
     * Returns the registered code for the supplied value, or a new unregistered code for an
     * unknown non-null value.
     *
     * @param candidate
     * 		the value to look up.
     *
     * @return the matching {@link ErrorCode}, or {@code null} for a {@code null} candidate.
     */
    public static ErrorCode fromValue(final Object candidate)
    {
        ErrorCode result;
        // The keys are Strings, so a non-String candidate such as Integer 101 never matches and
        // yields a new code built from its text "101".
        if (null == candidate || valuesByCode.containsKey(candidate))
        {
            result = valuesByCode.get(candidate);
        } else
        {
            // Unregistered codes are never added to the map, so each call with an unknown value
            // creates a separate instance.
            result = new ErrorCode(Texts.asText(candidate), false);
        }
        return result;
    }

    /**
     * Returns the registered code for the supplied text.
     *
     * @param candidate
     * 		the code text to look up.
     *
     * @return the matching {@link ErrorCode}.
     *
     * @throws IllegalArgumentException
     * 		if no code is registered for the text.
     */
    public static ErrorCode fromValue(final String candidate)
    {
        // This overload is chosen when the argument's static type is String. Unknown or null text
        // throws here instead of creating a code.
        if (valuesByCode.containsKey(candidate))
        {
            return valuesByCode.get(candidate);
        } else
        {
            throw new IllegalArgumentException("value is not a valid ErrorCode value.");
        }
    }

}
