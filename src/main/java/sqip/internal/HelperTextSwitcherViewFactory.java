/*
 * ViewSwitcher factory that builds each child text view in the switcher's context and centres its
 * text horizontally.
 */
package sqip.internal;

import android.view.Gravity;
import android.widget.ViewSwitcher;

final class HelperTextSwitcherViewFactory implements ViewSwitcher.ViewFactory {
  final HelperTextSwitcher switcher;

  @Override
  public final androidx.appcompat.widget.AppCompatTextView makeView() {
    // A new view is made on every call, as ViewSwitcher needs two separate children.
    androidx.appcompat.widget.AppCompatTextView appCompatTextView = new androidx.appcompat.widget.AppCompatTextView(this.switcher.getContext());
    appCompatTextView.setGravity(Gravity.CENTER_HORIZONTAL);
    return appCompatTextView;
  }

  HelperTextSwitcherViewFactory(HelperTextSwitcher helperTextSwitcher) {
    this.switcher = helperTextSwitcher;
  }
}
