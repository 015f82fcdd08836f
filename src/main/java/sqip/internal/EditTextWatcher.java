/*
 * After every edit, passes the EditText's full current text as a String to a callback, reading it
 * from the view rather than from the Editable handed in.
 */
package sqip.internal;

import android.text.Editable;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextWatcher extends sqip.internal.view.TextWatcherAdapter {
   final EditText editText;
   final Function1 callback;

   EditTextWatcher(EditText editText, Function1 callback) {
      super();
      this.editText = editText;
      this.callback = callback;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      Intrinsics.checkParameterIsNotNull(editable, "editable");
      this.callback.invoke(this.editText.getText().toString());
   }
}
