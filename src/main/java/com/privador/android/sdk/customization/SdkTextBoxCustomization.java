package com.privador.android.sdk.customization;

import threeds.spec.sdk.ui.customization.TextBoxCustomization;

/**
 * The SDK's own textbox customization, kept as such by copies.
 */
public class SdkTextBoxCustomization extends TextBoxCustomization {
}
