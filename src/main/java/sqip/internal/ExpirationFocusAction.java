/*
 * Sets the editor state's focused field to the expiration, then tells the editor that focus
 * changed.
 */
package sqip.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExpirationFocusAction extends Lambda implements Function0 {
   final CardEditor cardEditor;

   ExpirationFocusAction(CardEditor editor) {
      super(0);
      this.cardEditor = editor;
   }

   @Override
   public Object invoke() {
      this.selectExpiration();
      return Unit.INSTANCE;
   }

   public final void selectExpiration() {
      // Mask 8190 clears only bit 0, the first slot, where the focused field is passed.
      CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), CardEntryState.CardField.EXPIRATION, null, null, null, null, null, null, null, null, null, 0, false, false, 8190, null));
      // Runs after the state holds the new field.
      CardEditor.onFocusUpdated(this.cardEditor);
   }
}
