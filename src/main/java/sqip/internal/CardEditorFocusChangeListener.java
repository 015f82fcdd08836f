package sqip.internal;

import android.view.View;

final class CardEditorFocusChangeListener implements View.OnFocusChangeListener {
  final f.d.a.a_2 onFocusGained;

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    // Losing focus is ignored; the callback runs only on gain.
    if (hasFocus) {
      this.onFocusGained.b();
    }
  }

  CardEditorFocusChangeListener(f.d.a.a_2 onFocusGained) {
    this.onFocusGained = onFocusGained;
  }
}
