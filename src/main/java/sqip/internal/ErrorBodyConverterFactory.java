/*
 * Dagger factory that asks the provided Retrofit for a converter that turns an error response body
 * into ErrorBody, using the converter factories that Retrofit was built with.
 */
package sqip.internal;

import java.lang.annotation.Annotation;

import javax.inject.Provider;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import sqip.internal.device.ErrorBody;

public final class ErrorBodyConverterFactory implements dagger.internal.Factory<Converter<ResponseBody, ErrorBody>> {
    private final Provider<Retrofit> retrofitProvider;

    public ErrorBodyConverterFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Converter<ResponseBody, ErrorBody> get() {
        // An empty annotation array means no qualifier is used to choose among converters.
        return retrofitProvider.get().responseBodyConverter(ErrorBody.class, new Annotation[0]);
    }

    public static ErrorBodyConverterFactory create(Provider<Retrofit> retrofitProvider) {
        return new ErrorBodyConverterFactory(retrofitProvider);
    }
}
