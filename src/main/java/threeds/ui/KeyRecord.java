/*
 * Holds one directory server's id, key and certificate strings plus an optional enabled flag as an
 * immutable value whose equals, hashCode and toString cover all four fields. A null flag and a
 * false flag both read as disabled through isEnabled, yet equals treats them as different.
 */
package threeds.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One directory server: its id, its public key as JWK JSON and its X.509 certificate as base64
 * DER. Only enabled records reach the SDK configuration.
 */
public final class KeyRecord {

    private final String id;
    private final String publicKey;
    private final String certificate;
    /**
     * Nullable: the four-argument constructor stores null as given, and only isEnabled turns it
     * into false.
     */
    private final Boolean enabled;

    public KeyRecord(String id, String publicKey, String certificate, Boolean enabled) {
        this.id = id;
        this.publicKey = publicKey;
        this.certificate = certificate;
        this.enabled = enabled;
    }

    /**
     * Mask 8 gives enabled its default, true.
     */
    public /* synthetic */ KeyRecord(String id, String publicKey, String certificate, Boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Only the bit with value 8 is tested, so a mask such as 12 also replaces a passed enabled
        // with TRUE, while a mask of 0 keeps whatever was passed, null included.
        this(id, publicKey, certificate, (mask & 8) != 0 ? Boolean.TRUE : enabled);
    }

    public final String getId() {
        return id;
    }

    public final String getPublicKey() {
        return publicKey;
    }

    public final String getCertificate() {
        return certificate;
    }

    public final boolean isEnabled() {
        return Boolean.TRUE.equals(enabled);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyRecord)) {
            return false;
        }
        KeyRecord other = (KeyRecord) obj;
        return Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(publicKey, other.publicKey)
                && Intrinsics.areEqual(certificate, other.certificate) && Intrinsics.areEqual(enabled, other.enabled);
    }

    public int hashCode() {
        return java.util.Objects.hash(id, publicKey, certificate, enabled);
    }

    public String toString() {
        return "KeyRecord(id=" + id + ", publicKey=" + publicKey + ", certificate=" + certificate + ", enabled=" + enabled + ")";
    }
}
