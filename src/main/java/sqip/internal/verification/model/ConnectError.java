/*
 * Carries an error as four nullable strings and maps the raw code onto the nested ErrorCode enum.
 * errorCode checks the code against every enum name before calling valueOf, so an unknown code
 * yields null rather than an exception, and rawCode returns the string unchanged.
 */
package sqip.internal.verification.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConnectError {
    private String code;
    private String detail;
    private String field;
    private String category;

    /**
     * Returns the known error code matching the raw code, or null if it is not one of them.
     */
    public final ErrorCode errorCode() {
        String current = this.code;
        ErrorCode[] codes = ErrorCode.values();
        // Collects each constant's name so that membership can be tested first, because valueOf
        // throws IllegalArgumentException for a name it does not know.
        List<String> names = new ArrayList<>(codes.length);

        for (ErrorCode candidate : codes) {
            names.add(candidate.name());
        }
        // A null code never matches, so it also yields null. For example, "NOT_AUTHORIZED" maps to
        // NOT_AUTHORIZED, while "not_authorized" yields null because the match is case-sensitive.
        boolean known = names.contains(current);
        return known ? ErrorCode.valueOf(this.code) : null;
    }

    public final String rawCode() {
        return this.code;
    }

    @Override public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConnectError ) {
                ConnectError other = (ConnectError)o;
                if (Intrinsics.areEqual(this.code, other.code) && Intrinsics.areEqual(this.detail, other.detail) && Intrinsics.areEqual(this.field,
                        other.field) && Intrinsics.areEqual(this.category, other.category)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        String text = this.code;
        // The hash folds code, detail, field and category in that order as ((c*31+d)*31+f)*31+g,
        // with each null counted as 0.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.detail;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.field;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.category;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override public String toString() {
        return "ConnectErrorCodes(code=" + this.code + ", detail=" + this.detail + ", field=" + this.field + ", category=" + this.category + ")";
    }

    /**
     * Any raw code that is not one of these names is available only through rawCode.
     */
    public static enum ErrorCode {
        MISSING_REQUIRED_PARAMETER,
        NOT_AUTHORIZED,
        UNSUPPORTED_CLIENT_VERSION;
    }
}
