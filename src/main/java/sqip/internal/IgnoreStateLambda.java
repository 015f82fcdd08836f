package sqip.internal;

/**
 * State listener that only null-checks its argument. It holds no state, so the single INSTANCE is
 * shared.
 */
final class IgnoreStateLambda extends f.d.b.k_2 implements f.d.a.b_2 {
    public static final IgnoreStateLambda INSTANCE = new IgnoreStateLambda();

    IgnoreStateLambda() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        onStateChanged((CardEntryState) obj);
        return f.q.a;
    }

    public final void onStateChanged(CardEntryState cardEntryState) {
        f.d.b.j_2.b(cardEntryState, "it");
    }
}
