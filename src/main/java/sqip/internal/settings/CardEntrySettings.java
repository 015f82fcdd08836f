package sqip.internal.settings;

import sqip.internal.cardentry.CardEntryResponse;

/**
 * The host's card-entry settings with what the payments API answered for them.
 */
public final class CardEntrySettings extends sqip.internal.cardentry.CardEntrySettings {
    private final CardEntryResponse response;

    public CardEntrySettings(String applicationId, n.CardNonceBackgroundHandler cardNonceHandler, CardEntryResponse response) {
        super(applicationId, cardNonceHandler);
        this.response = response;
    }

    public CardEntryResponse getResponse() {
        return response;
    }
}
