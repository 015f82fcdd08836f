package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;
import com.privador.android.sdk.customization.SdkTextBoxCustomization;

/**
 * Captures SdkTextBoxCustomization as a Gson type for deserializing copies.
 */
final class ChallengeRequestAdapter extends TypeToken<SdkTextBoxCustomization>
{
}
