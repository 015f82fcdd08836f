/*
 * Bridges the wrapper types to the PrivadorSDK. The Builder collects optional config parameters
 * and UI customization, and build passes them with a locale to the constructor, which unwraps
 * their SDK objects. initialize must succeed before getThreeDsService, which otherwise throws
 * TransactionCreationException; isAvailable reports whether initialization has happened.
 * ThreeDsService shares one instance per process through a weak reference.
 */
package threeds.ui;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one PrivadorSDK, built once in the constructor; every public method delegates to it.
 */
public final class ThreeDsClient {

    /**
     * Fixed at construction; isAvailable and getThreeDsService both read its initialized state.
     */
    private final com.privador.android.sdk.PrivadorSDK client;

    public static final class Builder {

        private ConfigParameters configParameters;
        private String locale;
        private UiCustomization uiCustomization;

        public final ThreeDsClient build(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new ThreeDsClient(context, configParameters, locale, uiCustomization, null);
        }

        /**
         * The setters reject null and return the builder for chaining.
         */
        public final Builder setConfigParameters(ConfigParameters configParameters) {
            Intrinsics.checkParameterIsNotNull(configParameters, "configParameters");
            this.configParameters = configParameters;
            return this;
        }

        public final Builder setUiCustomization(UiCustomization uiCustomization) {
            Intrinsics.checkParameterIsNotNull(uiCustomization, "uiCustomization");
            this.uiCustomization = uiCustomization;
            return this;
        }
    }

    public final void initialize(InitCallback initCallback) {
        Intrinsics.checkParameterIsNotNull(initCallback, "initCallback");
        try {
            // The adapter forwards the SDK's success or error callbacks to initCallback unchanged.
            client.initialize(new InitCallbackAdapter(initCallback));
        } catch (threeds.spec.sdk.exceptions.InvalidInputException ex) {
            // Rethrown as InvalidInputException with the same message, the getErrorCode() value and
            // the cause.
            throw new InvalidInputException(ex.getMessage(), ex.getErrorCode(), ex.getCause());
        }
    }

    public final boolean isAvailable() {
        return client.isInitialized();
    }

    public final ThreeDsServiceApi getThreeDsService() {
        // Checked first, so a call before initialization fails with TransactionCreationException
        // instead of reaching the SDK.
        if (!client.isInitialized()) {
            throw new TransactionCreationException();
        }
        threeds.spec.sdk.ThreeDS2Service threeDSService = client.getThreeDSService();
        Intrinsics.checkExpressionValueIsNotNull(threeDSService, "privadorSDK.threeDSService");
        // Each call wraps the SDK service in a new ThreeDsServiceImpl.
        return new ThreeDsServiceImpl(threeDSService);
    }

    /**
     * Hands the UiCustomization's own SDK object to the SDK, the same object its lazy views edit.
     */
    private ThreeDsClient(Context context, ConfigParameters configParameters, String locale, UiCustomization uiCustomization) {
        threeds.spec.sdk.ConfigParameters sdkConfig;
        threeds.spec.sdk.ui.customization.UiCustomization sdkCustomization;
        // Nulls fall back to a new SDK ConfigParameters, "en" and a new SDK UiCustomization;
        // Builder never sets locale, so built clients always get "en".
        client = new com.privador.android.sdk.PrivadorSDK(
                context,
                (configParameters != null && (sdkConfig = configParameters.getSdkConfig()) != null ? sdkConfig : new threeds.spec.sdk.ConfigParameters()),
                locale != null ? locale : "en",
                (uiCustomization != null && (sdkCustomization = uiCustomization.getSdkCustomization()) != null ? sdkCustomization : new threeds.spec.sdk.ui.customization.UiCustomization()));
    }

    /**
     * Target of Builder.build; the marker parameter only tells it apart from the private
     * constructor and is ignored.
     */
    public /* synthetic */ ThreeDsClient(Context context, ConfigParameters configParameters, String locale, UiCustomization uiCustomization, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, configParameters, locale, uiCustomization);
    }
}
