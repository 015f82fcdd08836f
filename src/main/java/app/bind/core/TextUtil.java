package app.bind.core;

public final class TextUtil {

    private TextUtil() {
    }

    public static String toText(final Object value) {
        return Texts.asText(value);
    }
}
