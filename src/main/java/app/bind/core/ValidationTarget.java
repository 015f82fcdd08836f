/*
 * Format check by field meaning, run by RuleValidator on non-null values. A StatusCode passes only
 * when known, whatever the case; other values are unwrapped from a ValueHolder and read as text.
 */
package app.bind.core;

import java.net.MalformedURLException;
import java.util.UUID;

public enum ValidationTarget implements ValueFormat {
    ALL, AUTHENTICATION_VALUE, BOOLEAN, CHALLENGE_CANCEL, ERROR_CODE, ERROR_COMPONENT, EXTENSION, HTML, IMAGE,
    INDICATOR, MESSAGE_CATEGORY, MESSAGE_TYPE, MESSAGE_VERSION, TRANS_ID, TRANS_STATUS, TRANS_STATUS_REASON,
    UI_TYPE, URL, VERSION;

    @Override
    public boolean accepts(final Object value) {
        if (value instanceof StatusCode) {
            return ((StatusCode<?>) value).isKnown();
        }
        final Object inner = value instanceof ValueHolder ? ((ValueHolder<?>) value).getValue() : value;
        final String text = Texts.asText(inner);
        switch (this) {
            case BOOLEAN:
                // Tests the original value, not the unwrapped one, so a ValueHolder around a
                // Boolean is rejected.
                return value instanceof Boolean;
            case TRANS_ID:
                try {
                    // The round trip rejects short forms that UUID.fromString tolerates:
                    // "1-2-3-4-5" parses but prints back padded, so it fails; letter case is
                    // ignored.
                    return text != null && UUID.fromString(text).toString().equalsIgnoreCase(text);
                } catch (final IllegalArgumentException e) {
                    return false;
                }
            case VERSION:
            case MESSAGE_VERSION:
                return text != null && text.matches("\\d+\\.\\d+\\.\\d+");
            case URL:
            case ALL:
                if (inner instanceof java.net.URL) {
                    return true;
                }
                try {
                    new java.net.URL(text);
                    return true;
                } catch (final MalformedURLException e) {
                    return false;
                }
            default:
                return true;
        }
    }
}
