package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import acs.StandInAcs;

import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.util.Base64;
import com.privador.android.sdk.ChallengeFlowActivity;
import com.privador.android.sdk.R;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;

import server.threeds.ThreeDsServerStandIn;
import threeds.request.DefaultHttpConnectionFactory;
import threeds.request.DsConfig;
import threeds.request.SessionState;
import threeds.request.ThreeDsRequest;
import threeds.request.ThreeDsService;
import threeds.ui.KeyRecord;

/**
 * T2: one challenged authentication: the stand-in 3DS server answers C for the stand-in ACS, whose
 * text challenge takes the code 1234. Args: what the cardholder types on each screen in turn, or
 * "cancel".
 */
public class T2Example {
    public static void run(String[] args) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set by the process or error acceptor. Every wait loop below checks it.
        AtomicBoolean done = new AtomicBoolean();
        SessionState session = new SessionState();
        session.getChannelBus().setAcceptor(aRes -> System.out.println("ARes: transStatus " + aRes.getTransStatus()
                + ", acsTransID " + aRes.getAcsTransID().getValue() + ", acsReferenceNumber " + aRes.getAcsReferenceNumber()));
        session.getProcessBus().setAcceptor(result -> {
            System.out.println("Result: transStatus " + result.getTransStatus());
            done.set(true);
        });
        session.getErrorBus().setAcceptor(error -> {
            System.out.println("Error: " + error.getErrorCode() + " " + error.getErrorDescription() + ": " + error.getErrorDetail());
            done.set(true);
        });
        try (StandInAcs acs = new StandInAcs("01", "1234"); ThreeDsServerStandIn server = new ThreeDsServerStandIn("DS_EXAMPLE", "C", acs)) {
            KeyRecord ds = new KeyRecord("DS_EXAMPLE", new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString(),
                    Base64.encode(acs.directoryServerCertificate().getEncoded()).toString(), true);
            String endpoint = server.start();
            System.out.println("3DS server stand-in: " + endpoint + ", ACS stand-in: " + acs.url());
            new ThreeDsService(new ThreeDsRequest(endpoint, activity, session, null, new DsConfig(Collections.singletonList(ds)),
                    5, null, new DefaultHttpConnectionFactory())).authenticate();
            // Up to about ten seconds, the loop waits for a result, an error or a recorded
            // activity launch. peek leaves the intent in place so it can be taken below.
            for (int i = 0; i < 1000 && !done.get() && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                idle();
            }
            // If the flow already ended without a challenge, the UI part is skipped.
            if (!done.get()) {
                ChallengeFlowActivity screen = Robolectric.buildActivity(ChallengeFlowActivity.class,
                        shadowOf(activity).getNextStartedActivity()).setup().get();
                View shown = null;
                for (String entry : args) {
                    // Returns null when the flow ends or no new input screen appears, and the
                    // remaining arguments are then ignored.
                    shown = next(screen, shown, done);
                    if (shown == null) {
                        break;
                    }
                    // The casts assume all three text views exist. next() only returns screens
                    // that contain an input field.
                    for (int id : new int[] {R.id.challenge_info_header, R.id.challenge_info_text, R.id.challenge_info_label}) {
                        System.out.println("  " + ((TextView) shown.findViewById(id)).getText());
                    }
                    System.out.println("  > " + entry);
                    // Back press is the cancel path. Any other argument is typed as the code and
                    // submitted.
                    if (entry.equals("cancel")) {
                        screen.onBackPressed();
                    } else {
                        ((EditText) shown.findViewById(R.id.challenge_input)).setText(entry);
                        shown.findViewById(R.id.submit_button).performClick();
                    }
                }
                // After the last argument, the loop keeps pumping for up to about ten seconds so
                // the result or error can arrive.
                for (int i = 0; i < 1000 && !done.get(); i++) {
                    idle();
                }
            }
            if (server.lastResult != null) {
                System.out.println("final message to the 3DS server: " + server.lastResult);
            }
        }
    }

    /**
     * One wait step: run posted main-looper work, then pause 10 ms for background threads.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    /** Waits for a screen other than the last one; null when the flow ended first. */
    private static View next(ChallengeFlowActivity screen, View last, AtomicBoolean done) throws InterruptedException {
        // Screens without a challenge_input field are skipped. A screen of another type therefore
        // waits out all 1000 rounds and ends in null.
        for (int i = 0; i < 1000 && !done.get(); i++) {
            ViewGroup container = screen.findViewById(R.id.container);
            View shown = container.getChildCount() == 0 ? null : container.getChildAt(0);
            if (shown != null && shown != last && shown.findViewById(R.id.challenge_input) != null) {
                return shown;
            }
            idle();
        }
        return null;
    }
}
