package sqip.internal;

import android.widget.ViewSwitcher;

/**
 * Builds each text view that the switcher alternates between.
 */
final class HelperTextSwitcherViewFactory implements ViewSwitcher.ViewFactory {
  final HelperTextSwitcher switcher;

  @Override
  public final androidx.appcompat.widget.L makeView() {
    androidx.appcompat.widget.L appCompatTextView = new androidx.appcompat.widget.L(this.switcher.getContext());
    // 1 is Gravity.CENTER_HORIZONTAL.
    appCompatTextView.setGravity(1);
    return appCompatTextView;
  }

  HelperTextSwitcherViewFactory(HelperTextSwitcher helperTextSwitcher) {
    this.switcher = helperTextSwitcher;
  }
}
