package sqip.internal.cardentry;

/**
 * What the host set for card entry: its application id at the payments API and its optional
 * background handler for new nonces.
 */
public class CardEntrySettings {
    private final String applicationId;
    private final n.CardNonceBackgroundHandler cardNonceHandler;

    public CardEntrySettings(String applicationId, n.CardNonceBackgroundHandler cardNonceHandler) {
        this.applicationId = applicationId;
        this.cardNonceHandler = cardNonceHandler;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public n.CardNonceBackgroundHandler getCardNonceHandler() {
        return cardNonceHandler;
    }

    /**
     * Fetches the payments API's card-entry settings for the host's application id.
     */
    public interface Factory {
        void create(String applicationId, n.CardNonceBackgroundHandler cardNonceHandler,
                kotlin.jvm.functions.Function1<? super sqip.internal.Result<sqip.internal.settings.CardEntrySettings, String>, kotlin.Unit> callback);
    }
}
