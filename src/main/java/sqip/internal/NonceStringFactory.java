package sqip.internal;

public final class NonceStringFactory implements m.a.b_2<String> {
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
        m.a.c_2.a(provideNonce, "Cannot return null from a non-@Nullable @Provides method");
        return provideNonce;
    }
}
