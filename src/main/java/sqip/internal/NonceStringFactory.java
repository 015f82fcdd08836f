package sqip.internal;

public final class NonceStringFactory implements dagger.internal.Factory<String> {
    private static final NonceStringFactory INSTANCE = new NonceStringFactory();

    @Override
    public String get() {
        return NonceStringFactory.provideString();
    }

    /**
     * One shared instance; get() asks ConstantsModule again each time instead of caching the
     * nonce.
     */
    public static NonceStringFactory create() {
        return INSTANCE;
    }

    public static String provideString() {
        return NonceStringFactory.provideStringChecked();
    }

    public static String provideStringChecked() {
        String provideNonce = ConstantsModule.provideNonce();
        dagger.internal.Preconditions.checkNotNull(provideNonce, "Cannot return null from a non-@Nullable @Provides method");
        return provideNonce;
    }
}
