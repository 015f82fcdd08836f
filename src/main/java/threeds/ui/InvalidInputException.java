package threeds.ui;

/**
 * Input the 3DS SDK refused; errorCode is the SDK's.
 */
public final class InvalidInputException extends RuntimeException {

    private final String errorCode;

    public InvalidInputException(String message, String errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public final String getErrorCode() {
        return errorCode;
    }
}
