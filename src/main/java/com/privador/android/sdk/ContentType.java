package com.privador.android.sdk;

import java.util.Locale;

/**
 * Type and subtype of a Content-Type header; parameters are ignored.
 */
final class ContentType {

	private final String type;
	private final String subtype;

	private ContentType(String type, String subtype) {
		this.type = type;
		this.subtype = subtype;
	}

	/**
	 * Null when the value is null or has no type/subtype.
	 */
	static ContentType parse(String value) {
		if (value == null) {
			return null;
		}
		String mediaType = value.split(";", 2)[0].trim().toLowerCase(Locale.ROOT);
		String[] parts = mediaType.split("/", -1);
		if (parts.length != 2 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty()) {
			return null;
		}
		return new ContentType(parts[0].trim(), parts[1].trim());
	}

	String getType() {
		return type;
	}

	String getSubtype() {
		return subtype;
	}
}
