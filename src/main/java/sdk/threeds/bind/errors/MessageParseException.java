package sdk.threeds.bind.errors;

/**
 * A message member whose value cannot be bound to its field.
 */
public class MessageParseException extends RuntimeException {

    public MessageParseException(final String message) {
        super(message);
    }
}
