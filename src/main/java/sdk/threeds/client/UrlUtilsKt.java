/*
 * Helpers for the request layer. joinUrl builds a request address from a host and an API path.
 * validateJsonMap checks that a string decodes to a JSON object. On failure it reports a
 * JSON_DECODE_FAILURE error to the session's error bus and returns false, so callers only need to
 * test the result.
 */
package sdk.threeds.client;

import app.bind.ErrorMessage;
import app.bind.Acceptor;
import sdk.threeds.bind.types.StatusMessage;
import threeds.request.SessionState;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Map;

public final class UrlUtilsKt {
    public static final String joinUrl(String host, String apiUri) {
        Intrinsics.checkParameterIsNotNull(host, "host");
        Intrinsics.checkParameterIsNotNull(apiUri, "apiUri");
        // Only one trailing slash is removed from host and one leading slash from apiUri. For
        // example, "h/" and "/v1/init" give "h/v1/init", while an empty apiUri gives "h/".
        if (StringsKt.endsWith(host, "/", false)) {
            host = StringsKt.substringBeforeLast(host, "/", host);
        }

        if (StringsKt.startsWith(apiUri, "/", false)) {
            apiUri = apiUri.substring(1);
            Intrinsics.checkExpressionValueIsNotNull(apiUri, "(this as java.lang.String).substring(startIndex)");
        }

        return host + "/" + apiUri;
    }

    public static final boolean validateJsonMap(String json, SessionState authCallbacks) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(authCallbacks, "authCallbacks");
        boolean valid = false;
        try {
            // Gson decodes into a map of JSON fields through MapTypeToken. JSON whose top level
            // cannot become a map throws JsonSyntaxException.
            Object parsed = new Gson().fromJson(json, new MapTypeToken().getType());
            // This covers a null result, which Gson returns for empty input, so that case is also
            // reported as a decode failure.
            if (!(parsed instanceof Map)) {
                Acceptor<ErrorMessage> errorAcceptor = authCallbacks.getErrorBus().getAcceptor();
                ChallengeController.ErrorFactory errorFactory = ChallengeController.errorFactory;
                StatusMessage status = StatusMessage.JSON_DECODE_FAILURE;
                Intrinsics.checkExpressionValueIsNotNull(status, "StatusMsg.JSON_DECODE_FAILURE");
                errorAcceptor.accept(errorFactory.createErrorMessage(status, null));
            } else {
                valid = true;
            }
        } catch (JsonSyntaxException e) {
            // Syntax errors get the same JSON_DECODE_FAILURE message, with a null second argument,
            // as the non-map case.
            Acceptor<ErrorMessage> errorAcceptor = authCallbacks.getErrorBus().getAcceptor();
            ChallengeController.ErrorFactory errorFactory = ChallengeController.errorFactory;
            StatusMessage status = StatusMessage.JSON_DECODE_FAILURE;
            Intrinsics.checkExpressionValueIsNotNull(status, "StatusMsg.JSON_DECODE_FAILURE");
            errorAcceptor.accept(errorFactory.createErrorMessage(status, null));
        }

        return valid;
    }
}
