package com.privador.android.sdk.customization;

import threeds.spec.sdk.ui.customization.LabelCustomization;

/**
 * The SDK's own label customization, kept as such by copies.
 */
public class SdkLabelCustomization extends LabelCustomization {
}
