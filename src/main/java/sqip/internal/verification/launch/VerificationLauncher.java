/*
 * Declares one entry point that takes an activity, a card nonce and card entry settings, and
 * reports back through a two-argument Kotlin function.
 */
package sqip.internal.verification.launch;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import sqip.internal.settings.CardEntrySettings;
import sqip.internal.verification.model.NudataVerificationStatus;

/**
 * Starts verification and reports the result to the callback.
 */
public interface VerificationLauncher {
    /**
     * The callback receives a string and a NudataVerificationStatus and returns Unit, Kotlin's
     * equivalent of void.
     */
    void start(Activity activity, String cardNonce,
                CardEntrySettings cardEntrySettings,
                Function2<? super String, ? super NudataVerificationStatus, Unit> callback);
}
