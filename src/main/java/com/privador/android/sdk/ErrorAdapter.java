package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;

import threeds.spec.sdk.ui.customization.ToolbarCustomization;

/**
 * Captures ToolbarCustomization as a Gson type for deserializing copies.
 */
final class ErrorAdapter extends TypeToken<ToolbarCustomization>
{
}
