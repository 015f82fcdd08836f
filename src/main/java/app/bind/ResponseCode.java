/*
 * Models a fixed set of two-digit response codes as shared constants that are looked up by their
 * string value. Each known constant registers itself in a static map when it is built. fromValue
 * returns the registered constant for a known key, returns null for null, and otherwise builds a
 * new instance that is not registered.
 */
package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

public final class ResponseCode extends StatusCode<ResponseCode> {
    /**
     * Must be declared before the constants, because static initializers run in textual order and
     * each constructor below puts into this map.
     */
    private static final Map<String, ResponseCode> REGISTRY = new HashMap();
    public static final ResponseCode CODE_01 = new ResponseCode("01", true);
    public static final ResponseCode CODE_02 = new ResponseCode("02", true);
    public static final ResponseCode CODE_03 = new ResponseCode("03", true);
    public static final ResponseCode CODE_80 = new ResponseCode("80", true);
    public static final ResponseCode CODE_81 = new ResponseCode("81", true);
    public static final ResponseCode CODE_82 = new ResponseCode("82", true);
    public static final ResponseCode CODE_83 = new ResponseCode("83", true);
    public static final ResponseCode CODE_84 = new ResponseCode("84", true);
    public static final ResponseCode CODE_85 = new ResponseCode("85", true);
    public static final ResponseCode CODE_86 = new ResponseCode("86", true);
    public static final ResponseCode CODE_87 = new ResponseCode("87", true);
    public static final ResponseCode CODE_88 = new ResponseCode("88", true);
    public static final ResponseCode CODE_89 = new ResponseCode("89", true);
    public static final ResponseCode CODE_90 = new ResponseCode("90", true);
    public static final ResponseCode CODE_91 = new ResponseCode("91", true);
    public static final ResponseCode CODE_92 = new ResponseCode("92", true);
    public static final ResponseCode CODE_93 = new ResponseCode("93", true);
    public static final ResponseCode CODE_94 = new ResponseCode("94", true);
    public static final ResponseCode CODE_95 = new ResponseCode("95", true);
    public static final ResponseCode CODE_96 = new ResponseCode("96", true);
    public static final ResponseCode CODE_97 = new ResponseCode("97", true);
    public static final ResponseCode CODE_98 = new ResponseCode("98", true);
    public static final ResponseCode CODE_99 = new ResponseCode("99", true);

    private ResponseCode(String val, boolean known) {
        super(val, REGISTRY, known);
        // Only known codes are stored, so instances built by fromValue for unrecognized input stay
        // out of the map and each such call makes a new object.
        if (known) {
            REGISTRY.put(val, this);
        }
    }

    public static ResponseCode fromValue(Object ref) {
        // For example, "02" returns CODE_02 and "42" falls through to a new unregistered instance;
        // a non-String such as the Integer 2 is not a key and also falls through; null reaches
        // get(null), which returns null.
        if (ref == null || REGISTRY.containsKey(ref)) {
            return REGISTRY.get(ref);
        }
        return new ResponseCode(Texts.asText(ref), false);
    }
}
