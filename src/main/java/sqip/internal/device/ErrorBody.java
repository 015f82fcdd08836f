package sqip.internal.device;

import java.util.List;

/**
 * The error body of the payments API.
 */
public final class ErrorBody {
    public List<SquareError> errors;
}
