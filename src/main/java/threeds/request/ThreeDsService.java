/*
 * Runs a 3DS authentication from a ThreeDsRequest. authenticate splits the endpoint into origin
 * and path name, then checks that the endpoint has a host or protocol and that the activity is
 * still alive. If either check fails, it reports INVALID_ENDPOINT or ACTIVITY_NOT_FOUND to the
 * session's error acceptor. startChallenge configures a client builder, gets the process-wide
 * ThreeDsClient cached behind a static weak reference, and hands control to a ChallengeCallback,
 * either directly or through ThreeDsClient.initialize. The session is created on demand and stored
 * back on the request, so later calls share it.
 */
package threeds.request;

import android.app.Activity;
import android.content.Context;

import app.bind.Acceptor;
import app.bind.ErrorMessage;
import sdk.threeds.bind.types.StatusMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import sdk.threeds.client.ChallengeController;
import sdk.threeds.client.UrlParser;
import threeds.ui.ConfigParameters;
import threeds.ui.KeyRecord;
import threeds.ui.ThreeDsClient;
import threeds.ui.UiCustomization;

import java.lang.ref.WeakReference;

public final class ThreeDsService {
    private final ThreeDsRequest request;
    /**
     * Volatile so the unlocked read in getOrCreateClient sees a reference published under the
     * lock; weak so the client can be collected once nothing else holds it.
     */
    private static volatile WeakReference<ThreeDsClient> instanceRef;

    public static final Companion companion = new Companion(null);

    private final void startChallenge(Activity activity, String origin, String pathName) {
        ThreeDsClient.Builder builder = new ThreeDsClient.Builder();
        // Only enabled directory servers are copied; without a DsConfig the client falls back to a
        // new SDK ConfigParameters.
        if (request.getConfig() != null) {
            ConfigParameters configParameters = new ConfigParameters();
            Iterable<KeyRecord> servers = request.getConfig().getDirectoryServers();
            if (servers != null) {
                for (KeyRecord server : servers) {
                    if (server.isEnabled())
                        configParameters.addDirectoryServer(server);
                }
            }
            builder.setConfigParameters(configParameters);
        }
        UiCustomization uiCustomization = request.getUiCustomization();
        if (uiCustomization != null)
            builder.setUiCustomization(uiCustomization);
        // The builder only matters when no cached client exists; a live cached client keeps the
        // config and UI customization it was first built with.
        ThreeDsClient client = Companion.getOrCreateClient(companion, activity, builder);
        SessionState session = getSession();
        Acceptor<ErrorMessage> acceptor = session.getErrorBus().getAcceptor();
        ChallengeCallback callback = new ChallengeCallback(this, origin, activity, session, client, pathName, acceptor);
        // An initialized client skips initialize, and the challenge starts synchronously on this
        // thread.
        if (client.isAvailable()) {
            callback.onSuccess();
        } else {
            client.initialize(callback);
        }
    }

    /**
     * Creates the session at most once per request, so authenticate and startChallenge see the
     * same SessionState.
     */
    private final SessionState getSession() {
        SessionState sessionState = request.getSession();
        if (sessionState == null) {
            sessionState = new SessionState();
            request.setSession(sessionState);
        }
        return sessionState;
    }


    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Reuses the client held by the weak reference, creating it under lock when gone
        private final ThreeDsClient getOrCreateClient(Context context, ThreeDsClient.Builder builder) {
            ThreeDsClient client;
            WeakReference<ThreeDsClient> ref = getInstanceRef();
            if (ref != null) {
                client = ref.get();
                if (client != null)
                    return client;
            }
            // Checks the reference again under the lock, so two threads racing past the first
            // check build only one client.
            synchronized (this) {
                WeakReference<ThreeDsClient> innerRef = getInstanceRef();
                if (innerRef == null || (client = innerRef.get()) == null) {
                    client = buildClient(context, builder);
                    setInstanceRef(new WeakReference<ThreeDsClient>(client));
                }
            }
            Intrinsics.checkExpressionValueIsNotNull(client, "synchronized(this) {\n   \u2026      }\n                }");
            return client;
        }

        public static final ThreeDsClient getOrCreateClient(Companion companion, Context context, ThreeDsClient.Builder builder) {
            return companion.getOrCreateClient(context, builder);
        }

        private final ThreeDsClient buildClient(Context context, ThreeDsClient.Builder builder) {
            return builder.build(context);
        }
    }

    public final void authenticate() {
        UrlParser parser = new UrlParser(request.getEndpoint());
        String origin = parser.getOrigin();
        String pathName = parser.getPathName();
        SessionState session = getSession();
        Acceptor<ErrorMessage> acceptor = session.getErrorBus().getAcceptor();
        // An endpoint with neither host nor protocol, or one where the parser yields no origin or
        // path, gets INVALID_ENDPOINT without the activity being touched.
        boolean valid = parser.hasHostOrProtocol();
        ErrorMessage errorMessage = null;
        if (!valid || origin == null || pathName == null) {
            errorMessage = ChallengeController.errorFactory.createErrorMessage(StatusMessage.INVALID_ENDPOINT, null);
        } else {
            Activity activity = request.getActivityRef().get();
            if (activity != null) {
                startChallenge(activity, origin, pathName);
            } else {
                errorMessage = ChallengeController.errorFactory.createErrorMessage(StatusMessage.ACTIVITY_NOT_FOUND, null);
            }
        }
        // Only the two validation failures reach here with a message; the challenge path reports
        // its own errors through ChallengeCallback.
        if (errorMessage != null) {
            acceptor.accept(errorMessage);
            return;
        }
    }

    public ThreeDsService(ThreeDsRequest threeDsRequest) {
        request = threeDsRequest;
    }

    /**
     * Static accessor that ChallengeCallback uses to reach the request's factory, directory server
     * id and timeout.
     */
    public static final ThreeDsRequest getRequest(ThreeDsService service) {
        return service.request;
    }

    public static final WeakReference<ThreeDsClient> getInstanceRef() {
        return instanceRef;
    }

    public static final void setInstanceRef(WeakReference<ThreeDsClient> weakReference) {
        instanceRef = weakReference;
    }

}
