/*
 * Dagger factory that yields Resources by taking the Application from its provider on each get and
 * passing it to AndroidModule.provideResources.
 */
package sqip.internal;

import android.app.Application;
import android.content.res.Resources;

import javax.inject.Provider;

public final class ResourcesFactory implements dagger.internal.Factory<Resources> {
    /**
     * Read on every get and never cached here.
     */
    private final Provider<Application> applicationProvider;

    public ResourcesFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public Resources get() {
        return ResourcesFactory.provideFromProvider(this.applicationProvider);
    }

    public static Resources provideResources(Application application) {
        Resources provideResources = AndroidModule.provideResources(application);
        // A null from the module throws here with the non-null message instead of reaching the
        // caller.
        dagger.internal.Preconditions.checkNotNull(provideResources, "Cannot return null from a non-@Nullable @Provides method");
        return provideResources;
    }

    public static ResourcesFactory create(Provider<Application> provider) {
        return new ResourcesFactory(provider);
    }

    public static Resources provideFromProvider(Provider<Application> provider) {
        return ResourcesFactory.provideResources(provider.get());
    }
}
