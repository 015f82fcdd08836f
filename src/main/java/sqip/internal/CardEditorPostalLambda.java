package sqip.internal;

final class CardEditorPostalLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CardEditor editor;

    CardEditorPostalLambda(CardEditor cardEditor) {
        super(0);
        this.editor = cardEditor;
    }

    @Override
    public Object invoke() {
        runPostalUpdate();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * 8190 is 8191 minus 1, so only the first argument, the focused field, becomes POSTAL. State
     * is set before applyFocusedField runs.
     */
    public final void runPostalUpdate() {
        CardEditor cardEditor = this.editor;
        CardEditor.setState(cardEditor, CardEntryState.copy(CardEditor.getState(cardEditor), CardEntryState.CardField.POSTAL, null, null, null, null, null, null, null, null, null, 0, false, false, 8190, null));
        CardEditor.applyFocusedField(this.editor);
    }
}
