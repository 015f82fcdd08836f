/*
 * Maps each security-code edit to VALID, ERROR or INCOMPLETE in the CardEditor's state, then
 * notifies the editor. Completion depends on the brand held in that same state, so the brand set
 * by the brand listener decides how many digits count as full.
 */
package sqip.internal;

final class CvcListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CardEditor cardEditor;

    CvcListener(CardEditor cardEditor) {
        super(1);
        this.cardEditor = cardEditor;
    }

    @Override
    public Object invoke(Object obj) {
        onCvcChanged((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void onCvcChanged(String text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "text");
        if (CardEditor.isValid(this.cardEditor, CardEditor.getCvcInput(this.cardEditor), CardEditor.getCvcValidator(this.cardEditor))) {
            CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, null, CardEntryState.ValidationStatus.VALID, null, null, null, 0, false, false, 8127, null));
            // A code can pass validation yet be shorter than the brand's full length.
            // onCvcComplete runs only once the space-stripped length reaches that full length.
            if (CardTextUtils.isFullCvcLength(CardEditor.getState(this.cardEditor).getBrand(), CardTextUtils.stripSpaces(text).length())) {
                CardEditor.onCvcComplete(this.cardEditor);
            }
        } else {
            // Input that is neither valid nor flagged by hasInputError is treated as still being
            // typed and marked INCOMPLETE.
            if (CardEditor.hasInputError(this.cardEditor, text)) {
                CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, null, CardEntryState.ValidationStatus.ERROR, null, null, null, 0, false, false, 8127, null));
            } else {
                CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, null, CardEntryState.ValidationStatus.INCOMPLETE, null, null, null, 0, false, false, 8127, null));
            }
        }
        CardEditor.notifyStateChanged(this.cardEditor);
    }
}
