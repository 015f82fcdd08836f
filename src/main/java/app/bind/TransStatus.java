/*
 * Defines a closed set of transaction status codes as shared constants registered in a lookup map
 * by their code. fromCode returns the registered constant for a known code, or a new, unregistered
 * instance for any other code.
 */
package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

public final class TransStatus extends StatusCode<TransStatus> {

	/**
	 * This map must be declared above the constants: static fields initialize in textual order, so
	 * the constructors below would otherwise put into a null map.
	 */
	private static final Map<String, TransStatus> VALUES_BY_CODE = new HashMap<String, TransStatus>();
	public static final TransStatus STATUS_Y = new TransStatus("Y", true);
	public static final TransStatus STATUS_N = new TransStatus("N", true);
	public static final TransStatus STATUS_U = new TransStatus("U", true);
	public static final TransStatus STATUS_A = new TransStatus("A", true);
	public static final TransStatus STATUS_C = new TransStatus("C", true);
	public static final TransStatus STATUS_D = new TransStatus("D", true);
	public static final TransStatus STATUS_R = new TransStatus("R", true);
	public static final TransStatus STATUS_I = new TransStatus("I", true);
	public static final TransStatus STATUS_ND_S = new TransStatus("ND-S", true);

	private TransStatus(final String code, final boolean known) {
		super(code, VALUES_BY_CODE, known);
		if (known) {
			VALUES_BY_CODE.put(code, this);
		}
	}

	// Unknown codes yield a new, unregistered instance.
	public static TransStatus fromCode(final Object code) {
		// A null code reaches get and yields null, because only the constants' non-null codes are
		// ever put.
		if (code == null || VALUES_BY_CODE.containsKey(code)) {
			return VALUES_BY_CODE.get(code);
		} else {
			return new TransStatus(Texts.asText(code), false);
		}
	}

}
