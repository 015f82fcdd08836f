/*
 * Predicate over key records that keeps only those with a certificate. The shared INSTANCE is
 * passed where a function is expected, and invoke casts its argument and delegates to
 * hasCertificate.
 */
package sqip.internal.verification.buyer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import threeds.ui.KeyRecord;

final class CertificatePresenceFilter extends Lambda implements Function1 {
    public static final CertificatePresenceFilter INSTANCE = new CertificatePresenceFilter();

    CertificatePresenceFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return hasCertificate((KeyRecord) o);
    }

    public final boolean hasCertificate(KeyRecord it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        CharSequence certificate = it.getCertificate();
        // A null or zero-length certificate yields false, so an empty certificate is dropped just
        // like a missing one.
        return !(certificate == null || certificate.length() == 0);
    }
}
