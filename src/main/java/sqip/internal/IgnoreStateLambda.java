/*
 * Shared Kotlin one-argument state callback that accepts a CardEntryState and does nothing with
 * it.
 */
package sqip.internal;

final class IgnoreStateLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreStateLambda INSTANCE = new IgnoreStateLambda();

    IgnoreStateLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-CardEntryState argument fails with ClassCastException here.
        onStateChanged((CardEntryState) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void onStateChanged(CardEntryState cardEntryState) {
        // Null is rejected with an exception; otherwise the state is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cardEntryState, "it");
    }
}
