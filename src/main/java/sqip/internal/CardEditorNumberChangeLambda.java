package sqip.internal;

import sqip.internal.validation.CardNumberValidator;

/**
 * Runs on every card number change and keeps the validation status in step with the number input.
 */
final class CardEditorNumberChangeLambda extends f.d.b.k_2 implements f.d.a.b_2 {
    final CardEditor editor;

    CardEditorNumberChangeLambda(CardEditor cardEditor) {
        super(1);
        this.editor = cardEditor;
    }

    @Override
    public Object a(Object obj) {
        onCardNumberChanged((String) obj);
        return f.q.a;
    }

    /**
     * The argument is only null-checked; validity is read from the number input itself.
     */
    public final void onCardNumberChanged(String str) {
        f.d.b.j_2.b(str, "it");
        CardEditor current = this.editor;
        boolean valid = CardEditor.isValid(current, CardEditor.getNumberInput(current), new CardNumberValidator());
        // Only the validation status changes here; the mask marks all other fields as kept.
        if (CardEditor.getState(this.editor).getStatus() == CardEntryState.ValidationStatus.INCOMPLETE && valid) {
            CardEditor cardEditor = this.editor;
            // 7679 is 8191 minus 512, which clears bit 9 only, so just the tenth argument (the
            // status) replaces the current value.
            CardEditor.setState(cardEditor, CardEntryState.copy(CardEditor.getState(cardEditor), null, null, null, null, null, null, null, null, null, CardEntryState.ValidationStatus.VALID, 0, false, false, 7679, null));
        } else if (CardEditor.getState(this.editor).getStatus() == CardEntryState.ValidationStatus.VALID && !valid) {
            CardEditor cardEditor2 = this.editor;
            CardEditor.setState(cardEditor2, CardEntryState.copy(CardEditor.getState(cardEditor2), null, null, null, null, null, null, null, null, null, CardEntryState.ValidationStatus.INCOMPLETE, 0, false, false, 7679, null));
        }
    }
}
