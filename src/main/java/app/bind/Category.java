package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link StatusCode} with the values C, S, D and A.
 */
public final class Category extends StatusCode<Category>
{
    /**
     * Registered categories by their text, used for lookups in fromValue.
     */
    private static final Map<String, Category> valuesByCode = new HashMap<>();

    /**
     * valuesByCode must stay declared above these constants. Static fields initialise in text
     * order, so below them it would be null in the constructor.
     */
    public static final Category        CODE_C    = new Category("C", true);
    public static final Category        CODE_S    = new Category("S", true);
    public static final Category        CODE_D    = new Category("D", true);
    public static final Category        CODE_A    = new Category("A", true);

    private Category(final String code, final boolean cache)
    {
        super(code, valuesByCode, cache);
        // Put/add the object to the map
        if (cache)
        {
            valuesByCode.put(code, this);
        }
    }

    /**
     * Returns the registered category for the supplied value, or a new unregistered category for
     * an unknown non-null value.
     *
     * @param candidate
     * 		the value to look up.
     *
     * @return the matching {@link Category}, or {@code null} for a {@code null} candidate.
     */
    public static Category fromValue(final Object candidate)
    {
        Category result;
        // A non-String candidate never matches the String keys. An unknown value gets a new
        // Category on each call, and that Category is never added to the map. Unlike ErrorCode,
        // this class has no String overload that throws.
        if (null == candidate || valuesByCode.containsKey(candidate))
        {
            result = valuesByCode.get(candidate);
        } else
        {
            result = new Category(Texts.asText(candidate), false);
        }
        return result;
    }
}
