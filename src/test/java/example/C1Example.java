/*
 * Runs one card entry session under Robolectric against a PaymentsApiServer that knows the example
 * application ID and declines one card number. A bare host activity starts card entry, and the
 * intent it starts is used to build CardEntryActivity. enterAndSave then types the four fields,
 * prints the editor's state and helper text, presses save and polls for an outcome. The host's
 * result goes through CardEntry.handleActivityResult, which prints either the nonce and card or
 * the form's helper text. dump prints the view tree recursively.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privador.android.sdk.R;

import org.robolectric.Robolectric;

import payment.CardNonce;
import server.payments.PaymentsApiServer;
import sqip.CardEntry;
import sqip.internal.CardEditor;
import sqip.internal.CardEntryActivity;

/**
 * Job C1: a host activity starts the card entry screen against the stand-in payments API, types the
 * card given (number expiry cvv postal), prints the form's state, saves, and prints the nonce and card
 * the host gets back (or the error the form shows). With "dump" as fifth argument it also prints the
 * view tree.
 */
public class C1Example {
    public static void run(String[] args) throws Exception {
        // With fewer than four args a default card is used. Indexes 0 to 3 map to number, expiry,
        // cvv and postal code, in the same order as the fields array.
        String[] card = args.length >= 4 ? args : new String[]{"4111111111111111", "1230", "123", "94103"};
        // try-with-resources stops the server when the session ends, even if it throws.
        try (PaymentsApiServer server = new PaymentsApiServer().applicationId("example-app").declineCards("4000000000000002").start()) {
            CardEntry.setBaseUrl(server.baseUrl());
            CardEntry.setApplicationId("example-app");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            CardEntry.startCardEntryActivity(host);
            // CardEntryActivity is built from the intent the host started for result, so it
            // receives the same extras.
            Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
            CardEntryActivity activity = Robolectric.buildActivity(CardEntryActivity.class, intent).setup().get();
            // The dump flag needs a fifth arg equal to dump.
            enterAndSave(activity, card, args.length > 4 && args[4].equals("dump"));
        }
    }

    static void enterAndSave(CardEntryActivity activity, String[] card, boolean dump) throws InterruptedException {
        // Idling the main looper first lets queued setup work run before any typing.
        idle();
        int[] fields = {R.id.card_number_sqip, R.id.expiration_sqip, R.id.cvv_sqip, R.id.postal_code_sqip};
        for (int i = 0; i < fields.length; i++) {
            EditText field = activity.findViewById(fields[i]);
            field.requestFocus();
            // Appending one character at a time lets text listeners see each keystroke separately
            // rather than one pasted value.
            for (char c : card[i].toCharArray()) {
                field.append(String.valueOf(c));
            }
            idle();
        }
        CardEditor editor = activity.getCardEditor();
        System.out.println("state:  " + editor.getCardEntryState());
        System.out.println("helper: " + editor.getHelperText());
        System.out.println("save enabled: " + activity.findViewById(R.id.save_sqip).isEnabled());
        if (dump) {
            dump(activity.getWindow().getDecorView(), "");
        }
        activity.findViewById(R.id.save_sqip).performClick();
        // Polls up to 400 times at 25 ms, about 10 seconds. It stops early once the activity is
        // finishing or the card number field is enabled.
        for (int i = 0; i < 400 && !activity.isFinishing() && !activity.findViewById(R.id.card_number_sqip).isEnabled(); i++) {
            Thread.sleep(25);
            idle();
        }
        // A null result means no nonce came back, so the helper text is printed to show what the
        // form reports.
        CardNonce result = CardEntry.handleActivityResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        if (result != null) {
            System.out.println("host got nonce: " + result.getNonce());
            System.out.println("host got card:  " + result.getCard());
        } else {
            System.out.println("form shows: " + editor.getHelperText());
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void dump(View view, String indent) {
        // Views without an id print none; the others print their resource entry name.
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
