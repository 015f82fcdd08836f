package app.bind;

import app.bind.core.ValueHolder;

/**
 * HTML of a challenge (acsHTML) or authentication value of a response.
 */
public final class MessageAddress extends ValueHolder<String> {
}
