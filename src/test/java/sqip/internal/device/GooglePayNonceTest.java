/*
 * Robolectric tests that exchange a token for a nonce through GooglePay.requestGooglePayNonce
 * against a local PaymentsApiServer, and that check DeviceInfoCollector's emulator flag. Every
 * nonce call goes through run, which enqueues it and then waits while idling the main looper. The
 * first test walks its cases in order against one server, changing server settings before some
 * steps and dropping the network before the last.
 */
package sqip.internal.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import nonce.NonceCall;
import nonce.NonceResult;
import server.payments.PaymentsApiServer;
import sqip.CardEntry;
import sqip.GooglePay;
import sqip.internal.DeviceInfoCollector;

@RunWith(RobolectricTestRunner.class)
public class GooglePayNonceTest {
    /**
     * A JSON token whose signedMessage carries a card number ending 4444; the success case expects
     * exactly those last four digits and the MASTER_CARD brand.
     */
    private static final String TOKEN = "{\"protocolVersion\":\"ECv2\",\"signature\":\"c2ln\",\"signedMessage\":"
            + "\"{\\\"paymentMethodDetails\\\":{\\\"pan\\\":\\\"5555555555554444\\\",\\\"expirationMonth\\\":11,\\\"expirationYear\\\":2031}}\"}";

    /**
     * Waits up to 200 rounds of 25 ms, about 5 s, idling the main looper after each sleep so work
     * posted there can run. On timeout it returns null, which the callers' casts let through, so
     * the test then fails on the next getter.
     */
    private static NonceResult run(NonceCall<NonceResult> call) throws InterruptedException {
        AtomicReference<NonceResult> result = new AtomicReference<>();
        call.enqueue(result::set);
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void tokenGivesNonceOrTheErrorOfEachFailure() throws Exception {
        try (PaymentsApiServer server = new PaymentsApiServer().start()) {
            CardEntry.setBaseUrl(server.baseUrl());
            Context context = RuntimeEnvironment.getApplication();
            NonceCall<NonceResult> call = GooglePay.requestGooglePayNonce(context, TOKEN);
            NonceResult.Success success = (NonceResult.Success) run(call);
            assertTrue(success.getNonce().startsWith("gpay-nonce-"));
            assertEquals("4444", success.getCard().getLastFourDigits());
            assertEquals(d.h.CardBrand.MASTER_CARD, success.getCard().getBrand());
            // The same request is cloned and run a second time, and the two nonces must differ.
            assertNotEquals(success.getNonce(), ((NonceResult.Success) run(call.clone())).getNonce());

            NonceResult.Error usage = (NonceResult.Error) run(GooglePay.requestGooglePayNonce(context, "not a token"));
            assertEquals(NonceResult.Error.Code.USAGE_ERROR, usage.getCode());
            assertEquals("google_pay_invalid_token", usage.getDebugCode());

            // From here the server reports the client version as unsupported, which must surface
            // as UNSUPPORTED_SDK_VERSION.
            server.clientVersionSupported(false);
            NonceResult.Error unsupported = (NonceResult.Error) run(GooglePay.requestGooglePayNonce(context, TOKEN));
            assertEquals(NonceResult.Error.Code.UNSUPPORTED_SDK_VERSION, unsupported.getCode());
            // After errorsListed(false) the expected debug code is the one for an empty error list
            // in the response.
            server.errorsListed(false);
            NonceResult.Error unlisted = (NonceResult.Error) run(GooglePay.requestGooglePayNonce(context, TOKEN));
            assertEquals("google_pay_unexpected_empty_response_error_list", unlisted.getDebugCode());

            // A null active network makes the device offline as ConnectivityManager sees it, so
            // the call must end in NO_NETWORK.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            NonceResult.Error offline = (NonceResult.Error) run(GooglePay.requestGooglePayNonce(context, TOKEN));
            assertEquals(NonceResult.Error.Code.NO_NETWORK, offline.getCode());
            // Six calls were made above, and the server must have logged exactly five requests.
            assertEquals(5, server.requests.size());
        }
    }

    @Test
    public void deviceProfileTellsAnEmulatorFromADevice() {
        DeviceInfoCollector collector = new DeviceInfoCollector("com.android.vending", Locale::getDefault,
                RuntimeEnvironment.getApplication(), "device-1");
        assertFalse(collector.collectDeviceInfo().isEmulator);
        // Changing the build fingerprint flips the same collector's answer, so isEmulator must be
        // worked out on each collectDeviceInfo call rather than fixed at construction.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:15");
        assertTrue(collector.collectDeviceInfo().isEmulator);
    }
}
