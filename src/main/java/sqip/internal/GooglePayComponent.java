/*
 * Exposes one lazily built GooglePayComponent through its companion; the component's only service
 * here is the factory for Google Pay nonce calls.
 */
package sqip.internal;

import sqip.internal.device.GooglePayNonceCall;

public interface GooglePayComponent {
    public static final Companion companion = Companion.INSTANCE;

    public static final class Companion {
        static final kotlin.reflect.KProperty[] delegatedProperties;
        static final Companion INSTANCE;
        private static final kotlin.Lazy instanceDelegate;

        static {
            kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
            // Property reference describing the "instance" property, stored in delegatedProperties
            // as the metadata for the lazy delegate.
            kotlin.jvm.internal.PropertyReference1Impl instanceProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Companion.class), "instance",
                    "getInstance()Lsqip/internal/GooglePayComponent;");
            kotlin.jvm.internal.Reflection.property1(instanceProperty);
            properties[0] = instanceProperty;
            delegatedProperties = properties;
            INSTANCE = new Companion();
            // kotlin.lazy defaults to synchronized initialisation, so the provider's result is
            // computed once and every getInstance call returns that same object.
            instanceDelegate = kotlin.LazyKt.lazy(GooglePayComponentProvider.INSTANCE);
        }

        private Companion() {
        }

        public final GooglePayComponent getInstance() {
            return (GooglePayComponent) instanceDelegate.getValue();
        }
    }

    GooglePayNonceCall.Factory nonceCallFactory();
}
