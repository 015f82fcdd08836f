/*
 * Moves the card editor's focus to the postal code: it stores a copy of the editor's state that
 * names CardField.POSTAL, then applies the focused field.
 */
package sqip.internal;

final class PostalFocusAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CardEditor editor;

    PostalFocusAction(CardEditor cardEditor) {
        super(0);
        this.editor = cardEditor;
    }

    @Override
    public Object invoke() {
        selectPostal();
        return kotlin.Unit.INSTANCE;
    }

    public final void selectPostal() {
        CardEditor.setState(this.editor, CardEntryState.copy(CardEditor.getState(this.editor), CardEntryState.CardField.POSTAL, null, null, null, null, null, null, null, null, null, 0, false, false, 8190, null));
        // Runs after setState, so the focus applied comes from the new state.
        CardEditor.applyFocusedField(this.editor);
    }
}
