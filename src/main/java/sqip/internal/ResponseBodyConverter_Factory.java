/*
 * Dagger factory for the converter that turns a ResponseBody into an ApiResponse. get fetches a
 * Retrofit from the provider and passes it to ServiceModule.provideResponseBodyConverter, which
 * builds the converter from it. Each call repeats the lookup with no caching here.
 */
package sqip.internal;

import javax.inject.Provider;

import okhttp3.ResponseBody;
import sqip.internal.api.ApiResponse;

public final class ResponseBodyConverter_Factory implements dagger.internal.Factory<retrofit2.Converter<ResponseBody, ApiResponse>> {
  /**
   * This provider supplies the Retrofit instance the converter is obtained from.
   */
  private final Provider<retrofit2.Retrofit> provider;

  @Override
  public retrofit2.Converter<ResponseBody, ApiResponse> get() {
    return provideFromProvider(this.provider);
  }

  public ResponseBodyConverter_Factory(Provider<retrofit2.Retrofit> provider) {
    this.provider = provider;
  }

  public static ResponseBodyConverter_Factory create(Provider<retrofit2.Retrofit> provider) {
    return new ResponseBodyConverter_Factory(provider);
  }

  public static retrofit2.Converter<ResponseBody, ApiResponse> provideFromProvider(Provider<retrofit2.Retrofit> provider) {
    // The Retrofit is fetched on every call, so any scoping depends on the provider.
    return proxyProvideResponseBodyConverter(provider.get());
  }

  public static retrofit2.Converter<ResponseBody, ApiResponse> proxyProvideResponseBodyConverter(retrofit2.Retrofit retrofit) {
    retrofit2.Converter<ResponseBody, ApiResponse> provideResponseBodyConverter = ServiceModule.provideResponseBodyConverter(retrofit);
    // A null converter throws a NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(provideResponseBodyConverter, "Cannot return null from a non-@Nullable @Provides method");
    return provideResponseBodyConverter;
  }
}
