/*
 * One entry of an API error list, whose code can also be read as an enum.
 */
package sqip.internal.device;

public final class SquareError {
    public enum Code {
        UNSUPPORTED_CLIENT_VERSION,
        OTHER
    }

    public String category;
    public String code;
    public String detail;
    public String field;

    public String getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Matches the name exactly and case-sensitively; a null or unrecognised code yields OTHER.
     */
    public Code codeAsEnum() {
        for (Code value : Code.values()) {
            if (value.name().equals(code)) {
                return value;
            }
        }
        return Code.OTHER;
    }
}
