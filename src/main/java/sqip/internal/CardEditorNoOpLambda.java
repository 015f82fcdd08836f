/*
 * Shared Kotlin no-argument callback that does nothing and returns Unit; the single INSTANCE can
 * be passed where a callback is required.
 */
package sqip.internal;

final class CardEditorNoOpLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CardEditorNoOpLambda INSTANCE = new CardEditorNoOpLambda();

    CardEditorNoOpLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        runNoOp();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Intentionally empty.
     */
    public final void runNoOp() {
    }
}
