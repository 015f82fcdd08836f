/*
 * Turns calls into Retrofit requests and maps every reply to a Result that is passed to the
 * caller's callback. createVerification checks connectivity first, then builds a request that
 * carries a fresh random token and the collected device data. updateChallenge posts a
 * NUDATA_THREEDS challenge update. Both go through enqueue, which yields Success only for a
 * successful status with a body; any other reply becomes an error string built from the first API
 * error code or from the HTTP status.
 */
package sqip.internal.verification.usecase;

import android.content.res.Resources;

import com.privador.android.sdk.R;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import sqip.internal.DeviceInfoCollector;
import sqip.internal.NetworkMonitor;
import sqip.internal.Result;
import sqip.internal.verification.NudataVerification;
import sqip.internal.verification.VerificationResponse;
import sqip.internal.verification.VerificationTokens;
import sqip.internal.verification.request.VerificationApi;
import sqip.internal.verification.model.ChallengeType;
import sqip.internal.verification.model.ConnectChallengeUpdate;
import sqip.internal.verification.model.ConnectError;
import sqip.internal.verification.model.VerificationDetails;
import sqip.internal.verification.request.CreateVerificationRequest;
import sqip.internal.verification.service.VerificationService;

/**
 * Creates a verification for a card nonce on the payments API and reports how its challenge
 * ended; answers come back on the main thread as the response or an error message.
 */
public final class VerificationUseCase {
    /**
     * Parses the error body of a failed reply into a VerificationResponse, so that its error list
     * can be read for the message.
     */
    private final Converter<ResponseBody, VerificationResponse> errorConverter;
    private final VerificationApi api;
    private final VerificationService service;
    private final NetworkMonitor networkMonitor;
    private final Resources resources;
    private final DeviceInfoCollector deviceInfoCollector;

    public VerificationUseCase(Converter<ResponseBody, VerificationResponse> errorConverter, VerificationApi api, VerificationService service, NetworkMonitor networkMonitor, Resources resources, DeviceInfoCollector deviceInfoCollector) {
        this.errorConverter = errorConverter;
        this.api = api;
        this.service = service;
        this.networkMonitor = networkMonitor;
        this.resources = resources;
        this.deviceInfoCollector = deviceInfoCollector;
    }

    public void createVerification(String clientId, String cardNonce, n.Contact billingContact, n.Money total, VerificationDetails.TransactionIntent intent, Function1<? super Result<VerificationResponse, String>, Unit> callback) {
        // When offline, the callback runs at once on the calling thread and no request is sent.
        if (!networkMonitor.isOnline()) {
            callback.invoke(new Result.Error<>(resources.getString(R.string.sqip_verification_no_network)));
            return;
        }
        // Each call makes a new UUID token, so every request carries its own token. The intent is
        // sent as its enum constant name.
        CreateVerificationRequest request = new CreateVerificationRequest(clientId, new VerificationTokens.UniversalToken(UUID.randomUUID().toString()), cardNonce,
                new VerificationDetails(billingContact, total, intent.name()), deviceInfoCollector.collectDeviceInfo());
        enqueue(api.createVerification(request), callback);
    }

    public void updateChallenge(String verificationId, NudataVerification nudataVerification, Function1<? super Result<VerificationResponse, String>, Unit> callback) {
        // The challenge type is fixed; only the id and nudataVerification vary from call to call.
        enqueue(service.updateChallenge(verificationId, new ConnectChallengeUpdate(ChallengeType.NUDATA_THREEDS, nudataVerification)), callback);
    }

    private void enqueue(Call<VerificationResponse> call, Function1<? super Result<VerificationResponse, String>, Unit> callback) {
        call.enqueue(new Callback<VerificationResponse>() {
            @Override
            public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                // A 2xx status whose body is null, such as a 204, also ends up as an error.
                if (response.isSuccessful() && response.body() != null) {
                    callback.invoke(new Result.Success<>(response.body()));
                } else {
                    callback.invoke(new Result.Error<>(resources.getString(R.string.sqip_verification_error, errorCode(response))));
                }
            }

            @Override
            public void onFailure(Call<VerificationResponse> call, Throwable t) {
                // Transport failures carry the throwable's message. A null message is formatted as
                // the text "null".
                callback.invoke(new Result.Error<>(resources.getString(R.string.sqip_verification_error, String.valueOf(t.getMessage()))));
            }
        });
    }

    /**
     * Picks the text for a failed reply: the raw code of the first error in the converted error
     * body, or else the status. For example, a 400 whose body lists errors yields that first code,
     * and a 404 with no errors yields "HTTP 404". A body that fails to convert on a 500 yields
     * "HTTP 500: " followed by the exception message.
     */
    private String errorCode(Response<VerificationResponse> response) {
        try {
            // If the converter returns null, getErrors throws. The catch below then produces the
            // status-plus-message form.
            List<ConnectError> errors = response.errorBody() != null ? errorConverter.convert(response.errorBody()).getErrors() : null;
            if (errors != null && !errors.isEmpty()) {
                return errors.get(0).rawCode();
            }
        } catch (IOException | RuntimeException e) {
            return "HTTP " + response.code() + ": " + e.getMessage();
        }
        return "HTTP " + response.code();
    }
}
