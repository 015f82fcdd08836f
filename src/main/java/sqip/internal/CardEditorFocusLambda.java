package sqip.internal;

/**
 * No-argument callback that requests focus on the editor's getFocusTarget view.
 */
final class CardEditorFocusLambda extends f.d.b.k_2 implements f.d.a.a_2 {
    final CardEditor editor;

    CardEditorFocusLambda(CardEditor cardEditor) {
        super(0);
        this.editor = cardEditor;
    }

    @Override
    public Object b() {
        runFocusRequest();
        return f.q.a;
    }

    public final void runFocusRequest() {
        CardEditor.getFocusTarget(this.editor).requestFocus();
    }
}
