/*
 * Callback contract for card-entry changes, reporting the card brand, the enabled flag, and state
 * changes, entries and exits, each with a CardEntryState or brand. The nested DefaultImpls holds
 * static bodies that take the listener as the first argument, which implementers can delegate to
 * for the events they ignore.
 */
package sqip.internal;

public interface CardEntryListener {
    void onBrandChanged(d.h.CardBrand brand);

    void onEnabledChanged(boolean enabled);

    void onStateChanged(CardEntryState newState);

    void onStateEntered(CardEntryState newState);

    void onStateExited(CardEntryState newState);

    /**
     * Static default bodies that implementers can call; each only hands its reference argument and
     * parameter name to Intrinsics.checkParameterIsNotNull, and onEnabledChanged does nothing.
     */
    public final class DefaultImpls {
        public static void onBrandChanged(CardEntryListener cardEntryListener, d.h.CardBrand brand) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(brand, "brand");
        }

        /**
         * There is nothing to check here, because a primitive boolean cannot be null.
         */
        public static void onEnabledChanged(CardEntryListener cardEntryListener, boolean enabled) {
        }

        public static void onStateChanged(CardEntryListener cardEntryListener, CardEntryState newState) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newState, "newState");
        }

        public static void onStateEntered(CardEntryListener cardEntryListener, CardEntryState newState) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newState, "newState");
        }

        public static void onStateExited(CardEntryListener cardEntryListener, CardEntryState newState) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newState, "newState");
        }
    }
}
