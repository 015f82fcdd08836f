package app.bind;

/**
 * A challenge that ended with a transaction status.
 */
public final class CompletionEvent {

    private final String transactionStatus;

    public CompletionEvent(final String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }
}
