package sqip.internal;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Listens for the done IME action and submits the card form.
 */
final class CardEditorSubmitListener implements TextView.OnEditorActionListener {
  final CardEditor editor;

  // 6 is the "done" IME action, which submits the form.
  @Override
  public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    if (i == 6) {
      CardEditor cardEditor = this.editor;
      cardEditor.getOnSubmitFunction().invoke();
    }
    // Returns true for every action, so other IME actions are consumed as well.
    return true;
  }

  CardEditorSubmitListener(CardEditor cardEditor) {
    this.editor = cardEditor;
  }
}
