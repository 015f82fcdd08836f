/*
 * Chains asynchronous steps, each one continuing in the callback of the step before. It loads the
 * card-entry settings, then creates the verification. Only for a pending verification with a
 * challenge does it launch the challenge and send the outcome back as an update. After creation
 * every path ends in finish, which turns the final response or error into the one Result the
 * caller gets. A settings error goes straight to the callback.
 */
package sqip.internal.verification;

import android.app.Activity;
import android.content.res.Resources;

import com.privador.android.sdk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sqip.CardEntry;
import sqip.internal.Result;
import sqip.internal.cardentry.CardEntrySettings;
import sqip.internal.verification.launch.VerificationLauncher;
import sqip.internal.verification.model.VerificationDetails;
import sqip.internal.verification.model.VerificationStatus;
import sqip.internal.verification.usecase.VerificationUseCase;

/**
 * Verifies the buyer of a card nonce: creates the verification on the payments API and, when it
 * is challenged, runs the 3-D Secure authentication and reports its end. The callback gets the
 * verification token of a completed verification or the message of a failed one.
 */
public final class CardVerifier {
    private final VerificationUseCase useCase;
    private final VerificationLauncher launcher;
    private final CardEntrySettings.Factory settingsFactory;
    private final Resources resources;

    public CardVerifier(VerificationUseCase useCase, VerificationLauncher launcher, CardEntrySettings.Factory settingsFactory, Resources resources) {
        this.useCase = useCase;
        this.launcher = launcher;
        this.settingsFactory = settingsFactory;
        this.resources = resources;
    }

    public void verify(Activity activity, String cardNonce, n.Contact billingContact, n.Money total, VerificationDetails.TransactionIntent intent,
                       Function1<? super Result<String, String>, Unit> callback) {
        // The application id and background handler are read from the static CardEntry state when
        // verify is called.
        settingsFactory.create(CardEntry.getApplicationId(), CardEntry.getCardNonceBackgroundHandler(), settings -> {
            if (settings instanceof Result.Error) {
                callback.invoke(new Result.Error<>(((Result.Error<?, String>) settings).getError()));
            } else {
                // The success value must be the settings subclass that carries the API response,
                // because BuyerVerifier reads the 3DS server from it. Any other type throws
                // ClassCastException.
                sqip.internal.settings.CardEntrySettings cardEntrySettings = ((Result.Success<sqip.internal.settings.CardEntrySettings, ?>) settings).getValue();
                useCase.createVerification(cardEntrySettings.getApplicationId(), cardNonce, billingContact, total, intent,
                        created -> onCreated(activity, cardNonce, cardEntrySettings, created, callback));
            }
            return Unit.INSTANCE;
        });
    }

    private Unit onCreated(Activity activity, String cardNonce, sqip.internal.settings.CardEntrySettings settings,
                           Result<VerificationResponse, String> created, Function1<? super Result<String, String>, Unit> callback) {
        VerificationResponse response = created instanceof Result.Success ? ((Result.Success<VerificationResponse, String>) created).getValue() : null;
        // A failed creation, a status other than PENDING, or a missing challenge each skip the
        // launcher. finish then reports the error, the token if the status is COMPLETED, or the
        // status message.
        if (response == null || response.getStatus() != VerificationStatus.PENDING || response.getChallenge() == null) {
            return finish(created, callback);
        }
        // Requires the challenge to carry its nested verification with an id. The id is kept so
        // the later update names the same challenge.
        String challengeId = response.getChallenge().getNudataVerification().getId();
        launcher.start(activity, cardNonce, settings, (transactionId, status) -> {
            // The update is keyed by the verification's own id. Its body pairs the challenge id
            // with the status and transaction id the launcher returned.
            useCase.updateChallenge(response.getId(), new NudataVerification(challengeId, status, transactionId), updated -> finish(updated, callback));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private Unit finish(Result<VerificationResponse, String> result, Function1<? super Result<String, String>, Unit> callback) {
        if (result instanceof Result.Error) {
            return callback.invoke(new Result.Error<>(((Result.Error<VerificationResponse, String>) result).getError()));
        }
        VerificationResponse response = ((Result.Success<VerificationResponse, String>) result).getValue();
        if (response.getStatus() == VerificationStatus.COMPLETED) {
            return callback.invoke(new Result.Success<>(response.getToken()));
        }
        // Any other status, including PENDING after an update, becomes an error message formatted
        // with the status name; a null status formats as "null".
        return callback.invoke(new Result.Error<>(resources.getString(R.string.sqip_verification_failed, String.valueOf(response.getStatus()))));
    }
}
