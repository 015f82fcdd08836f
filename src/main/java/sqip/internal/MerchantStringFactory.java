package sqip.internal;

public final class MerchantStringFactory implements dagger.internal.Factory<String> {
    private static final MerchantStringFactory INSTANCE = new MerchantStringFactory();

    @Override
    public String get() {
        return MerchantStringFactory.provideString();
    }

    /**
     * Stateless singleton; every get() asks ConstantsModule for the merchant id again, nothing is
     * cached.
     */
    public static MerchantStringFactory create() {
        return INSTANCE;
    }

    public static String provideString() {
        return MerchantStringFactory.provideStringChecked();
    }

    public static String provideStringChecked() {
        String provideMerchantId = ConstantsModule.provideMerchantId();
        dagger.internal.Preconditions.checkNotNull(provideMerchantId, "Cannot return null from a non-@Nullable @Provides method");
        return provideMerchantId;
    }
}
