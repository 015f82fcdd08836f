package app.bind;

import app.bind.core.ValueHolder;

/**
 * Type of challenge user interface (acsUiType).
 */
public final class ElementValue extends ValueHolder<String> {
}
