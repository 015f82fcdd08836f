/*
 * Dagger factory that builds a new UserAgentInterceptor from the provided Application on each
 * get(); ServiceModule adds it first to the OkHttpClient.
 */
package sqip.internal;

import android.app.Application;

import javax.inject.Provider;

public final class UserAgentInterceptorFactory implements dagger.internal.Factory<d.h.a.a.UserAgentInterceptor> {
    private final Provider<Application> applicationProvider;

    public UserAgentInterceptorFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public d.h.a.a.UserAgentInterceptor get() {
        return new d.h.a.a.UserAgentInterceptor(applicationProvider.get());
    }

    /**
     * The provider is held, not called, until get() runs.
     */
    public static UserAgentInterceptorFactory create(Provider<Application> applicationProvider) {
        return new UserAgentInterceptorFactory(applicationProvider);
    }
}
