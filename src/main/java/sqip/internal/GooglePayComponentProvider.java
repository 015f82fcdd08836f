/*
 * Builds a fresh DaggerCardComponent on every invoke. The lazy delegate in GooglePayComponent
 * calls it once and keeps the result, which must implement GooglePayComponent for the cast there.
 */
package sqip.internal;

final class GooglePayComponentProvider extends kotlin.jvm.internal.Lambda<GooglePayComponent> implements kotlin.jvm.functions.Function0<GooglePayComponent> {
    public static final GooglePayComponentProvider INSTANCE = new GooglePayComponentProvider();

    GooglePayComponentProvider() {
        super(0);
    }

    @Override
    public final GooglePayComponent invoke() {
        return DaggerCardComponent.builder().build();
    }
}
