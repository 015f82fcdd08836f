package app.bind.core;

import java.util.Map;

public abstract class CodeEnum<T extends CodeEnum<T>> extends StatusCode<T> {

    protected CodeEnum(final String value, final Map<String, T> registry, final boolean known) {
        super(value, registry, known);
    }
}
