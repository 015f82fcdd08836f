/*
 * Callbacks a card input view receives when the detected card brand, the entry state or the
 * enabled flag changes.
 */
package sqip.internal;

import kotlin.jvm.internal.Intrinsics;

public interface CardInputView {
    void onBrandChanged(d.h.CardBrand brand);

    void onStateExited(CardEntryState newState);

    void onEnabledChanged(boolean enabled);

    /**
     * The static default bodies do nothing except Kotlin's null checks, which throw when brand or
     * newState is null.
     */
    public static final class Defaults {
        public static void onBrandChanged(CardInputView view, d.h.CardBrand brand) {
            Intrinsics.checkParameterIsNotNull(brand, "brand");
        }

        public static void onStateExited(CardInputView view, CardEntryState newState) {
            Intrinsics.checkParameterIsNotNull(newState, "newState");
        }

        public static void onEnabledChanged(CardInputView view, boolean enabled) {
        }
    }
}
