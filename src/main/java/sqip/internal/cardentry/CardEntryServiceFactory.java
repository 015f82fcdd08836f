/*
 * Dagger factory that has the provided Retrofit generate a CardEntryService implementation on each
 * get().
 */
package sqip.internal.cardentry;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CardEntryServiceFactory implements dagger.internal.Factory<CardEntryService> {
    private final Provider<Retrofit> retrofitProvider;

    public CardEntryServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CardEntryService get() {
        // create() returns a dynamic proxy whose method annotations are parsed when each method is
        // first called.
        return retrofitProvider.get().create(CardEntryService.class);
    }

    public static CardEntryServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new CardEntryServiceFactory(retrofitProvider);
    }
}
