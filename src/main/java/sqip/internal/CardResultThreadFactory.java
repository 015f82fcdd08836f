/*
 * ThreadFactory, shared through INSTANCE, that wraps each Runnable in a new, unstarted Thread
 * named CardResultHandler.
 */
package sqip.internal;

import java.util.concurrent.ThreadFactory;

final class CardResultThreadFactory implements ThreadFactory {
    public static final CardResultThreadFactory INSTANCE = new CardResultThreadFactory();

    CardResultThreadFactory() {
    }

    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "CardResultHandler");
    }
}
