package com.privador.android.sdk;

import android.util.Log;

/**
 * Logcat logging tagged with the owner's class name.
 */
final class Logger {

	private final String tag;

	Logger(Class<?> owner) {
		tag = owner.getSimpleName();
	}

	void log(String message) {
		Log.d(tag, message);
	}

	void logError(String message, Throwable error) {
		Log.e(tag, message, error);
	}
}
