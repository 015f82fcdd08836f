package sdk.threeds.client;

import app.bind.ErrorMessage;
import app.bind.Acceptor;
import app.bind.model.StatusMessage;
import threeds.request.SessionState;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class UrlUtilsKt {
    /**
     * Always puts a '/' between host and apiUri; when the check on apiUri passes, only its first
     * character is removed.
     */
    public static final String joinUrl(String host, String apiUri) {
        Intrinsics.checkParameterIsNotNull(host, "host");
        Intrinsics.checkParameterIsNotNull(apiUri, "apiUri");
        if (f.i.d_2.a(host, "/", false, 2, null)) {
            host = f.i.d_2.a(host, "/", null, 2, null);
        }

        if (f.i.d_2.b(apiUri, "/", false, 2, null)) {
            apiUri = apiUri.substring(1);
            Intrinsics.checkExpressionValueIsNotNull(apiUri, "(this as java.lang.String).substring(startIndex)");
        }

        return host + "/" + apiUri;
    }

    /**
     * Returns true only when the text parses to a Map. On any other parse result, or on the caught
     * parse exception, a JSON_DECODE_FAILURE error goes on the session's error bus and false is
     * returned. Exceptions of other types propagate.
     */
    public static final boolean validateJsonMap$sdk_impl_release(String $this$validateJsonMapWithCallback, SessionState authCallbacks) {
        Intrinsics.checkParameterIsNotNull($this$validateJsonMapWithCallback, "$this$validateJsonMapWithCallback");
        Intrinsics.checkParameterIsNotNull(authCallbacks, "authCallbacks");
        boolean valid = false;
        try {
            Object parsed = new d.e.c.q().a($this$validateJsonMapWithCallback, new MapTypeToken().b());
            if (!(parsed instanceof Map)) {
                Acceptor<ErrorMessage> errorAcceptor = authCallbacks.getErrorBus().getAcceptor();
                ChallengeController.ErrorFactory errorFactory = ChallengeController.errorFactory;
                StatusMessage status = StatusMessage.JSON_DECODE_FAILURE;
                Intrinsics.checkExpressionValueIsNotNull(status, "StatusMsg.JSON_DECODE_FAILURE");
                errorAcceptor.accept(ChallengeController.ErrorFactory.createErrorMessage$default(errorFactory, status, null, 2, null));
            } else {
                valid = true;
            }
        } catch (d.e.c.E e) {
            Acceptor<ErrorMessage> errorAcceptor = authCallbacks.getErrorBus().getAcceptor();
            ChallengeController.ErrorFactory errorFactory = ChallengeController.errorFactory;
            StatusMessage status = StatusMessage.JSON_DECODE_FAILURE;
            Intrinsics.checkExpressionValueIsNotNull(status, "StatusMsg.JSON_DECODE_FAILURE");
            errorAcceptor.accept(ChallengeController.ErrorFactory.createErrorMessage$default(errorFactory, status, null, 2, null));
        }

        return valid;
    }
}
