package sqip.internal.api;

import java.util.List;

/**
 * The error body of the payments API.
 */
public final class ApiResponse {
    public List<ApiError> errors;

    public static final class ApiError {
        public String category;
        public String code;
        public String detail;
        public String field;
    }
}
