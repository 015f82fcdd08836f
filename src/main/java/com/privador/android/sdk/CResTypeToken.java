/*
 * Gives Gson the ChallengeResponse type so CRes JSON reaches its adapter.
 */
package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;

class CResTypeToken extends TypeToken<ChallengeResponse> {
}
