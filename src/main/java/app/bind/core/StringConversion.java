package app.bind.core;

public final class StringConversion {

    private StringConversion() {
    }

    public static String asString(final Object value) {
        return Texts.asText(value);
    }
}
