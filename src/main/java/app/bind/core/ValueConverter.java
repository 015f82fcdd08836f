package app.bind.core;

public final class ValueConverter {

    private ValueConverter() {
    }

    public static String asString(final Object value) {
        return Texts.asText(value);
    }
}
