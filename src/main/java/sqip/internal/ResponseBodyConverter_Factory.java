package sqip.internal;

import javax.inject.Provider;

import okhttp3.ResponseBody;
import sqip.internal.api.ApiResponse;

/**
 * Builds the response converter from the provider's current value on every get(); nothing is
 * cached here.
 */
public final class ResponseBodyConverter_Factory implements m.a.b_2<k.j_2<ResponseBody, ApiResponse>> {
  private final Provider<k.L> provider;

  @Override
  public k.j_2<ResponseBody, ApiResponse> get() {
    return provideFromProvider(this.provider);
  }

  public ResponseBodyConverter_Factory(Provider<k.L> provider) {
    this.provider = provider;
  }

  public static ResponseBodyConverter_Factory create(Provider<k.L> provider) {
    return new ResponseBodyConverter_Factory(provider);
  }

  public static k.j_2<ResponseBody, ApiResponse> provideFromProvider(Provider<k.L> provider) {
    return proxyProvideResponseBodyConverter(provider.get());
  }

  public static k.j_2<ResponseBody, ApiResponse> proxyProvideResponseBodyConverter(k.L retrofit) {
    k.j_2<ResponseBody, ApiResponse> provideResponseBodyConverter = ServiceModule.provideResponseBodyConverter(retrofit);
    // A null converter fails here with this message instead of being returned.
    m.a.c_2.a(provideResponseBodyConverter, "Cannot return null from a non-@Nullable @Provides method");
    return provideResponseBodyConverter;
  }
}
