/*
 * Captures SdkLabelCustomization as a Gson type, so MessageCopier can deserialize a label back
 * into that subclass.
 */
package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;
import com.privador.android.sdk.customization.SdkLabelCustomization;

final class ChallengeRequestTypeToken extends TypeToken<SdkLabelCustomization>
{
}
