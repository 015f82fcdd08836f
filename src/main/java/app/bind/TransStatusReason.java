/*
 * Defines the transaction status reason codes as constants, each created once and registered by
 * its code string in a private lookup map. The known codes are "01" to "26", two "ND-S-" codes and
 * "80" to "99", which makes 48 constants in all. fromCode turns an incoming value into the
 * registered constant when its code is known. Any other value becomes a new instance marked
 * unknown and is not added to the map, so the map only ever holds the constants declared here.
 */
package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

public final class TransStatusReason extends StatusCode<TransStatusReason> {

	/**
	 * Must stay the first static field. Static initializers run top to bottom, and each constant's
	 * constructor writes into this map, so moving it below the constants would make those
	 * constructors fail on a null map.
	 */
	private static final Map<String, TransStatusReason> VALUES_BY_CODE = new HashMap<String, TransStatusReason>();
	public static final TransStatusReason REASON_01 = new TransStatusReason("01", true);
	public static final TransStatusReason REASON_02 = new TransStatusReason("02", true);
	public static final TransStatusReason REASON_03 = new TransStatusReason("03", true);
	public static final TransStatusReason REASON_04 = new TransStatusReason("04", true);
	public static final TransStatusReason REASON_05 = new TransStatusReason("05", true);
	public static final TransStatusReason REASON_06 = new TransStatusReason("06", true);
	public static final TransStatusReason REASON_07 = new TransStatusReason("07", true);
	public static final TransStatusReason REASON_08 = new TransStatusReason("08", true);
	public static final TransStatusReason REASON_09 = new TransStatusReason("09", true);
	public static final TransStatusReason REASON_10 = new TransStatusReason("10", true);
	public static final TransStatusReason REASON_11 = new TransStatusReason("11", true);
	public static final TransStatusReason REASON_12 = new TransStatusReason("12", true);
	public static final TransStatusReason REASON_13 = new TransStatusReason("13", true);
	public static final TransStatusReason REASON_14 = new TransStatusReason("14", true);
	public static final TransStatusReason REASON_15 = new TransStatusReason("15", true);
	public static final TransStatusReason REASON_16 = new TransStatusReason("16", true);
	public static final TransStatusReason REASON_17 = new TransStatusReason("17", true);
	public static final TransStatusReason REASON_18 = new TransStatusReason("18", true);
	public static final TransStatusReason REASON_19 = new TransStatusReason("19", true);
	public static final TransStatusReason REASON_20 = new TransStatusReason("20", true);
	public static final TransStatusReason REASON_21 = new TransStatusReason("21", true);
	public static final TransStatusReason REASON_22 = new TransStatusReason("22", true);
	public static final TransStatusReason REASON_23 = new TransStatusReason("23", true);
	public static final TransStatusReason REASON_24 = new TransStatusReason("24", true);
	public static final TransStatusReason REASON_25 = new TransStatusReason("25", true);
	public static final TransStatusReason REASON_26 = new TransStatusReason("26", true);
	public static final TransStatusReason REASON_ND_S_POL = new TransStatusReason("ND-S-POL", true);
	public static final TransStatusReason REASON_ND_S_MAN = new TransStatusReason("ND-S-MAN", true);
	public static final TransStatusReason REASON_80 = new TransStatusReason("80", true);
	public static final TransStatusReason REASON_81 = new TransStatusReason("81", true);
	public static final TransStatusReason REASON_82 = new TransStatusReason("82", true);
	public static final TransStatusReason REASON_83 = new TransStatusReason("83", true);
	public static final TransStatusReason REASON_84 = new TransStatusReason("84", true);
	public static final TransStatusReason REASON_85 = new TransStatusReason("85", true);
	public static final TransStatusReason REASON_86 = new TransStatusReason("86", true);
	public static final TransStatusReason REASON_87 = new TransStatusReason("87", true);
	public static final TransStatusReason REASON_88 = new TransStatusReason("88", true);
	public static final TransStatusReason REASON_89 = new TransStatusReason("89", true);
	public static final TransStatusReason REASON_90 = new TransStatusReason("90", true);
	public static final TransStatusReason REASON_91 = new TransStatusReason("91", true);
	public static final TransStatusReason REASON_92 = new TransStatusReason("92", true);
	public static final TransStatusReason REASON_93 = new TransStatusReason("93", true);
	public static final TransStatusReason REASON_94 = new TransStatusReason("94", true);
	public static final TransStatusReason REASON_95 = new TransStatusReason("95", true);
	public static final TransStatusReason REASON_96 = new TransStatusReason("96", true);
	public static final TransStatusReason REASON_97 = new TransStatusReason("97", true);
	public static final TransStatusReason REASON_98 = new TransStatusReason("98", true);
	public static final TransStatusReason REASON_99 = new TransStatusReason("99", true);

	/**
	 * Only instances built with known set to true are registered, so lookups can never return a
	 * value created by fromCode. The map is also passed to StatusCode, whose use of it is not
	 * shown here.
	 */
	private TransStatusReason(final String code, final boolean known) {
		super(code, VALUES_BY_CODE, known);
		if (known) {
			VALUES_BY_CODE.put(code, this);
		}
	}

	// Unknown codes yield a new, unregistered instance.
	public static TransStatusReason fromCode(final Object code) {
		// A String such as "05" matches a key and returns REASON_05. A null code is looked up too,
		// but yields null because no null key is ever stored. A value of another type, such as the
		// Integer 5, never equals a String key, so it always falls through to the else branch.
		if (code == null || VALUES_BY_CODE.containsKey(code)) {
			return VALUES_BY_CODE.get(code);
		} else {
			// Each call with an unknown code, such as "27", builds a separate object, so two calls
			// with the same unknown code do not return the same instance. The text comes from
			// Texts.asText applied to the original value.
			return new TransStatusReason(Texts.asText(code), false);
		}
	}

}
