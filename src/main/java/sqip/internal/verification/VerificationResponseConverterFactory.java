/*
 * Supplies the converter that turns a raw response body into a VerificationResponse. The converter
 * comes from the injected Retrofit setup rather than being built here.
 */
package sqip.internal.verification;

import java.lang.annotation.Annotation;

import javax.inject.Provider;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class VerificationResponseConverterFactory implements dagger.internal.Factory<Converter<ResponseBody, VerificationResponse>> {
    private final Provider<Retrofit> retrofitProvider;

    public VerificationResponseConverterFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Converter<ResponseBody, VerificationResponse> get() {
        // No annotations are passed, so Retrofit picks the first registered converter factory that
        // accepts the type, and throws if none does.
        return retrofitProvider.get().responseBodyConverter(VerificationResponse.class, new Annotation[0]);
    }

    public static VerificationResponseConverterFactory create(Provider<Retrofit> retrofitProvider) {
        return new VerificationResponseConverterFactory(retrofitProvider);
    }
}
