package sqip.internal;

/**
 * Callback that does nothing. It holds no state, so the single INSTANCE serves every caller.
 */
final class CardEditorNoOpLambda extends f.d.b.k_2 implements f.d.a.a_2 {
    public static final CardEditorNoOpLambda INSTANCE = new CardEditorNoOpLambda();

    CardEditorNoOpLambda() {
        super(0);
    }

    @Override
    public Object b() {
        runNoOp();
        return f.q.a;
    }

    public final void runNoOp() {
    }
}
