/*
 * Gson type token for the MessageExtension list that ChallengeResponse deserializes.
 */
package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MessageExtensionListToken extends TypeToken<List<MessageExtension>> {
}
