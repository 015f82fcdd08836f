/*
 * Shared do-nothing callback for integer values. invoke unboxes its argument as a Number, so a
 * null or non-numeric argument throws before the empty handler runs.
 */
package sqip.internal;

final class NoOpIntListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpIntListener INSTANCE = new NoOpIntListener();

    NoOpIntListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        onIntChanged(((Number) obj).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void onIntChanged(int value) {
    }
}
