/*
 * Dagger factory that asks the provided Moshi for a JSON adapter of CardEntryResponse, whose @Json
 * names map the snake_case settings fields.
 */
package sqip.internal.cardentry;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class CardEntryResponseAdapterFactory implements dagger.internal.Factory<JsonAdapter<CardEntryResponse>> {
    private final Provider<Moshi> moshiProvider;

    public CardEntryResponseAdapterFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public JsonAdapter<CardEntryResponse> get() {
        // Moshi caches adapters per type, so repeated get() calls are cheap.
        return moshiProvider.get().adapter(CardEntryResponse.class);
    }

    public static CardEntryResponseAdapterFactory create(Provider<Moshi> moshiProvider) {
        return new CardEntryResponseAdapterFactory(moshiProvider);
    }
}
