/*
 * Robolectric tests of ThreeDsService's frictionless path and of the errors it posts, with no
 * challenge screen. authenticate builds a request for the given endpoint and DS id with a DS_TEST
 * key, routes the session's process, error and channel buses into three lists, and polls until a
 * result or an error arrives. failuresGoToTheErrorBus runs its cases in order on the same lists.
 * firstError takes and clears the error of each case, so the next case starts with none.
 */
package threeds.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.bind.AccountRequest;
import app.bind.CallbackRecord;
import app.bind.ErrorMessage;
import app.bind.TransStatus;
import app.bind.model.Action;

import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.threeds.bind.types.StatusMessage;
import server.threeds.ThreeDsServerStandIn;
import threeds.ui.KeyRecord;

@RunWith(RobolectricTestRunner.class)
public class ThreeDsServiceTest {

    private final List<CallbackRecord> results = new CopyOnWriteArrayList<>();
    private final List<ErrorMessage> errors = new CopyOnWriteArrayList<>();
    /**
     * Channel bus messages, read here for their transaction IDs; firstError never clears this
     * list, so index 0 stays the first ARes of the whole test.
     */
    private final List<AccountRequest> aResList = new CopyOnWriteArrayList<>();

    @Before
    public void freshClient() {
        ThreeDsService.setInstanceRef(null);
    }

    private void authenticate(String endpoint, String dsId) throws Exception {
        // A fresh P-256 public key for each call, as JWK JSON.
        authenticate(endpoint, dsId, new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString());
    }

    private void authenticate(String endpoint, String dsId, String publicKey) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionState session = new SessionState();
        session.getProcessBus().setAcceptor(results::add);
        session.getErrorBus().setAcceptor(errors::add);
        session.getChannelBus().setAcceptor(aResList::add);
        // No certificate is given, which is enough for the frictionless and failure paths tested
        // here.
        KeyRecord ds = new KeyRecord("DS_TEST", publicKey, null, true);
        new ThreeDsService(new ThreeDsRequest(endpoint, activity, session, dsId, new DsConfig(Collections.singletonList(ds)),
                5, null, new DefaultHttpConnectionFactory())).authenticate();
        // Polls for up to 10 s of wall time; unlike the await of the other tests it does not
        // assert, so a timeout shows up later as an empty list.
        for (long end = System.currentTimeMillis() + 10_000; results.isEmpty() && errors.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void frictionlessAuthenticationPostsYOnTheProcessBus() throws Exception {
        try (ThreeDsServerStandIn server = new ThreeDsServerStandIn("DS_TEST", "Y")) {
            authenticate(server.start(), null);
            assertEquals(Collections.emptyList(), errors);
            assertEquals(TransStatus.STATUS_Y, results.get(0).getTransStatus());
            assertEquals(Arrays.asList(Action.INIT.toString(), Action.CHALLENGE_REQUEST.toString()), server.actions);
            // The ARes on the channel bus carries the same sdkTransID the AReq sent.
            assertEquals(server.lastAReq.get("sdkTransID"), aResList.get(0).getSdkTransID().getValue());
        }
    }

    private ErrorMessage firstError() {
        // An error case must not also post a result.
        assertEquals(Collections.emptyList(), results);
        assertTrue("no error", !errors.isEmpty());
        ErrorMessage error = errors.get(0);
        errors.clear();
        return error;
    }

    @Test
    public void failuresGoToTheErrorBus() throws Exception {
        authenticate("not a url", null);
        assertEquals(StatusMessage.INVALID_ENDPOINT.toString(), firstError().getErrorDetail());

        try (ThreeDsServerStandIn server = new ThreeDsServerStandIn(null, "Y")) {
            authenticate(server.start(), null);
            assertEquals(StatusMessage.MISSING_DS_ID.toString(), firstError().getErrorDetail());
        }
        try (ThreeDsServerStandIn server = new ThreeDsServerStandIn("DS_TEST", "N")) {
            authenticate(server.start(), null);
            ErrorMessage error = firstError();
            assertEquals(StatusMessage.AUTH_RESPONSE_ERROR.toString(), error.getErrorDescription());
            assertEquals(StatusMessage.AUTHENTICATION_FAILURE.toString(), error.getErrorDetail());
            assertNotNull(error.getSdkTransID());
            // The N error must carry the acsTransID of aResList's first entry, so none of the
            // earlier cases may have posted an ARes.
            assertEquals(aResList.get(0).getAcsTransID().getValue(), error.getAcsTransID().getValue());
        }
        try (ThreeDsServerStandIn server = new ThreeDsServerStandIn("DS_TEST", "Y")) {
            // An unknown path on a live server ends in error code 101.
            authenticate(server.start() + "/unknown", null);
            ErrorMessage error = firstError();
            assertEquals("101", error.getErrorCode().toString());
        }
        ThreeDsService.setInstanceRef(null);
        try (ThreeDsServerStandIn server = new ThreeDsServerStandIn("DS_TEST", "Y")) {
            // A JWK holding only kty EC cannot serve as a key; the failure comes after INIT and
            // before any challenge request, and gives SDK_ERROR.
            authenticate(server.start(), null, "{\"kty\":\"EC\"}");
            assertEquals(StatusMessage.SDK_ERROR.toString(), firstError().getErrorDescription());
            assertEquals(Collections.singletonList(Action.INIT.toString()), server.actions);
        }
        SessionState session = new SessionState();
        session.getErrorBus().setAcceptor(errors::add);
        // An Activity the test keeps no reference to, with a loopback endpoint and no DS config.
        ThreeDsRequest request = new ThreeDsRequest("http://127.0.0.1/3ds", new Activity(), session, null, null, 5, null,
                new DefaultHttpConnectionFactory());
        // Runs GC up to 100 times, 10 ms apart, until the request's Activity reference reads null,
        // so authenticate then finds no Activity and reports ACTIVITY_NOT_FOUND.
        for (int i = 0; i < 100 && request.getActivityRef().get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        new ThreeDsService(request).authenticate();
        assertEquals(StatusMessage.ACTIVITY_NOT_FOUND.toString(), firstError().getErrorDetail());
    }
}
