/*
 * Reacts to a change in the postal code text by storing the text in the editor's state, then
 * writing the stored value back into the postal input.
 */
package sqip.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PostalCodeChangeHandler extends Lambda implements Function1 {
  final CardEditor cardEditor;

  PostalCodeChangeHandler(CardEditor editor) {
    super(1);
    this.cardEditor = editor;
  }

  @Override
  public Object invoke(Object value) {
    this.onPostalCodeChanged((String)value);
    return Unit.INSTANCE;
  }

  public final void onPostalCodeChanged(String text) {
    Intrinsics.checkParameterIsNotNull(text, "text");
    // Mask 8175 is 8191 with bit 4 cleared, the fifth slot, where the postal code is passed.
    CardEditor.setState(cardEditor, CardEntryState.copy(CardEditor.getState(cardEditor), null, null, null, null, text, null, null, null, null, null, 0, false, false, 8175, null));
    // Pushes the postal code as stored in state back into the postal input, so the field shows the
    // state's value after the copy.
    CardEditor.getPostalInput(cardEditor).setText(CardEditor.getState(cardEditor).getPostalCode());
  }
}
