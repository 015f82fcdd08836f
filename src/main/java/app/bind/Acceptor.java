/*
 * Callback that takes one value of type T and returns nothing.
 */
package app.bind;

public interface Acceptor<T> {
    void accept(T t);
}
