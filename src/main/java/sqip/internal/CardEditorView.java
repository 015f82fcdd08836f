/*
 * Gives CardEditorView default behaviour that checks arguments for null and forwards brand, state
 * and enabled changes to the matching CardInputView defaults.
 */
package sqip.internal;

import kotlin.jvm.internal.Intrinsics;

public interface CardEditorView extends CardInputView {
  public static final class Defaults {
    public static void setBrand(CardEditorView view, d.h.CardBrand brand) {
      Intrinsics.checkParameterIsNotNull(brand, "brand");
      CardInputView.Defaults.onBrandChanged(view, brand);
    }

    /**
     * The new state is forwarded through onStateExited.
     */
    public static void setState(CardEditorView view, CardEntryState newState) {
      Intrinsics.checkParameterIsNotNull(newState, "newState");
      CardInputView.Defaults.onStateExited(view, newState);
    }

    /**
     * The flag is a primitive, so there is no null check to make.
     */
    public static void setEnabled(CardEditorView view, boolean enabled) {
      CardInputView.Defaults.onEnabledChanged(view, enabled);
    }
  }
}
