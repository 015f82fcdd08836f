/*
 * Value holder for an optional list of directory server KeyRecords; equality, hash and string form
 * all depend on that list alone.
 */
package threeds.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import threeds.ui.KeyRecord;

import java.util.List;

public final class DsConfig {

    private final List<KeyRecord> directoryServers;

    public DsConfig() {
        // Mask bit 1 selects the null default, so this gives a config with no list.
        this(null, 1, null);
    }

    public DsConfig(List<KeyRecord> directoryServers) {
        super();
        this.directoryServers = directoryServers;
    }

    public final List<KeyRecord> getDirectoryServers() {
        return directoryServers;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DsConfig) {
                DsConfig dsConfig = (DsConfig) obj;
                if (!Intrinsics.areEqual(directoryServers, dsConfig.directoryServers)) {
                    return false;
                }
            } else
                return false;
        }
        // Reached for the same instance, or for another DsConfig whose list is equal; two null
        // lists count as equal.
        return true;
    }

    public int hashCode() {
        List list = directoryServers;
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        return "DsConfig(directoryServers=" + directoryServers + ")";
    }

    public DsConfig(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }
}
