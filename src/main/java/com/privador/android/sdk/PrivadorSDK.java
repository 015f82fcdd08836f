/*
 * Entry point the host app builds with its context, config, locale and UI customization;
 * initialize checks these and creates the SdkService, and a non-null service is what marks the SDK
 * as initialised. Until a call succeeds, getThreeDSService returns null.
 */
package com.privador.android.sdk;

import android.content.Context;

import threeds.spec.sdk.ConfigParameters;
import threeds.spec.sdk.ThreeDS2Service;
import threeds.spec.sdk.exceptions.InvalidInputException;
import threeds.spec.sdk.ui.customization.UiCustomization;

/**
 * The 3DS SDK: initialize(InitializationCallback) initialises it, isInitialized() tells whether it
 * is initialised, getThreeDSService() gives its service.
 */
public final class PrivadorSDK {

	private final Context context;
	private final ConfigParameters configParameters;
	private final String locale;
	private final UiCustomization uiCustomization;
	/**
	 * Stays null after a failed initialize; each successful call replaces it with a new service.
	 */
	private ThreeDS2Service service;

	public PrivadorSDK(Context context, ConfigParameters configParameters, String locale,
			UiCustomization uiCustomization) {
		this.context = context;
		this.configParameters = configParameters;
		this.locale = locale;
		this.uiCustomization = uiCustomization;
	}

	/**
	 * Throws InvalidInputException, naming the parameter, for a null input. A failure while
	 * initialising goes to the callback.
	 */
	public void initialize(InitializationCallback callback) {
		if (callback == null) {
			throw new InvalidInputException("Callback is missing", "callback", null);
		}
		if (context == null || configParameters == null || locale == null || uiCustomization == null) {
			// The parameter named is the first null one in the order context, configParameters,
			// locale, uiCustomization: with locale and uiCustomization both null it names locale.
			throw new InvalidInputException("Initialisation parameters are missing",
					context == null ? "context" : configParameters == null ? "configParameters"
							: locale == null ? "locale" : "uiCustomization", null);
		}
		try {
			// Only a RuntimeException thrown while building the service goes to onError, and then
			// service keeps its earlier value.
			service = new SdkService(SdkHelperFactory.createHelper(context), configParameters, locale,
					MessageCopier.copyMessage(uiCustomization));
		} catch (RuntimeException e) {
			callback.onError(e);
			return;
		}
		callback.onSuccess();
	}

	public boolean isInitialized() {
		return service != null;
	}

	public ThreeDS2Service getThreeDSService() {
		return service;
	}
}
