/*
 * Updates the expiry status in the CardEditor's state on each edit, and moves focus past the
 * expiry field once the date validates.
 */
package sqip.internal;

final class ExpiryDateListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CardEditor cardEditor;

    ExpiryDateListener(CardEditor cardEditor) {
        super(1);
        this.cardEditor = cardEditor;
    }

    @Override
    public Object invoke(Object obj) {
        onExpiryChanged((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void onExpiryChanged(String text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "it");
        // Validity is read from the editor's expiry input; the passed text is only null-checked.
        boolean valid = CardEditor.isValid(this.cardEditor, CardEditor.getExpiryInput(this.cardEditor), CardEditor.getExpiryValidator(this.cardEditor));
        // INCOMPLETE plus valid input becomes VALID and advances focus. VALID plus invalid input
        // falls back to INCOMPLETE without moving focus, and any other invalid input changes
        // nothing. Valid input under any other status advances focus with no state write, so ERROR
        // is never set or cleared here.
        if (CardEditor.getState(this.cardEditor).getExpiryStatus() != CardEntryState.ValidationStatus.INCOMPLETE || !valid) {
            if (CardEditor.getState(this.cardEditor).getExpiryStatus() == CardEntryState.ValidationStatus.VALID && !valid) {
                CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, null, null, null, CardEntryState.ValidationStatus.INCOMPLETE, null, 0, false, false, 7935, null));
                return;
            } else if (!valid) {
                return;
            }
        } else {
            CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, null, null, null, CardEntryState.ValidationStatus.VALID, null, 0, false, false, 7935, null));
        }
        CardEditor.advanceFocusFrom(this.cardEditor, CardEditor.getExpiryInput(this.cardEditor));
    }
}
