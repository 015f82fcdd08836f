package com.privador.android.sdk;

/**
 * Told how an initialisation of PrivadorSDK ended: onError(Exception) on failure.
 */
public interface InitializationCallback {

	void onError(Exception error);

	void onSuccess();
}
