package sqip.internal;

import sqip.internal.validation.CardNumberValidator;

/**
 * Runs on every card number change and keeps the validation status in step with the number input.
 */
final class CardEditorNumberChangeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CardEditor editor;

    CardEditorNumberChangeLambda(CardEditor cardEditor) {
        super(1);
        this.editor = cardEditor;
    }

    @Override
    public Object invoke(Object obj) {
        onCardNumberChanged((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The argument is only null-checked; validity is read from the number input itself.
     */
    public final void onCardNumberChanged(String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "it");
        boolean valid = CardEditor.isValid(this.editor, CardEditor.getCardNumberInput(this.editor), new CardNumberValidator());
        // Only the validation status changes here; the mask marks all other fields as kept.
        if (CardEditor.getState(this.editor).getCardNumberStatus() == CardEntryState.ValidationStatus.INCOMPLETE && valid) {
            // 8063 is 8191 minus 128, which clears bit 7 only, so just the eighth argument (the
            // card number status) replaces the current value.
            CardEditor.setState(this.editor, CardEntryState.copy(CardEditor.getState(this.editor), null, null, null, null, null, null, null, CardEntryState.ValidationStatus.VALID, null, null, 0, false, false, 8063, null));
        } else if (CardEditor.getState(this.editor).getCardNumberStatus() == CardEntryState.ValidationStatus.VALID && !valid) {
            CardEditor.setState(this.editor, CardEntryState.copy(CardEditor.getState(this.editor), null, null, null, null, null, null, null, CardEntryState.ValidationStatus.INCOMPLETE, null, null, 0, false, false, 8063, null));
        }
    }
}
