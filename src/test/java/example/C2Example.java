package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import nonce.NonceResult;
import server.payments.PaymentsApiServer;
import sqip.CardEntry;
import sqip.GooglePay;

/**
 * Job C2: turns a Google Pay token into a nonce at the stand-in payments API. The args are the token
 * (JSON without spaces), or the card's pan, expiration month and year to build one from.
 */
public class C2Example {
    public static void run(String[] args) throws Exception {
        String token = args.length == 1 ? args[0] : token(args.length == 3 ? args : new String[]{"4111111111111111", "12", "2030"});
        try (PaymentsApiServer server = new PaymentsApiServer().start()) {
            CardEntry.setBaseUrl(server.baseUrl());
            System.out.println("token:  " + token);
            AtomicReference<NonceResult> result = new AtomicReference<>();
            GooglePay.requestGooglePayNonce(RuntimeEnvironment.getApplication(), token).enqueue(result::set);
            for (int i = 0; i < 400 && result.get() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("result: " + result.get());
        }
    }

    static String token(String[] card) {
        String details = "{\"paymentMethodDetails\":{\"pan\":\"" + card[0] + "\",\"expirationMonth\":" + Integer.parseInt(card[1]) + ",\"expirationYear\":" + Integer.parseInt(card[2]) + "}}";
        return "{\"protocolVersion\":\"ECv2\",\"signature\":\"c2ln\",\"signedMessage\":\"" + details.replace("\"", "\\\"") + "\"}";
    }
}
