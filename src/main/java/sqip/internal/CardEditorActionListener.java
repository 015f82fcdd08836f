/*
 * Editor action handler for a card editor. On the IME "next" action it passes the editor's
 * next-action input and validator to CardEditor.isValid, and calls advanceFocus only when that
 * check passes.
 */
package sqip.internal;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class CardEditorActionListener implements TextView.OnEditorActionListener {
  final CardEditor editor;

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // The "next" IME action moves on only once the input is valid.
    boolean handled = actionId == EditorInfo.IME_ACTION_NEXT;
    if (handled) {
      if (CardEditor.isValid(this.editor, CardEditor.getNextActionInput(this.editor), CardEditor.getNextActionValidator(this.editor))) {
        CardEditor.advanceFocus(this.editor);
      }
    }
    // Every "next" action is consumed, even when validation fails and focus stays put; other
    // actions return false and get default handling.
    return handled;
  }

  CardEditorActionListener(CardEditor cardEditor) {
    this.editor = cardEditor;
  }
}
