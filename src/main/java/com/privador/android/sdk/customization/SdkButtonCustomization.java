package com.privador.android.sdk.customization;

import threeds.spec.sdk.ui.customization.ButtonCustomization;

/**
 * The SDK's own button customization, kept as such by copies.
 */
public class SdkButtonCustomization extends ButtonCustomization {
}
