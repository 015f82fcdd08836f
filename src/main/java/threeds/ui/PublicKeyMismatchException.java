package threeds.ui;

/**
 * The directory server's key material can't be used by the 3DS SDK.
 */
public final class PublicKeyMismatchException extends RuntimeException {

    public PublicKeyMismatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
