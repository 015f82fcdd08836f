/*
 * Stateless Dagger factory kept as one shared INSTANCE. get still builds a new BuyerVerifier on
 * each call, so each launcher has its own callback and logger.
 */
package sqip.internal.verification;

import sqip.internal.verification.buyer.BuyerVerifier;
import sqip.internal.verification.launch.VerificationLauncher;

public final class VerificationLauncherFactory implements dagger.internal.Factory<VerificationLauncher> {
    private static final VerificationLauncherFactory INSTANCE = new VerificationLauncherFactory();

    @Override
    public VerificationLauncher get() {
        return new BuyerVerifier();
    }

    public static VerificationLauncherFactory create() {
        return INSTANCE;
    }
}
