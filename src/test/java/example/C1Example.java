package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privador.android.sdk.R;

import org.robolectric.Robolectric;

import sqip.internal.CardEditor;
import sqip.internal.CardEntryActivity;

/**
 * Job C1: starts the card entry screen, types the card given (number expiry cvv postal) and prints the
 * form's state. With "dump" as fifth argument it also prints the view tree.
 */
public class C1Example {
    public static void run(String[] args) {
        String[] card = args.length >= 4 ? args : new String[]{"4111111111111111", "1230", "123", "94103"};
        CardEntryActivity activity = Robolectric.buildActivity(CardEntryActivity.class).setup().get();
        idle();
        int[] fields = {R.id.card_number_sqip, R.id.expiration_sqip, R.id.cvv_sqip, R.id.postal_code_sqip};
        for (int i = 0; i < fields.length; i++) {
            EditText field = activity.findViewById(fields[i]);
            field.requestFocus();
            for (char c : card[i].toCharArray()) {
                field.append(String.valueOf(c));
            }
            idle();
        }
        CardEditor editor = activity.getCardEditor();
        System.out.println("state:  " + editor.getCardEntryState());
        System.out.println("helper: " + editor.getHelperText());
        System.out.println("save enabled: " + activity.findViewById(R.id.save_sqip).isEnabled());
        if (args.length > 4 && args[4].equals("dump")) {
            dump(activity.getWindow().getDecorView(), "");
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void dump(View view, String indent) {
        String id = view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.hasFocus() && !(view instanceof ViewGroup) ? " (focused)" : "")
                + (view.getVisibility() != View.VISIBLE ? " (hidden)" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
