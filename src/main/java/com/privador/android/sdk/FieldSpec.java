package com.privador.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Format of a message element, checked by ExtensionValidator against the received JSON value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface FieldSpec {

	int minLength() default 0;

	int maxLength() default Integer.MAX_VALUE;

	String pattern() default "";

	Presence presence() default Presence.OPTIONAL;

	DataType dataType() default DataType.STRING;

	Encoding encoding() default Encoding.chars;

	enum Presence {
		REQUIRED,
		CONDITIONAL,
		OPTIONAL
	}

	/**
	 * Whether lengths count characters or UTF-8 bytes.
	 */
	enum Encoding {
		chars,
		bytes
	}
}
