/*
 * Gson type token that the response adapter uses to deserialize error messages as ErrorDetails.
 */
package com.privador.android.sdk;

import com.google.gson.reflect.TypeToken;

class ErrorDetailsToken extends TypeToken<ErrorDetails> {
}
