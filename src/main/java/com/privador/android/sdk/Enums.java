package com.privador.android.sdk;

/**
 * Lookups of coded enum constants.
 */
final class Enums {

	private Enums() {
	}

	/**
	 * The constant whose code is value, or null for a null or unknown value.
	 */
	static <E extends Enum<E> & CodedValue> E fromValue(Class<E> type, String value) {
		if (value == null) {
			return null;
		}
		for (E constant : type.getEnumConstants()) {
			if (value.equals(constant.getValue())) {
				return constant;
			}
		}
		return null;
	}

	static boolean isSupported(CodedValue value) {
		return value != null && value.isSupported();
	}
}
