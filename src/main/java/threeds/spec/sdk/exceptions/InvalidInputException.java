package threeds.spec.sdk.exceptions;

/**
 * Input the SDK can't use; errorCode names what was wrong.
 */
public class InvalidInputException extends RuntimeException {

    private final String errorCode;

    public InvalidInputException(String message, String errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
