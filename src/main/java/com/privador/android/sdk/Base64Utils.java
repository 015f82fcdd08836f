package com.privador.android.sdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

final class Base64Utils {

	private Base64Utils() {
	}

	/**
	 * Decodes base64url text, padded or not, to UTF-8 text. Throws IllegalArgumentException on
	 * bad input.
	 */
	static String decode(String value) {
		return new String(Base64.decode(value, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
	}
}
