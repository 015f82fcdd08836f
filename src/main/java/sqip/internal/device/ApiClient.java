/*
 * Sends one card to the card-nonce endpoint and turns every outcome into a Result for the caller's
 * callback: either a success with the nonce and the converted card, or an error message string.
 * createCardNonce checks connectivity, builds the request and enqueues it. The Retrofit callback
 * hands each response to parse, which can read the error body through the injected converter. All
 * fields are set only in the constructor.
 */
package sqip.internal.device;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privador.android.sdk.R;

import java.io.IOException;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import sqip.internal.CardConverter;
import sqip.internal.CardResult;
import sqip.internal.DeviceInfoCollector;
import sqip.internal.Result;
import sqip.internal.api.ApiResponse;

/**
 * Turns a card into a nonce at the payments API; the answer comes back on the main thread as a
 * Result with the card result or the message to show.
 */
public final class ApiClient {
    private final CardNonceService service;
    private final Converter<ResponseBody, ApiResponse> errorConverter;
    private final ConnectivityManager connectivityManager;
    private final DeviceInfoCollector deviceInfoCollector;
    private final Resources resources;

    public ApiClient(CardNonceService service, Converter<ResponseBody, ApiResponse> errorConverter, ConnectivityManager connectivityManager, DeviceInfoCollector deviceInfoCollector, Resources resources) {
        this.service = service;
        this.errorConverter = errorConverter;
        this.connectivityManager = connectivityManager;
        this.deviceInfoCollector = deviceInfoCollector;
        this.resources = resources;
    }

    /**
     * With no active network, or one that is not connected, the callback runs synchronously before
     * this method returns and no request is sent. Otherwise each call makes a new random
     * idempotency key, so calling again sends a distinct request.
     */
    public void createCardNonce(String applicationId, CardNonceRequest.CardData card, Function1<Result<CardResult, String>, ?> callback) {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            callback.invoke(new Result.Error<>(resources.getString(R.string.sqip_error_message_no_network)));
            return;
        }
        CardNonceRequest request = new CardNonceRequest(applicationId, UUID.randomUUID().toString(), card, deviceInfoCollector.collectDeviceInfo());
        service.createCardNonce(request).enqueue(new Callback<CardNonceResponse>() {
            @Override
            public void onResponse(Call<CardNonceResponse> call, Response<CardNonceResponse> response) {
                callback.invoke(parse(response));
            }

            @Override
            public void onFailure(Call<CardNonceResponse> call, Throwable t) {
                // Every transport failure gets the same no-network message, whatever the throwable
                // is.
                callback.invoke(new Result.Error<>(resources.getString(R.string.sqip_error_message_no_network)));
            }
        });
    }

    /**
     * Success needs a 2xx status and a body with both a nonce and a card. A 2xx body missing
     * either one falls through, and with no error body it yields the unexpected-error message.
     */
    private Result<CardResult, String> parse(Response<CardNonceResponse> response) {
        CardNonceResponse body = response.body();
        if (response.isSuccessful() && body != null && body.card_nonce != null && body.card != null) {
            return new Result.Success<>(new CardResult(body.card_nonce, CardConverter.convert(body.card)));
        }
        String message = resources.getString(R.string.sqip_error_message_unexpected);
        // Try-with-resources closes the error body. Example: a 400 whose errors list starts with
        // detail "Card declined" gives Error("Card declined"). An empty list, a null detail or an
        // unreadable body keeps the default.
        try (ResponseBody errorBody = response.errorBody()) {
            ApiResponse error = errorBody != null ? errorConverter.convert(errorBody) : null;
            if (error != null && error.errors != null && !error.errors.isEmpty() && error.errors.get(0).detail != null) {
                message = error.errors.get(0).detail;
            }
        } catch (IOException | RuntimeException e) {
            // keeps the unexpected-error message
        }
        return new Result.Error<>(message);
    }
}
