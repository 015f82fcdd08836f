/*
 * Reacts to a change in the CVV text by storing the editor's current CVV in its state, with no
 * further notification.
 */
package sqip.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CvvChangeHandler extends Lambda implements Function1 {
  final CardEditor cardEditor;

  CvvChangeHandler(CardEditor editor) {
    super(1);
    this.cardEditor = editor;
  }

  @Override
  public Object invoke(Object value) {
    this.onCvvChanged((String)value);
    return Unit.INSTANCE;
  }

  public final void onCvvChanged(String it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // Mask 8183 is 8191 with bit 3 cleared, the fourth slot, holding the CVV read from the editor
    // rather than from the argument.
    CardEditor.setState(cardEditor, CardEntryState.copy(CardEditor.getState(cardEditor), null, null, null, this.cardEditor.getCvv(), null, null, null, null, null, null, 0, false, false, 8183, null));
  }
}
