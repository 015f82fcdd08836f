package sqip.internal;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Listens for the next IME action on card fields and moves focus forward when the field is valid.
 */
final class CardEditorActionListener implements TextView.OnEditorActionListener {
  final CardEditor editor;

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // 5 is the "next" IME action: move on only once the input is valid.
    boolean handled;
    if (actionId == 5) {
      handled = true;
    } else {
      handled = false;
    }
    if (handled) {
      CardEditor cardEditor = this.editor;
      if (CardEditor.isValid(cardEditor, CardEditor.getNextActionInput(cardEditor), CardEditor.getNextActionValidator(this.editor))) {
        CardEditor.advanceFocus(this.editor);
      }
    }
    // Returns true for the next action even when the input is invalid and focus stays, so the
    // default next handling never runs.
    return handled;
  }

  CardEditorActionListener(CardEditor cardEditor) {
    this.editor = cardEditor;
  }
}
