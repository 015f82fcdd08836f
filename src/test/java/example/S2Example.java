package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.util.Base64;
import com.privador.android.sdk.ChallengeFlowActivity;
import com.privador.android.sdk.InitializationCallback;
import com.privador.android.sdk.PrivadorSDK;
import com.privador.android.sdk.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import acs.StandInAcs;
import threeds.spec.sdk.ConfigParameters;
import threeds.spec.sdk.transaction.AuthenticationRequestParameters;
import threeds.spec.sdk.transaction.ChallengeParameters;
import threeds.spec.sdk.transaction.ChallengeStatusReceiver;
import threeds.spec.sdk.transaction.CompletionEvent;
import threeds.spec.sdk.transaction.ProtocolErrorEvent;
import threeds.spec.sdk.transaction.RuntimeErrorEvent;
import threeds.spec.sdk.transaction.Transaction;
import threeds.spec.sdk.ui.customization.UiCustomization;

/**
 * S2: one challenge of the given type (TEXT, SINGLE_SELECT, MULTI_SELECT, OOB, HTML) against the
 * stand-in ACS, which expects answer=...; the other arguments are what the cardholder enters on each
 * screen in turn: text, option keys (comma-separated), "continue" for OOB, form data for HTML, or
 * "resend" / "cancel".
 */
public final class S2Example {

    /**
     * The order fixes each type's code: the position plus one, two digits.
     */
    private static final List<String> TYPES = Arrays.asList("TEXT", "SINGLE_SELECT", "MULTI_SELECT", "OOB", "HTML");

    public static void run(String[] args) throws Exception {
        String type = "TEXT";
        String answer = null;
        List<String> entries = new ArrayList<>();
        // Arguments are checked in order, so a later type= or answer= overrides an earlier one.
        // Anything without those prefixes is an entry, kept in order.
        for (String a : args) {
            if (a.startsWith("type=")) {
                type = a.substring(5);
            } else if (a.startsWith("answer=")) {
                answer = a.substring(7);
            } else {
                entries.add(a);
            }
        }
        // For example, SINGLE_SELECT is at index 1 and becomes "02", and HTML becomes "05". An
        // unlisted type gives indexOf -1, and so "00".
        StandInAcs acs = new StandInAcs(String.format("%02d", TYPES.indexOf(type) + 1), answer);
        try {
            List<String> outcome = new ArrayList<>();
            ChallengeFlowActivity activity = start(acs, outcome);
            View screen = null;
            // Each entry is applied to one new screen. If the flow ends or no new screen appears,
            // the remaining entries are dropped.
            for (String entry : entries) {
                screen = next(activity, screen, outcome);
                if (screen == null) {
                    break;
                }
                print(screen);
                System.out.println("  > " + entry);
                enter(activity, screen, entry);
            }
            // After the last entry, the code waits once more. If another screen came up, it is
            // printed but left unanswered. If the flow ended, nothing is printed.
            if (next(activity, screen, outcome) != null) {
                print(((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0));
            }
            // Only the first receiver event is reported. The list stays empty if the flow is still
            // on a screen.
            System.out.println("challengesFinished: " + (outcome.isEmpty() ? "(none yet)" : outcome.get(0)));
        } finally {
            acs.close();
        }
    }

    private static ChallengeFlowActivity start(StandInAcs acs, List<String> outcome) throws Exception {
        ConfigParameters config = new ConfigParameters();
        config.addParam("A000000001", "publicKey", new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString());
        config.addParam("A000000001", "certificate", Base64.encode(acs.directoryServerCertificate().getEncoded()).toString());
        PrivadorSDK sdk = new PrivadorSDK(RuntimeEnvironment.getApplication(), config, "en-US", new UiCustomization());
        sdk.initialize(new InitializationCallback() {
            @Override
            public void onError(Exception error) {
                // An initialisation failure is rethrown so the example stops before a transaction
                // is created.
                throw new IllegalStateException(error);
            }

            @Override
            public void onSuccess() {
            }
        });
        Transaction transaction = sdk.getThreeDSService().createTransaction("A000000001", "2.1.0");
        AuthenticationRequestParameters areq = transaction.getAuthenticationRequestParameters();
        ChallengeParameters parameters = new ChallengeParameters();
        parameters.set3DSServerTransactionID(acs.threeDSServerTransId);
        parameters.setAcsTransactionID(acs.acsTransId);
        // The signed content is built by the ACS for this transaction's SDK transaction ID and the
        // SDK's ephemeral EC public key, so it matches only this transaction.
        parameters.setAcsSignedContent(acs.signedContent(areq.getSDKTransactionID(), ECKey.parse(areq.getSDKEphemeralPublicKey())));
        // doChallenge needs a running activity to launch from. Under Robolectric the launch is
        // only recorded, so the intent is fetched afterwards and the challenge activity is built
        // by hand.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        transaction.doChallenge(host, parameters, new ChallengeStatusReceiver() {
            // Every callback appends to outcome, and next() treats any element as the end of the
            // flow.
            public void completed(CompletionEvent e) {
                outcome.add("completed, transStatus " + e.getTransactionStatus());
            }

            public void cancelled() {
                outcome.add("cancelled");
            }

            public void timedout() {
                outcome.add("timed out");
            }

            public void protocolError(ProtocolErrorEvent e) {
                outcome.add("protocol error " + e.getErrorMessage().getErrorCode() + " " + e.getErrorMessage().getErrorDetails());
            }

            public void runtimeError(RuntimeErrorEvent e) {
                outcome.add("runtime error " + e.getErrorCode() + " " + e.getErrorMessage());
            }
        }, 5);
        // getNextStartedActivity consumes the recorded intent, so this can be done only once per
        // doChallenge.
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ChallengeFlowActivity.class, started).setup().get();
    }

    /** Waits for a screen other than the last one, or for the end of the flow (null). */
    private static View next(ChallengeFlowActivity activity, View last, List<String> outcome) throws InterruptedException {
        // 1000 rounds of idling and a 10 ms sleep give roughly ten seconds before null is returned
        // as if the flow had ended.
        for (int i = 0; i < 1000; i++) {
            // Idling runs posted main-looper work, such as replies turned into screens and
            // receiver callbacks, before the state is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            if (!outcome.isEmpty()) {
                return null;
            }
            ViewGroup container = activity.findViewById(R.id.container);
            View screen = container.getChildCount() == 0 ? null : container.getChildAt(0);
            // The comparison is by identity. Only a different view object counts as a new screen,
            // so an updated screen that reuses its view is not detected.
            if (screen != null && screen != last) {
                return screen;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void print(View screen) {
        // Only views that are present, visible and non-empty are printed, so the same code serves
        // every UI type.
        for (int id : new int[] {R.id.challenge_info_header, R.id.challenge_info_text, R.id.challenge_info_label}) {
            TextView text = screen.findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE && text.length() > 0) {
                System.out.println("  " + text.getText());
            }
        }
        ViewGroup options = screen.findViewById(R.id.challenge_options);
        for (int i = 0; options != null && i < options.getChildCount(); i++) {
            // The option's tag is the key the cardholder passes back as an entry, shown in
            // brackets before the option's label.
            System.out.println("    [" + options.getChildAt(i).getTag() + "] " + ((TextView) options.getChildAt(i)).getText());
        }
        WebView web = screen.findViewById(R.id.webview);
        if (web != null) {
            // An HTML screen shows the markup last passed to loadDataWithBaseURL, as recorded by
            // the shadow.
            System.out.println("  " + shadowOf(web).getLastLoadDataWithBaseURL().data);
        }
    }

    private static void enter(ChallengeFlowActivity activity, View screen, String entry) {
        // "cancel" and "resend" are checked first, so those words can never be typed as an answer.
        if (entry.equals("cancel")) {
            activity.onBackPressed();
            return;
        }
        if (entry.equals("resend")) {
            screen.findViewById(R.id.resend_button).performClick();
            return;
        }
        EditText input = screen.findViewById(R.id.challenge_input);
        ViewGroup options = screen.findViewById(R.id.challenge_options);
        WebView web = screen.findViewById(R.id.webview);
        if (web != null) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://emv3ds/challenge?" + entry);
            return;
        }
        // A text screen gets the entry typed in. Option screens fall through to the checkbox loop,
        // and an OOB screen has neither, so only the submit click applies.
        if (input != null) {
            input.setText(entry);
        }
        for (int i = 0; options != null && i < options.getChildCount(); i++) {
            CompoundButton option = (CompoundButton) options.getChildAt(i);
            // The entry is split on commas, and each option is checked exactly when its tag is
            // listed. For example, "a,c" checks a and c and unchecks every other option.
            option.setChecked(Arrays.asList(entry.split(",")).contains((String) option.getTag()));
        }
        ((Button) screen.findViewById(R.id.submit_button)).performClick();
    }
}
