package sqip.internal;

/**
 * No-argument callback that moves focus to the postal input.
 */
final class CardEditorFocusRequestLambda extends f.d.b.k_2 implements f.d.a.a_2 {
    final CardEditor editor;

    CardEditorFocusRequestLambda(CardEditor cardEditor) {
        super(0);
        this.editor = cardEditor;
    }

    @Override
    public Object b() {
        runPostalFocus();
        return f.q.a;
    }

    public final void runPostalFocus() {
        CardEditor.getPostalInput(this.editor).requestFocus();
    }
}
