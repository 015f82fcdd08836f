package sqip.internal;

/**
 * Stateless, so one INSTANCE is shared; each get() asks ServiceModule again.
 */
public final class MoshiFactory implements m.a.b_2<d.h.b.J> {
    private static final MoshiFactory INSTANCE = new MoshiFactory();

    @Override
    public d.h.b.J get() {
        return provideMoshi();
    }

    public static MoshiFactory create() {
        return INSTANCE;
    }

    public static d.h.b.J provideMoshi() {
        return provideMoshiChecked();
    }

    public static d.h.b.J provideMoshiChecked() {
        d.h.b.J provideMoshi = ServiceModule.provideMoshi();
        // A null result fails here with this message.
        m.a.c_2.a(provideMoshi, "Cannot return null from a non-@Nullable @Provides method");
        return provideMoshi;
    }
}
