package sqip.internal.analytics;

public final class CardEntrySettings extends sqip.internal.cardentry.CardEntrySettings {
    public CardEntrySettings(String applicationId, n.CardNonceBackgroundHandler cardNonceHandler) {
        super(applicationId, cardNonceHandler);
    }
}
