package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;
import com.privador.android.sdk.customization.SdkButtonCustomization;

/**
 * Captures SdkButtonCustomization as a Gson type for deserializing copies.
 */
final class AuthRequestAdapter extends TypeToken<SdkButtonCustomization>
{
}
