/*
 * A Kotlin no-argument callback bound to one CardEditor. Each invoke goes through runAction to
 * CardEditor.handleClear, so the clear can be passed wherever a Function0 is expected.
 */
package sqip.internal;

/**
 * No-argument callback that clears the editor; invoke() returns kotlin.Unit.INSTANCE.
 */
final class CardEditorClearLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CardEditor editor;

    CardEditorClearLambda(CardEditor cardEditor) {
        // An arity of 0 matches the Function0 interface.
        super(0);
        this.editor = cardEditor;
    }

    @Override
    public Object invoke() {
        runAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void runAction() {
        CardEditor.handleClear(this.editor);
    }
}
