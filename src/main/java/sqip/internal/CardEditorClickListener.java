/*
 * Click handler that calls CardEditor.handleClear on its bound editor for any click, whatever view
 * is passed in.
 */
package sqip.internal;

import android.view.View;

final class CardEditorClickListener implements View.OnClickListener {
  final CardEditor editor;

  @Override
  public final void onClick(View view) {
    CardEditor.handleClear(this.editor);
  }

  CardEditorClickListener(CardEditor cardEditor) {
    this.editor = cardEditor;
  }
}
