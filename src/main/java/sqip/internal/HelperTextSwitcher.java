/*
 * A fading TextSwitcher for helper text that animates only when the text actually changes.
 */
package sqip.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * The line under the form: a hint for the focused field, or the error of a field.
 */
public final class HelperTextSwitcher extends TextSwitcher {
    /**
     * Holds the last text passed to show(); it starts empty, so a first call with empty text does
     * nothing.
     */
    private CharSequence shown = "";

    public HelperTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new HelperTextSwitcherViewFactory(this));
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void show(CharSequence text, int color) {
        // The comparison is by content, so repeated calls with equal text don't restart the fade.
        if (!text.toString().contentEquals(shown)) {
            shown = text;
            // The text goes into whichever of the two children is hidden, and showNext() then
            // fades it in.
            TextView next = (TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0);
            next.setTextColor(color);
            next.setText(text);
            showNext();
        }
    }

    public CharSequence getText() {
        return shown;
    }
}
