/*
 * Focus listener that runs its callback each time the view gains focus.
 */
package sqip.internal;

import android.view.View;

final class CardEditorFocusChangeListener implements View.OnFocusChangeListener {
  final kotlin.jvm.functions.Function0 onFocusGained;

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    // Losing focus does nothing.
    if (hasFocus) {
      this.onFocusGained.invoke();
    }
  }

  CardEditorFocusChangeListener(kotlin.jvm.functions.Function0 onFocusGained) {
    this.onFocusGained = onFocusGained;
  }
}
