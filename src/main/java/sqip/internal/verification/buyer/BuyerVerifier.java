/*
 * Implements the launcher by building a 3-D Secure session whose three buses report status,
 * completion and errors to consumer objects holding this verifier. It then starts authentication
 * with those directory-server keys that have a certificate. The callback from the latest start is
 * kept in an instance field. Added keys live in one static list shared by every instance.
 */
package sqip.internal.verification.buyer;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sqip.internal.analytics.CardEntryEventLogger;
import sqip.internal.settings.CardEntrySettings;
import sqip.internal.verification.launch.VerificationLauncher;
import sqip.internal.verification.model.NudataVerificationStatus;
import threeds.request.DefaultHttpConnectionFactory;
import threeds.request.DsConfig;
import threeds.request.SessionState;
import threeds.request.ThreeDsRequest;
import threeds.request.ThreeDsService;
import threeds.ui.KeyRecord;

/**
 * Runs the 3-D Secure authentication of a challenged verification against the 3DS server of the
 * card-entry settings, with the directory server keys of VerificationKeys and those set here.
 */
public final class BuyerVerifier implements VerificationLauncher {
    /**
     * Process-wide and append-only. The copy-on-write list lets additions from any thread happen
     * while start iterates over a snapshot. Nothing removes entries, and a key added twice appears
     * twice.
     */
    private static final List<KeyRecord> directoryServers = new CopyOnWriteArrayList<>();

    private final CardEntryEventLogger eventLogger = new CardEntryEventLogger();
    private Function2<? super String, ? super NudataVerificationStatus, Unit> callback;

    /** A directory server key to use besides those of VerificationKeys (a setting). */
    public static void addDirectoryServer(KeyRecord keyRecord) {
        directoryServers.add(keyRecord);
    }

    public static CardEntryEventLogger getEventLogger(BuyerVerifier verifier) {
        return verifier.eventLogger;
    }

    public static Function2<? super String, ? super NudataVerificationStatus, Unit> getCallback(BuyerVerifier verifier) {
        return verifier.callback;
    }

    @Override
    public void start(Activity activity, String cardNonce, CardEntrySettings cardEntrySettings,
                      Function2<? super String, ? super NudataVerificationStatus, Unit> callback) {
        // Replaces any callback left by an earlier start on this instance.
        this.callback = callback;
        // A fresh id for each start, handed to the completion and error consumers.
        String transactionId = UUID.randomUUID().toString();
        SessionState session = new SessionState();
        session.getChannelBus().setAcceptor(new StatusConsumer(this));
        session.getProcessBus().setAcceptor(new CompletionConsumer(this, transactionId));
        session.getErrorBus().setAcceptor(new ErrorConsumer(this, transactionId));
        // VerificationKeys' keys come first, then the added ones. Example: two of those plus one
        // added key, with one lacking a certificate, leaves two keys in the DsConfig, each passed
        // through EntryCopier.
        List<KeyRecord> keys = new ArrayList<>(VerificationKeys.INSTANCE.getKeys());
        keys.addAll(directoryServers);
        List<KeyRecord> enabled = new ArrayList<>();
        for (KeyRecord key : keys) {
            if (CertificatePresenceFilter.INSTANCE.hasCertificate(key)) {
                enabled.add(EntryCopier.INSTANCE.invoke(key));
            }
        }
        // The 3DS server URL and the directory server id come from the API response held by the
        // settings subclass.
        new ThreeDsService(new ThreeDsRequest(cardEntrySettings.getResponse().getThreeDsServerUrl(), activity, session,
                cardEntrySettings.getResponse().getDirectoryServerId(), new DsConfig(enabled), 30, null, new DefaultHttpConnectionFactory())).authenticate();
    }
}
