/*
 * Key listener for one EditText that runs a callback when delete is pressed while the field is
 * empty.
 */
package sqip.internal;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class CardEditorDeleteKeyListener implements View.OnKeyListener {
  final kotlin.jvm.functions.Function0 onEmptyDelete;
  final EditText text;

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    // The length is read at the moment of each key event, so a field emptied by an earlier press
    // counts as empty.
    int length = this.text.getText().toString().length();
    // The delete key pressed on an empty field runs the callback.
    boolean handled = true;
    if (length == 0 && keyCode == KeyEvent.KEYCODE_DEL) {
      this.onEmptyDelete.invoke();
    } else {
      // Returning false lets every other key reach default handling; only the empty-field delete
      // is consumed.
      handled = false;
    }
    return handled;
  }

  CardEditorDeleteKeyListener(EditText editText, kotlin.jvm.functions.Function0 onEmptyDelete) {
    this.text = editText;
    this.onEmptyDelete = onEmptyDelete;
  }
}
