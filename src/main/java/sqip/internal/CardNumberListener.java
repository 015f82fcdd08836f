/*
 * Maps each card-number edit to VALID, INCOMPLETE or ERROR in the CardEditor's state, and moves
 * focus onward once the number is valid. Every path ends by notifying the editor of the state
 * change.
 */
package sqip.internal;

final class CardNumberListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CardEditor cardEditor;

    CardNumberListener(CardEditor cardEditor) {
        super(1);
        this.cardEditor = cardEditor;
    }

    @Override
    public Object invoke(Object obj) {
        onCardNumberChanged((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void onCardNumberChanged(String text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "text");
        // The prefix check uses the text passed in, while the full check below reads the editor's
        // number input through its validator.
        boolean validPrefix = CardEditor.getCardNumberValidator(this.cardEditor).isValidPrefix(text);
        if (CardEditor.isValid(this.cardEditor, CardEditor.getCardNumberInput(this.cardEditor), CardEditor.getCardNumberValidator(this.cardEditor))) {
            CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, null, null, CardEntryState.ValidationStatus.VALID, null, null, 0, false, false, 8063, null));
            CardEditor.advanceFocusFrom(this.cardEditor, CardEditor.getCardNumberInput(this.cardEditor));
        } else {
            // With a good prefix and an INCOMPLETE status nothing is rewritten. A good prefix over
            // any other status, such as an earlier ERROR after the bad digit is deleted, drops the
            // status back to INCOMPLETE.
            if (!validPrefix || CardEditor.getState(this.cardEditor).getCardNumberStatus() == CardEntryState.ValidationStatus.INCOMPLETE) {
                if (!validPrefix) {
                    CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, null, null, CardEntryState.ValidationStatus.ERROR, null, null, 0, false, false, 8063, null));
                }
            } else {
                CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, null, null, CardEntryState.ValidationStatus.INCOMPLETE, null, null, 0, false, false, 8063, null));
            }
        }
        CardEditor.notifyStateChanged(this.cardEditor);
    }
}
