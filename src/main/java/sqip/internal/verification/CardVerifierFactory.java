/*
 * Dagger factory that wires a CardVerifier from four providers, read only when get runs. Each get
 * returns a new verifier; whether its dependencies are shared depends on their own providers.
 */
package sqip.internal.verification;

import android.content.res.Resources;

import javax.inject.Provider;

import sqip.internal.cardentry.CardEntrySettings;
import sqip.internal.verification.launch.VerificationLauncher;
import sqip.internal.verification.usecase.VerificationUseCase;

public final class CardVerifierFactory implements dagger.internal.Factory<CardVerifier> {
    private final Provider<VerificationUseCase> useCaseProvider;
    private final Provider<VerificationLauncher> launcherProvider;
    /**
     * This is the cardentry CardEntrySettings.Factory, whose success values CardVerifier casts to
     * the settings subclass.
     */
    private final Provider<CardEntrySettings.Factory> settingsFactoryProvider;
    private final Provider<Resources> resourcesProvider;

    public CardVerifierFactory(Provider<VerificationUseCase> useCaseProvider, Provider<VerificationLauncher> launcherProvider, Provider<CardEntrySettings.Factory> settingsFactoryProvider, Provider<Resources> resourcesProvider) {
        this.useCaseProvider = useCaseProvider;
        this.launcherProvider = launcherProvider;
        this.settingsFactoryProvider = settingsFactoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public CardVerifier get() {
        // Arguments follow CardVerifier's constructor order: use case, launcher, settings factory,
        // resources.
        return new CardVerifier(useCaseProvider.get(), launcherProvider.get(), settingsFactoryProvider.get(), resourcesProvider.get());
    }

    /**
     * Static creator matching the constructor; it returns a new factory on each call.
     */
    public static CardVerifierFactory create(Provider<VerificationUseCase> useCaseProvider, Provider<VerificationLauncher> launcherProvider, Provider<CardEntrySettings.Factory> settingsFactoryProvider, Provider<Resources> resourcesProvider) {
        return new CardVerifierFactory(useCaseProvider, launcherProvider, settingsFactoryProvider, resourcesProvider);
    }
}
