package sqip.internal;

/**
 * No-argument callback that clears the editor; b() returns f.q.a.
 */
final class CardEditorClearLambda extends f.d.b.k_2 implements f.d.a.a_2 {
    final CardEditor editor;

    CardEditorClearLambda(CardEditor cardEditor) {
        super(0);
        this.editor = cardEditor;
    }

    @Override
    public Object b() {
        runAction();
        return f.q.a;
    }

    public final void runAction() {
        CardEditor.handleClear(this.editor);
    }
}
