/*
 * Dagger factory with one shared instance. create returns that instance, while get and newInstance
 * build a new GzipInterceptor on every call.
 */
package sqip.internal;

public final class GzipInterceptor_Factory implements dagger.internal.Factory<GzipInterceptor> {
    private static final GzipInterceptor_Factory INSTANCE = new GzipInterceptor_Factory();

    @Override
    public GzipInterceptor get() {
        return newInstance();
    }

    public static GzipInterceptor_Factory create() {
        return INSTANCE;
    }

    public static GzipInterceptor newInstance() {
        return new GzipInterceptor();
    }
}
