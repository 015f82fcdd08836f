/*
 * Captures LabelCustomization as a Gson type, so MessageCopier can deserialize labels that are not
 * SDK subclasses.
 */
package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;

import threeds.spec.sdk.ui.customization.LabelCustomization;

final class ChallengeResponseTypeToken extends TypeToken<LabelCustomization>
{
}
