/*
 * Dagger factory with one shared instance that returns a new single-thread executor on every
 * get().
 */
package sqip.internal.cardentry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorServiceFactory implements dagger.internal.Factory<ExecutorService> {
    private static final ExecutorServiceFactory INSTANCE = new ExecutorServiceFactory();

    @Override
    public ExecutorService get() {
        // The executor's one thread runs queued tasks in the order they were submitted.
        return Executors.newSingleThreadExecutor();
    }

    public static ExecutorServiceFactory create() {
        return INSTANCE;
    }
}
