/*
 * Dagger factory that hands out the base URL from ConstantsModule and refuses null.
 */
package sqip.internal;

public final class BaseUrlFactory implements dagger.internal.Factory<String> {
    private static final BaseUrlFactory INSTANCE = new BaseUrlFactory();

    @Override
    public String get() {
        return BaseUrlFactory.provideString();
    }

    /**
     * Stateless singleton; every get() asks ConstantsModule for the base URL again, nothing is
     * cached.
     */
    public static BaseUrlFactory create() {
        return INSTANCE;
    }

    public static String provideString() {
        return BaseUrlFactory.provideStringChecked();
    }

    public static String provideStringChecked() {
        String provideBaseUrl = ConstantsModule.provideBaseUrl();
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when
        // ConstantsModule returns null, so get() never returns null.
        dagger.internal.Preconditions.checkNotNull(provideBaseUrl, "Cannot return null from a non-@Nullable @Provides method");
        return provideBaseUrl;
    }
}
