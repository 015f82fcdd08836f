/*
 * On click, sets the editor state's validation status to VALID, then notifies the editor.
 */
package sqip.internal;

import android.view.View;

final class ValidStateClickListener implements View.OnClickListener {
  final CardEditor cardEditor;

  ValidStateClickListener(CardEditor editor) {
    this.cardEditor = editor;
  }

  @Override
  public final void onClick(View it) {
    // Mask 8127 clears bit 6, the seventh slot.
    CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, null, CardEntryState.ValidationStatus.VALID, null, null, null, 0, false, false, 8127, null));
    CardEditor.onValidated(this.cardEditor);
  }
}
