/*
 * Editor action handler that calls the editor's submit function.
 */
package sqip.internal;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class CardEditorSubmitListener implements TextView.OnEditorActionListener {
  final CardEditor editor;

  // The "done" IME action submits the form.
  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      this.editor.getOnSubmitFunction().invoke();
    }
    // Returns true for every action, so none reaches default handling, including "next".
    return true;
  }

  CardEditorSubmitListener(CardEditor cardEditor) {
    this.editor = cardEditor;
  }
}
