package sqip.internal;

import kotlin.jvm.internal.Intrinsics;

public interface CardInputView {
    void onBrandChanged(d.h.e_2 brand);

    void onStateExited(CardEntryState newState);

    void onEnabledChanged(boolean enabled);

    public static final class Defaults {
        public static void onBrandChanged(CardInputView view, d.h.e_2 brand) {
            Intrinsics.checkParameterIsNotNull(brand, "brand");
        }

        public static void onStateExited(CardInputView view, CardEntryState newState) {
            Intrinsics.checkParameterIsNotNull(newState, "newState");
        }

        public static void onEnabledChanged(CardInputView view, boolean enabled) {
        }
    }
}
