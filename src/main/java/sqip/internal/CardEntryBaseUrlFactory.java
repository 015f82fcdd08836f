/*
 * Supplies the card-entry base URL to the dependency graph, reading ConstantsModule again on every
 * get instead of caching it.
 */
package sqip.internal;

public final class CardEntryBaseUrlFactory implements dagger.internal.Factory<String> {
    private static final CardEntryBaseUrlFactory INSTANCE = new CardEntryBaseUrlFactory();

    @Override
    public String get() {
        return CardEntryBaseUrlFactory.provideString();
    }

    /**
     * One shared instance; get() asks ConstantsModule again each time instead of caching the
     * base URL.
     */
    public static CardEntryBaseUrlFactory create() {
        return INSTANCE;
    }

    public static String provideString() {
        return CardEntryBaseUrlFactory.provideStringChecked();
    }

    public static String provideStringChecked() {
        String provideCardEntryBaseUrl = ConstantsModule.provideCardEntryBaseUrl();
        // A null URL throws NullPointerException with this message instead of being returned.
        dagger.internal.Preconditions.checkNotNull(provideCardEntryBaseUrl, "Cannot return null from a non-@Nullable @Provides method");
        return provideCardEntryBaseUrl;
    }
}
