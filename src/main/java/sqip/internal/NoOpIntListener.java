package sqip.internal;

/**
 * Stateless, so one shared INSTANCE serves every caller.
 */
final class NoOpIntListener extends f.d.b.k_2 implements f.d.a.b_2 {
    public static final NoOpIntListener INSTANCE = new NoOpIntListener();

    NoOpIntListener() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        onIntChanged(((Number) obj).intValue());
        return f.q.a;
    }

    /**
     * Intentionally ignores the value.
     */
    public final void onIntChanged(int value) {
    }
}
