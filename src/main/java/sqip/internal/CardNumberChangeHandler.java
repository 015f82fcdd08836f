/*
 * Reacts to a change in the card number text by storing the editor's current card number in its
 * state, then notifying the editor.
 */
package sqip.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CardNumberChangeHandler extends Lambda implements Function1 {
  final CardEditor cardEditor;

  CardNumberChangeHandler(CardEditor editor) {
    super(1);
    this.cardEditor = editor;
  }

  @Override
  public Object invoke(Object value) {
    this.onCardNumberChanged((String)value);
    return Unit.INSTANCE;
  }

  public final void onCardNumberChanged(String it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // Reads the number back from the editor, not from the argument; mask 8189 clears bit 1, the
    // second slot, where the number is passed.
    CardEditor.setState(cardEditor, CardEntryState.copy(CardEditor.getState(cardEditor), null, this.cardEditor.getCardNumber(), null, null, null, null, null, null, null, null, 0, false, false, 8189, null));
    // Called after setState, so it runs with the new number already stored.
    CardEditor.onCardNumberUpdated(cardEditor);
  }
}
