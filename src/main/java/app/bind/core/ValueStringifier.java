package app.bind.core;

public final class ValueStringifier {

    private ValueStringifier() {
    }

    public static String stringify(final Object value) {
        return Texts.asText(value);
    }
}
