package sqip.internal.cardentry;

/**
 * What the host set for card entry: its application id at the payments API and its optional
 * background handler for new nonces.
 */
public class CardEntrySettings {
    private final String applicationId;
    private final n.l_2 cardNonceHandler;

    public CardEntrySettings(String applicationId, n.l_2 cardNonceHandler) {
        this.applicationId = applicationId;
        this.cardNonceHandler = cardNonceHandler;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public n.l_2 getCardNonceHandler() {
        return cardNonceHandler;
    }
}
