/*
 * Lazily builds one SqipComponent session on the first getSession and returns it until reset
 * clears it. The next call after a reset builds a fresh session.
 */
package sqip.internal;

public final class SessionHolder {
    private static ComponentContract session;
    public static final SessionHolder INSTANCE = new SessionHolder();

    private SessionHolder() {
    }

    public final ComponentContract getSession() {
        if (session == null) {
            session = SqipComponent.builder().build();
        }
        return session;
    }

    public final void reset() {
        session = null;
    }
}
