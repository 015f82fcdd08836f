package com.privador.android.sdk;

/**
 * An enum constant carried in messages by its code.
 */
interface CodedValue {

	String getValue();

	/**
	 * Whether the SDK accepts this code where it receives it.
	 */
	default boolean isSupported() {
		return true;
	}
}
