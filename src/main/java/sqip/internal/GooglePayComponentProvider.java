package sqip.internal;

/**
 * Builds a new component on every call; GooglePayComponent.Companion passes the shared INSTANCE to
 * its delegate.
 */
final class GooglePayComponentProvider extends f.d.b.k_2<GooglePayComponent> implements f.d.a.a_2<GooglePayComponent> {
    public static final GooglePayComponentProvider INSTANCE = new GooglePayComponentProvider();

    GooglePayComponentProvider() {
        super(0);
    }

    @Override
    public final GooglePayComponent b() {
        return DaggerCardComponent.builder().build();
    }
}
