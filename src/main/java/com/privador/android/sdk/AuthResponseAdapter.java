package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;

import threeds.spec.sdk.ui.customization.ButtonCustomization;

/**
 * Captures ButtonCustomization as a Gson type for deserializing copies.
 */
final class AuthResponseAdapter extends TypeToken<ButtonCustomization>
{
}
