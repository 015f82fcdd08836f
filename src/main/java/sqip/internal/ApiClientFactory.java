package sqip.internal;

import android.app.Application;

import javax.inject.Provider;

public final class ApiClientFactory implements dagger.internal.Factory<d.h.a.a.c_2> {
    private final Provider<Application> applicationProvider;

    public ApiClientFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public d.h.a.a.c_2 get() {
        return new d.h.a.a.c_2(applicationProvider.get());
    }

    public static ApiClientFactory create(Provider<Application> applicationProvider) {
        return new ApiClientFactory(applicationProvider);
    }
}
