package app.bind.core;

public final class Texts {

    private Texts() {
    }

    /**
     * The text form of a value; null stays null.
     */
    public static String asText(final Object value) {
        return value == null ? null : value.toString();
    }

    public static boolean isBlank(final CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
