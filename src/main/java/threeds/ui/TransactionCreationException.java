package threeds.ui;

/**
 * The 3DS SDK isn't initialised, so no transaction can be created.
 */
public final class TransactionCreationException extends RuntimeException {
}
