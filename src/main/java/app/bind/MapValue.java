package app.bind;

import app.bind.core.ValueHolder;

/**
 * Authentication value (authenticationValue).
 */
public final class MapValue extends ValueHolder<String> {
}
