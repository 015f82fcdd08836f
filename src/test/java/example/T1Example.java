package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;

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
 * T1: one authentication against the stand-in 3DS server. Args: the directory server id and the
 * transStatus the stand-in answers (default "DS_EXAMPLE Y").
 */
public class T1Example {
    public static void run(String[] args) throws Exception {
        String dsId = args.length > 0 ? args[0] : "DS_EXAMPLE";
        String transStatus = args.length > 1 ? args[1] : "Y";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shared between the acceptors and the wait loop. Either a result or an error ends the
        // wait.
        AtomicBoolean done = new AtomicBoolean();
        SessionState session = new SessionState();
        session.getChannelBus().setAcceptor(aRes -> System.out.println("ARes: transStatus " + aRes.getTransStatus()
                + ", acsTransID " + aRes.getAcsTransID().getValue()));
        session.getProcessBus().setAcceptor(result -> {
            System.out.println("Result: transStatus " + result.getTransStatus());
            done.set(true);
        });
        session.getErrorBus().setAcceptor(error -> {
            System.out.println("Error: " + error.getErrorCode() + " " + error.getErrorDescription() + ": " + error.getErrorDetail());
            done.set(true);
        });
        // The DS entry has a freshly generated public EC key and a null certificate.
        KeyRecord ds = new KeyRecord(dsId, new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString(), null, true);
        try (ThreeDsServerStandIn server = new ThreeDsServerStandIn(dsId, transStatus)) {
            String endpoint = server.start();
            System.out.println("3DS server stand-in: " + endpoint + " (DS id " + dsId + ", transStatus " + transStatus + ")");
            new ThreeDsService(new ThreeDsRequest(endpoint, activity, session, null, new DsConfig(Collections.singletonList(ds)),
                    5, null, new DefaultHttpConnectionFactory())).authenticate();
            // Each round runs posted main-looper work so acceptor callbacks can fire, then sleeps
            // 10 ms. The loop stops at the flag or after ten seconds.
            for (long end = System.currentTimeMillis() + 10_000; !done.get() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            if (server.lastAReq != null) {
                server.lastAReq.forEach((key, value) -> {
                    String text = value instanceof String ? (String) value : new Gson().toJson(value);
                    // Non-string values are rendered as JSON with Gson. Text over 60 characters is
                    // cut to 60 plus "...", so a 100-character value prints as 63 characters.
                    System.out.println("  AReq " + key + ": " + (text.length() > 60 ? text.substring(0, 60) + "..." : text));
                });
            }
        }
    }
}
