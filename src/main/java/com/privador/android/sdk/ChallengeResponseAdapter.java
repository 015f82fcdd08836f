package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;

import threeds.spec.sdk.ui.customization.TextBoxCustomization;

/**
 * Captures TextBoxCustomization as a Gson type for deserializing copies.
 */
final class ChallengeResponseAdapter extends TypeToken<TextBoxCustomization>
{
}
