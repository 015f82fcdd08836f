package sqip.internal;

public interface CardEntryListener {
    void onBrandChanged(d.h.e_2 brand);

    void onEnabledChanged(boolean enabled);

    void onStateChanged(CardEntryState newState);

    void onStateEntered(CardEntryState newState);

    void onStateExited(CardEntryState newState);

    /**
     * Static default bodies that implementers can call; each only hands its reference argument and
     * parameter name to j_2.b, and onEnabledChanged does nothing.
     */
    public final class DefaultImpls {
        public static void onBrandChanged(CardEntryListener cardEntryListener, d.h.e_2 brand) {
            f.d.b.j_2.b(brand, "brand");
        }

        public static void onEnabledChanged(CardEntryListener cardEntryListener, boolean enabled) {
        }

        public static void onStateChanged(CardEntryListener cardEntryListener, CardEntryState newState) {
            f.d.b.j_2.b(newState, "newState");
        }

        public static void onStateEntered(CardEntryListener cardEntryListener, CardEntryState newState) {
            f.d.b.j_2.b(newState, "newState");
        }

        public static void onStateExited(CardEntryListener cardEntryListener, CardEntryState newState) {
            f.d.b.j_2.b(newState, "newState");
        }
    }
}
