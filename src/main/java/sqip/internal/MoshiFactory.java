/*
 * Dagger factory for Moshi with one shared instance from create. get goes through provideMoshi and
 * provideMoshiChecked to ServiceModule.provideMoshi on every call.
 */
package sqip.internal;

public final class MoshiFactory implements dagger.internal.Factory<com.squareup.moshi.Moshi> {
    private static final MoshiFactory INSTANCE = new MoshiFactory();

    @Override
    public com.squareup.moshi.Moshi get() {
        return provideMoshi();
    }

    public static MoshiFactory create() {
        return INSTANCE;
    }

    public static com.squareup.moshi.Moshi provideMoshi() {
        return provideMoshiChecked();
    }

    public static com.squareup.moshi.Moshi provideMoshiChecked() {
        com.squareup.moshi.Moshi provideMoshi = ServiceModule.provideMoshi();
        // A null result throws a NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(provideMoshi, "Cannot return null from a non-@Nullable @Provides method");
        return provideMoshi;
    }
}
