package sqip.internal;

import sqip.internal.device.GooglePayNonceCall;

/**
 * Entry point for Google Pay nonce calls; the shared component comes from Companion.getInstance().
 */
public interface GooglePayComponent {
    public static final Companion companion = Companion.INSTANCE;

    public static final class Companion {
        static final f.g.i_2[] delegatedProperties;
        static final Companion INSTANCE;
        private static final f.d_2 instanceDelegate;

        static {
            f.g.i_2[] properties = new f.g.i_2[1];
            f.d.b.p instanceProperty = new f.d.b.p(f.d.b.r.a(Companion.class), "instance",
                    "getInstance()Lsqip/internal/GooglePayComponent;");
            f.d.b.r.a(instanceProperty);
            properties[0] = instanceProperty;
            delegatedProperties = properties;
            // INSTANCE is assigned before the delegate is created, within the same static
            // initializer.
            INSTANCE = new Companion();
            instanceDelegate = f.e_2.a(GooglePayComponentProvider.INSTANCE);
        }

        private Companion() {
        }

        /**
         * Returns the value held by instanceDelegate, which is built from
         * GooglePayComponentProvider.
         */
        public final GooglePayComponent getInstance() {
            f.d_2 delegate = instanceDelegate;
            f.g.i_2 property = delegatedProperties[0];
            return (GooglePayComponent) delegate.getValue();
        }
    }

    GooglePayNonceCall.Factory builder();
}
