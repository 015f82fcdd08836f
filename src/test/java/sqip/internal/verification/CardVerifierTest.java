/*
 * Robolectric tests that run card verification through CardEntry's verifier against a local
 * PaymentsApiServer, which is told through challenge where a ThreeDsServerStandIn listens. setUp
 * clears the static session and 3DS service state and registers a DS_TEST directory server key,
 * because those statics would otherwise carry over between tests. start launches a verification
 * from a fresh Activity and appends its callback result to the shared results list. verify waits
 * for that result and removes it, so one test can run several verifications one after another. The
 * tests cover a frictionless answer, a completed challenge screen and several failures, each
 * checked by its final message.
 */
package sqip.internal.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import acs.StandInAcs;

import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.util.Base64;
import com.privador.android.sdk.ChallengeFlowActivity;
import com.privador.android.sdk.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.payments.PaymentsApiServer;
import server.threeds.ThreeDsServerStandIn;
import sqip.CardEntry;
import sqip.internal.Result;
import sqip.internal.SessionHolder;
import sqip.internal.verification.buyer.BuyerVerifier;
import sqip.internal.verification.model.VerificationDetails.TransactionIntent;
import threeds.request.ThreeDsService;
import threeds.ui.KeyRecord;

@RunWith(RobolectricTestRunner.class)
public class CardVerifierTest {
    private final PaymentsApiServer api = new PaymentsApiServer();
    /**
     * Copy-on-write so the callback can append from another thread while the test thread polls and
     * reads.
     */
    private final List<Result<String, String>> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server accepts requests for this application id; failuresEndInAnErrorMessage
        // switches CardEntry to another id to get HTTP 401.
        api.start().applicationId("sandbox-app");
        CardEntry.setBaseUrl(api.baseUrl());
        CardEntry.setApplicationId("sandbox-app");
        SessionHolder.INSTANCE.reset();
        ThreeDsService.setInstanceRef(null);
        // A newly generated P-256 public key under the id DS_TEST, the same id each
        // ThreeDsServerStandIn here is given.
        BuyerVerifier.addDirectoryServer(new KeyRecord("DS_TEST",
                new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString(), "MIIB", true));
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private Result<String, String> verify(String nonce, TransactionIntent intent) throws Exception {
        start(nonce, intent);
        await(() -> !results.isEmpty());
        // Exactly one callback is expected per verification, and removing it leaves results empty
        // for the next verify in the same test.
        assertEquals(1, results.size());
        return results.remove(0);
    }

    private Activity start(String nonce, TransactionIntent intent) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The verifier is looked up for this Activity and reports back through the lambda, which
        // returns Unit.INSTANCE because the callback is a Kotlin function type.
        CardEntry.getVerifier(activity).verify(activity, nonce,
                new n.Contact("Ada", "Lovelace", "ada@example.com", Arrays.asList("1 Main St"), "London", "N1 9GU", "GB"),
                new n.Money(1500, "GBP"), intent, result -> {
                    results.add(result);
                    return Unit.INSTANCE;
                });
        return activity;
    }

    /**
     * Polls up to 1000 times, idling the main looper and then sleeping 10 ms, so roughly 10 s; the
     * final assert fails the test with a message if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Test
    public void frictionlessAuthenticationCompletesTheVerification() throws Exception {
        try (ThreeDsServerStandIn threeDs = new ThreeDsServerStandIn("DS_TEST", "Y")) {
            api.challenge(threeDs.start(), null);
            Result<String, String> result = verify("nonce-1-0a1b2c", TransactionIntent.CHARGE);
            assertTrue(((Result.Success<String, String>) result).getValue().startsWith("vtok-"));
            // The third request the API server logged must be the POST to the analytics challenge
            // path for a verification id starting with vrf-.
            assertTrue(api.requests.get(2).matches("POST /v2/analytics/verifications/vrf-.*/challenge"));
        }
    }

    @Test
    public void completedChallengeCompletesTheVerification() throws Exception {
        try (StandInAcs acs = new StandInAcs("01", "1234"); ThreeDsServerStandIn threeDs = new ThreeDsServerStandIn("DS_TEST", "C", acs)) {
            // Registers DS_TEST again, now with the certificate that acs presents as its directory
            // server certificate, for the challenge flow.
            BuyerVerifier.addDirectoryServer(new KeyRecord("DS_TEST", new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString(),
                    Base64.encode(acs.directoryServerCertificate().getEncoded()).toString(), true));
            api.challenge(threeDs.start(), null);
            Activity host = start("nonce-1-0a1b2c", TransactionIntent.CHARGE);
            // Robolectric only records started activities, so the test waits for the SDK's intent
            // and builds the ChallengeFlowActivity from it itself.
            await(() -> shadowOf(host).peekNextStartedActivity() != null);
            ChallengeFlowActivity screen = Robolectric.buildActivity(ChallengeFlowActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            await(() -> screen.findViewById(R.id.challenge_input) != null);
            ((EditText) screen.findViewById(R.id.challenge_input)).setText("1234");
            screen.findViewById(R.id.submit_button).performClick();
            await(() -> !results.isEmpty());
            assertTrue(((Result.Success<String, String>) results.get(0)).getValue().startsWith("vtok-"));
            assertEquals("Y", threeDs.lastResult.get("transStatus"));
        }
    }

    @Test
    public void failuresEndInAnErrorMessage() throws Exception {
        try (ThreeDsServerStandIn threeDs = new ThreeDsServerStandIn("DS_TEST", "N")) {
            api.challenge(threeDs.start(), null);
            assertEquals("The buyer was not verified (FAILED).", ((Result.Error<String, String>) verify("nonce-1-0a1b2c", TransactionIntent.STORE)).getError());
        }
        // A 3DS server that gives no transStatus must end in the same FAILED message as an N
        // answer.
        try (ThreeDsServerStandIn threeDs = new ThreeDsServerStandIn("DS_TEST", null)) {
            api.challenge(threeDs.start(), null);
            assertEquals("The buyer was not verified (FAILED).", ((Result.Error<String, String>) verify("nonce-1-0a1b2c", TransactionIntent.CHARGE)).getError());
        }
        assertEquals("The verification could not be made: INVALID_PAYMENT_SOURCE",
                ((Result.Error<String, String>) verify("not-a-nonce", TransactionIntent.CHARGE)).getError());
        CardEntry.setApplicationId("other-app");
        assertEquals("The verification could not be made: HTTP 401", ((Result.Error<String, String>) verify("nonce-1-0a1b2c", TransactionIntent.CHARGE)).getError());
        // Restores the accepted id so that the offline step fails only for lack of network.
        CardEntry.setApplicationId("sandbox-app");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("No network connection. Check the connection and try again.",
                ((Result.Error<String, String>) verify("nonce-1-0a1b2c", TransactionIntent.CHARGE)).getError());
        // The last request the server logged must be the settings GET.
        assertEquals("GET /v2/card-entry/settings", api.requests.get(api.requests.size() - 1));
    }
}
