/*
 * One-argument function that maps a key record to a new record, carrying over only its id, public
 * key and certificate. The shared INSTANCE serves as a reusable mapper.
 */
package sqip.internal.verification.buyer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import threeds.ui.KeyRecord;

final class EntryCopier extends Lambda<KeyRecord> implements Function1<KeyRecord, KeyRecord> {
    public static final EntryCopier INSTANCE = new EntryCopier();

    EntryCopier() {
        super(1);
    }

    @Override
    public final KeyRecord invoke(KeyRecord it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new KeyRecord(it.getId(), it.getPublicKey(), it.getCertificate(), null, 8, null);
    }
}
