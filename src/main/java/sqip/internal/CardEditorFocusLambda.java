/*
 * A Kotlin no-argument callback bound to a CardEditor. Invoking it requests focus on the view
 * returned by CardEditor.getFocusTarget and returns Unit.
 */
package sqip.internal;

final class CardEditorFocusLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CardEditor editor;

    CardEditorFocusLambda(CardEditor cardEditor) {
        super(0);
        this.editor = cardEditor;
    }

    @Override
    public Object invoke() {
        runFocusRequest();
        return kotlin.Unit.INSTANCE;
    }

    public final void runFocusRequest() {
        // The target is looked up on each invoke rather than captured at construction.
        CardEditor.getFocusTarget(this.editor).requestFocus();
    }
}
