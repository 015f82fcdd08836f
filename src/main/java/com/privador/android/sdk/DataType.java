package com.privador.android.sdk;

/**
 * JSON shape of a message element checked by FieldSpec.
 */
enum DataType {
	STRING,
	UUID,
	COMPLEX,
	ARRAY
}
