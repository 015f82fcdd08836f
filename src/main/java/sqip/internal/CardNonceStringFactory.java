package sqip.internal;

public final class CardNonceStringFactory {
    private CardNonceStringFactory() {
    }

    public static NonceStringFactory create() {
        return NonceStringFactory.create();
    }
}
