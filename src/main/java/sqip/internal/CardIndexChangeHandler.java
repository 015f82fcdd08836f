/*
 * Takes a new index as a boxed Number and writes it into the editor's state.
 */
package sqip.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CardIndexChangeHandler extends Lambda implements Function1 {
  final CardEditor cardEditor;

  CardIndexChangeHandler(CardEditor editor) {
    super(1);
    this.cardEditor = editor;
  }

  @Override
  public Object invoke(Object value) {
    this.onIndexChanged(((Number)value).intValue());
    return Unit.INSTANCE;
  }

  public final void onIndexChanged(int it) {
    // Mask 7167 is 8191 with bit 10 cleared, the eleventh slot, where the index is passed.
    CardEditor.setState(cardEditor, CardEntryState.copy(CardEditor.getState(cardEditor), null, null, null, null, null, null, null, null, null, null, it, false, false, 7167, null));
  }
}
