/*
 * Kotlin one-argument callback that, on each postal text change, stores the editor's current
 * postal value in its CardEntryState.
 */
package sqip.internal;

final class CardEditorPostalChangeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CardEditor editor;

    CardEditorPostalChangeLambda(CardEditor cardEditor) {
        super(1);
        this.editor = cardEditor;
    }

    @Override
    public Object invoke(Object obj) {
        onPostalChanged((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void onPostalChanged(String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "it");
        // The String argument is unused beyond the null check; the value comes from
        // editor.getPostal(). 8175 is 8191 minus 16, which clears bit 4 only, so just the fifth
        // argument replaces its field.
        CardEditor.setState(this.editor, CardEntryState.copy(CardEditor.getState(this.editor), null, null, null, null, this.editor.getPostal(), null, null, null, null, null, 0, false, false, 8175, null));
    }
}
