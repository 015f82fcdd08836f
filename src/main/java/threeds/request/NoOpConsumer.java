/*
 * Acceptor that ignores every value; SessionState buses start with its single instance.
 */
package threeds.request;

import app.bind.Acceptor;

final class NoOpConsumer<T> implements Acceptor<T> {

    public static final NoOpConsumer instance=new NoOpConsumer();

    @Override
    public final void accept(T t) {
    }
}
