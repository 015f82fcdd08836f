package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import acs.StandInAcs;

import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.util.Base64;
import com.privador.android.sdk.ChallengeFlowActivity;
import com.privador.android.sdk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import org.robolectric.Robolectric;

import server.payments.PaymentsApiServer;
import server.threeds.ThreeDsServerStandIn;
import sqip.CardEntry;
import sqip.internal.Result;
import sqip.internal.verification.buyer.BuyerVerifier;
import sqip.internal.verification.model.VerificationDetails.TransactionIntent;
import threeds.ui.KeyRecord;

/**
 * Job C3: verifies the buyer of the card nonce given (first arg) for a charge of 15.00 GBP against the
 * stand-in payments API; the second arg is the transStatus of the stand-in 3DS server that challenges
 * the verification (Y, N, C, ...), or "none" for a verification the API completes at once. With C the
 * stand-in ACS challenges the buyer for the code 1234 and the further args are the codes typed in turn
 * (default 1234).
 * Prints what the API and the 3DS server were asked and the result the caller gets.
 */
public class C3Example {
    public static void run(String[] args) throws Exception {
        String nonce = args.length > 0 ? args[0] : "nonce-1-00ff00ff00ff00ff";
        String transStatus = args.length > 1 ? args[1] : "Y";
        try (PaymentsApiServer api = new PaymentsApiServer().applicationId("example-app").start();
             StandInAcs acs = new StandInAcs("01", "1234");
             ThreeDsServerStandIn threeDs = new ThreeDsServerStandIn("DS_EXAMPLE", transStatus, acs)) {
            String threeDsUrl = threeDs.start();
            if (!transStatus.equals("none")) {
                api.challenge(threeDsUrl, null);
            }
            CardEntry.setBaseUrl(api.baseUrl());
            CardEntry.setApplicationId("example-app");
            BuyerVerifier.addDirectoryServer(new KeyRecord("DS_EXAMPLE",
                    new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString(),
                    Base64.encode(acs.directoryServerCertificate().getEncoded()).toString(), true));
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            List<Result<String, String>> results = new CopyOnWriteArrayList<>();
            CardEntry.getVerifier(host).verify(host, nonce,
                    new n.Contact("Ada", "Lovelace", "ada@example.com", Arrays.asList("1 Main St"), "London", "N1 9GU", "GB"),
                    new n.Money(1500, "GBP"), TransactionIntent.CHARGE, result -> {
                        results.add(result);
                        return Unit.INSTANCE;
                    });
            List<String> codes = new ArrayList<>(args.length > 2 ? Arrays.asList(args).subList(2, args.length) : Arrays.asList("1234"));
            ChallengeFlowActivity screen = null;
            EditText typed = null;
            for (int i = 0; i < 1000 && results.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
                Intent challenge = shadowOf(host).getNextStartedActivity();
                if (challenge != null) {
                    screen = Robolectric.buildActivity(ChallengeFlowActivity.class, challenge).setup().get();
                }
                EditText input = screen != null ? screen.findViewById(R.id.challenge_input) : null;
                if (input != null && input != typed && !codes.isEmpty()) {
                    typed = input;
                    System.out.println("challenge screen, typing " + codes.get(0));
                    input.setText(codes.remove(0));
                    screen.findViewById(R.id.submit_button).performClick();
                }
            }
            System.out.println("payments API: " + api.requests);
            System.out.println("3DS server:   " + threeDs.actions);
            for (Result<String, String> result : results) {
                System.out.println(result instanceof Result.Success
                        ? "COMPLETED, verification token " + ((Result.Success<String, String>) result).getValue()
                        : "FAILED: " + ((Result.Error<String, String>) result).getError());
            }
        }
    }
}
