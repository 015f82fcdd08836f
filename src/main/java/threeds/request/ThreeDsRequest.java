/*
 * Carries the inputs for one 3DS authentication: endpoint URL, host activity, an optional session,
 * directory server id and config, timeout, UI customization and HTTP connection factory.
 * ThreeDsService reads the endpoint and activity in authenticate, and the config and UI
 * customization when building the client. ChallengeCallback reads the directory server id, timeout
 * and factory when the challenge starts. Session, timeout and UI customization can change after
 * construction; the other values cannot.
 */
package threeds.request;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import threeds.ui.UiCustomization;

import java.lang.ref.WeakReference;

public final class ThreeDsRequest {

    private final String endpoint;

    private final HttpConnectionFactory httpFactory;

    /**
     * Held weakly so the request does not keep the activity alive; once it is collected,
     * authenticate reports ACTIVITY_NOT_FOUND.
     */
    private final WeakReference<Activity> activityRef;

    private final DsConfig config;

    private UiCustomization uiCustomization;

    /**
     * Has no setter, so the id given at construction is what ChallengeCallback sends.
     */
    private String directoryServerId;

    public static final Companion companion = new Companion(null);

    /**
     * endpoint, activity and httpFactory must be non-null; every other reference argument may
     * be null.
     */
    public ThreeDsRequest(String endpoint, Activity activity, SessionState session, String directoryServerId, DsConfig config, long timeout, UiCustomization uiCustomization, HttpConnectionFactory httpFactory) {
        super();
        Intrinsics.checkParameterIsNotNull(endpoint, "endpoint");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(httpFactory, "httpFactory");
        this.endpoint = endpoint;
        this.session = session;
        this.directoryServerId = directoryServerId;
        this.config = config;
        this.timeout = timeout;
        this.uiCustomization = uiCustomization;
        this.httpFactory = httpFactory;
        activityRef = new WeakReference<Activity>(activity);
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public final HttpConnectionFactory getHttpFactory() {
        return httpFactory;
    }

    public final WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public final DsConfig getConfig() {
        return config;
    }

    /**
     * Null until it is set, or until ThreeDsService.getSession fills it with a new SessionState on
     * first use.
     */
    private SessionState session;

    public final SessionState getSession() {
        return session;
    }

    public final void setSession(SessionState sessionState) {
        session = sessionState;
    }

    public final String getDirectoryServerId() {
        return directoryServerId;
    }

    /**
     * Passed unchanged to ChallengeController.startAuthentication; the mask constructor defaults
     * it to 30.
     */
    private long timeout;

    public final long getTimeout() {
        return timeout;
    }

    public final void setTimeout(long l) {
        timeout = l;
    }

    public final UiCustomization getUiCustomization() {
        return uiCustomization;
    }

    public final void setUiCustomization(UiCustomization uiCustomization) {
        this.uiCustomization = uiCustomization;
    }

    /**
     * Each set mask bit swaps in a default: 4 session null, 8 directoryServerId null, 16 config null,
     * 32 timeout 30, 64 uiCustomization null, 128 new DefaultHttpConnectionFactory. Mask 252 keeps
     * only endpoint and activity.
     */
    public ThreeDsRequest(String endpoint, Activity activity, SessionState sessionState, String directoryServerId, DsConfig dsConfig, long timeout, UiCustomization uiCustomization, HttpConnectionFactory httpConnectionFactory, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are never tested, so endpoint and activity are always taken as given and
        // still face the non-null checks.
        this(endpoint, activity, (mask & 4) != 0 ? null : sessionState, (mask & 8) != 0 ? null : directoryServerId, (mask & 16) != 0 ? null : dsConfig, (mask & 32) != 0 ? 30 : timeout, (mask & 64) != 0 ? null : uiCustomization, (mask & 128) != 0 ? new DefaultHttpConnectionFactory() : httpConnectionFactory);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
