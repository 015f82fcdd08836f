/*
 * A Kotlin no-argument callback bound to a CardEditor. Invoking it requests focus on
 * CardEditor.getPostalInput and returns Unit.
 */
package sqip.internal;

final class CardEditorFocusRequestLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final CardEditor editor;

    CardEditorFocusRequestLambda(CardEditor cardEditor) {
        super(0);
        this.editor = cardEditor;
    }

    @Override
    public Object invoke() {
        runPostalFocus();
        return kotlin.Unit.INSTANCE;
    }

    public final void runPostalFocus() {
        // The postal input is fetched on each invoke, so the callback follows whatever view the
        // editor holds at that moment.
        CardEditor.getPostalInput(this.editor).requestFocus();
    }
}
