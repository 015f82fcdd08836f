/*
 * Robolectric tests that drive ThreeDsService directly through a 3DS challenge. challenge wires a
 * StandInAcs, with an optional fault, behind a ThreeDsServerStandIn, routes the session's process
 * and error buses into two lists, starts authentication and hands back the opened screen. Each
 * test then types the code, presses back or lets the ACS fault, and finished waits for either bus
 * before checking that the ACS logged no problems. The acs and server fields are set only in
 * challenge and closed in stop, so each test must call challenge first.
 */
package threeds.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import acs.StandInAcs;

import app.bind.CallbackRecord;
import app.bind.ErrorMessage;
import app.bind.TransStatus;
import app.bind.model.Action;

import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.util.Base64;
import com.privador.android.sdk.ChallengeFlowActivity;
import com.privador.android.sdk.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.threeds.ThreeDsServerStandIn;
import threeds.ui.KeyRecord;

@RunWith(RobolectricTestRunner.class)
public class ChallengedAuthenticationTest {

    private final List<CallbackRecord> results = new CopyOnWriteArrayList<>();
    private final List<ErrorMessage> errors = new CopyOnWriteArrayList<>();
    private StandInAcs acs;
    private ThreeDsServerStandIn server;

    @Before
    public void freshClient() {
        // Clears the static instance reference so each test starts without a client left over from
        // an earlier one.
        ThreeDsService.setInstanceRef(null);
    }

    @After
    public void stop() {
        server.close();
        acs.close();
    }

    /** Authenticates against a 3DS server answering C and returns the challenge screen the SDK opened. */
    private ChallengeFlowActivity challenge(StandInAcs.Fault fault) throws Exception {
        acs = new StandInAcs("01", "1234");
        // The fault is set before the server is created, so it is already in place for the first
        // ACS request.
        acs.fault = fault;
        server = new ThreeDsServerStandIn("DS_TEST", "C", acs);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionState session = new SessionState();
        session.getProcessBus().setAcceptor(results::add);
        session.getErrorBus().setAcceptor(errors::add);
        // The key record carries the certificate acs presents as its directory server certificate,
        // unlike ThreeDsServiceTest, which passes null.
        KeyRecord ds = new KeyRecord("DS_TEST", new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString(),
                Base64.encode(acs.directoryServerCertificate().getEncoded()).toString(), true);
        new ThreeDsService(new ThreeDsRequest(server.start(), activity, session, null, new DsConfig(Collections.singletonList(ds)),
                5, null, new DefaultHttpConnectionFactory())).authenticate();
        // Waits for either the started challenge Activity or an error, so an early error ends the
        // wait at once and the next assert prints it instead of the wait timing out.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || !errors.isEmpty());
        assertEquals(Collections.emptyList(), errors);
        // Robolectric only records the intent; building the ChallengeFlowActivity from it runs
        // that Activity's lifecycle.
        return Robolectric.buildActivity(ChallengeFlowActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private void finished() throws InterruptedException {
        await(() -> !results.isEmpty() || !errors.isEmpty());
        // The ACS's own problem list must be empty, compared as a string so that a failure prints
        // its entries.
        assertEquals("[]", acs.problems.toString());
    }

    @Test
    public void completedChallengePostsYOnTheProcessBus() throws Exception {
        ChallengeFlowActivity screen = challenge(StandInAcs.Fault.NONE);
        await(() -> screen.findViewById(R.id.challenge_input) != null);
        ((EditText) screen.findViewById(R.id.challenge_input)).setText("1234");
        screen.findViewById(R.id.submit_button).performClick();
        finished();
        assertEquals(Collections.emptyList(), errors);
        assertEquals(TransStatus.STATUS_Y, results.get(0).getTransStatus());
        // Three actions reached the server in this order, ending with the app's final challenge
        // response.
        assertEquals(Arrays.asList(Action.INIT.toString(), Action.CHALLENGE_REQUEST.toString(),
                Action.APP_FINAL_CHALLENGE_RESPONSE.toString()), server.actions);
        assertEquals(acs.acsTransId, server.lastResult.get("acsTransID"));
        assertEquals("Y", server.lastResult.get("challengeCompletionInd"));
        // The second request the ACS received carries the typed code.
        assertEquals("1234", acs.requests.get(1).get("challengeDataEntry").getAsString());
    }

    @Test
    public void cancelledChallengePostsN() throws Exception {
        ChallengeFlowActivity screen = challenge(StandInAcs.Fault.NONE);
        // Waits until the container has a child, so back is pressed on a shown challenge rather
        // than an empty screen.
        await(() -> ((ViewGroup) screen.findViewById(R.id.container)).getChildCount() > 0);
        screen.onBackPressed();
        finished();
        assertEquals(TransStatus.STATUS_N, results.get(0).getTransStatus());
        assertEquals("N", server.lastResult.get("transStatus"));
        // A cancelled challenge posts N with no challengeCompletionInd, unlike the completed
        // case's Y.
        assertEquals(null, server.lastResult.get("challengeCompletionInd"));
    }

    @Test
    public void acsErrorGoesToTheErrorBus() throws Exception {
        challenge(StandInAcs.Fault.ERRO);
        finished();
        assertEquals(Collections.emptyList(), results);
        assertEquals("305", errors.get(0).getErrorCode().toString());
        assertEquals("Transaction data not valid", errors.get(0).getErrorDescription());
        assertEquals(server.lastAReq.get("threeDSServerTransID"), errors.get(0).getThreeDSServerTransID().getValue());
        // With the ACS faulting, no final challenge response is sent and only two actions reach
        // the server.
        assertEquals(Arrays.asList(Action.INIT.toString(), Action.CHALLENGE_REQUEST.toString()), server.actions);
    }
}
