/*
 * Turns an application id into settings asynchronously: create() queues a blocking GET on the
 * executor, wraps the parsed body or an error message in a Result, and hands it to the callback
 * through Flow on the main thread. The locale is read for each request through its provider, while
 * the device id is fixed when the factory is built.
 */
package sqip.internal.cardentry;

import android.content.res.Resources;

import com.privador.android.sdk.R;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Response;
import sqip.internal.Flow;
import sqip.internal.Result;

/**
 * Fetches the card-entry settings on the executor and answers on the main thread.
 */
public final class CardEntrySettingsFactory implements CardEntrySettings.Factory {
    private final CardEntryService service;
    private final ExecutorService executor;
    private final JsonAdapter<CardEntryResponse> adapter;
    private final Resources resources;
    private final Flow flow;
    /**
     * Held as a provider, so a locale change between calls is picked up.
     */
    private final Provider<Locale> locale;
    private final String deviceId;

    public CardEntrySettingsFactory(CardEntryService service, ExecutorService executor, JsonAdapter<CardEntryResponse> adapter, Resources resources, Flow flow, Provider<Locale> locale, String deviceId) {
        this.service = service;
        this.executor = executor;
        this.adapter = adapter;
        this.resources = resources;
        this.flow = flow;
        this.locale = locale;
        this.deviceId = deviceId;
    }

    @Override
    public void create(String applicationId, n.CardNonceBackgroundHandler cardNonceHandler, Function1<? super Result<sqip.internal.settings.CardEntrySettings, String>, Unit> callback) {
        executor.execute(() -> {
            Result<sqip.internal.settings.CardEntrySettings, String> result;
            try {
                // execute() blocks the executor thread; Locale.toString gives forms such as en_US,
                // not a language tag.
                Response<ResponseBody> response = service.getSettings(applicationId, locale.get().toString(), deviceId).execute();
                // A successful response whose body is null still takes the error branch, reported
                // with its status code.
                if (response.isSuccessful() && response.body() != null) {
                    result = new Result.Success<>(new sqip.internal.settings.CardEntrySettings(applicationId, cardNonceHandler, adapter.fromJson(response.body().source())));
                } else {
                    // A non-2xx status such as 404 becomes the error message formatted with HTTP
                    // 404.
                    result = new Result.Error<>(resources.getString(R.string.sqip_verification_error, "HTTP " + response.code()));
                }
            } catch (IOException | RuntimeException e) {
                result = new Result.Error<>(resources.getString(R.string.sqip_verification_error, String.valueOf(e.getMessage())));
            }
            // Copied into an effectively final local so that the posted lambda can capture it.
            Result<sqip.internal.settings.CardEntrySettings, String> answer = result;
            // The callback runs on the main thread, not on the executor thread.
            flow.post(() -> callback.invoke(answer));
        });
    }
}
