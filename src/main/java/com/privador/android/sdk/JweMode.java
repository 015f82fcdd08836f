package com.privador.android.sdk;

/**
 * How JweDecryptor reads a JWE: DEFAULT is the compact serialization with direct encryption.
 */
enum JweMode {
	DEFAULT
}
