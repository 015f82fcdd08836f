package com.privador.android.sdk;

/**
 * Told how an initialisation of k_2 ended: a(Exception) on failure.
 */
public interface l_2 {

	void a(Exception error);

	void onSuccess();
}
