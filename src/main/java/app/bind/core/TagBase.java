package app.bind.core;

import java.util.Map;

public abstract class TagBase<T extends TagBase<T>> extends StatusCode<T> {

    protected TagBase(final String value, final Map<String, T> registry, final boolean known) {
        super(value, registry, known);
    }
}
