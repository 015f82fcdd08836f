package sqip.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.privador.android.sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import payment.CardNonce;
import server.payments.PaymentsApiServer;
import sqip.CardEntry;

@RunWith(RobolectricTestRunner.class)
public class CardEntryNonceTest {
    private static final String DECLINED = "4000000000000002";
    private PaymentsApiServer server;
    private Activity host;
    private CardEntryActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new PaymentsApiServer().applicationId("sandbox-app-1").declineCards(DECLINED).start();
        CardEntry.setBaseUrl(server.baseUrl());
        CardEntry.setApplicationId("sandbox-app-1");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        start();
    }

    private void start() {
        CardEntry.startCardEntryActivity(host);
        // The activity is built from the intent the host recorded with startActivityForResult, so
        // its result can later be read back through the shadow.
        activity = Robolectric.buildActivity(CardEntryActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    @After
    public void tearDown() {
        // The nonce handler is static, so it is cleared to keep it from affecting later tests.
        CardEntry.setCardNonceBackgroundHandler(null);
        server.close();
    }

    private void submit(String number) throws InterruptedException {
        String[] card = {number, "1239", "123", "94103"};
        int[] ids = {R.id.card_number_sqip, R.id.expiration_sqip, R.id.cvv_sqip, R.id.postal_code_sqip};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(card[i]);
        }
        activity.findViewById(R.id.save_sqip).performClick();
        // Polls up to 200 times at 25 ms, about five seconds. It stops when the activity is
        // finishing, or when the card number field is enabled again, which the loop takes as the
        // submission having ended.
        for (int i = 0; i < 200 && !activity.isFinishing() && !activity.findViewById(R.id.card_number_sqip).isEnabled(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typedCardSubmittedGivesTheHostTheNonce() throws Exception {
        submit("4111111111111111");
        assertTrue(activity.isFinishing());
        // The result code and data set by the finished activity are parsed back through CardEntry,
        // as a host would do.
        CardNonce result = CardEntry.handleActivityResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(result.getNonce().startsWith("nonce-"));
        assertEquals("1111", result.getCard().getLastFourDigits());
        assertEquals(d.h.CardBrand.VISA, result.getCard().getBrand());
        // The expiry typed as "1239" comes back as year 2039.
        assertEquals(2039, result.getCard().getExpirationYear());
        assertEquals("94103", result.getCard().getPostalCode());
        assertEquals("[POST /v2/card-nonce]", server.requests.toString());
    }

    @Test
    public void declinedCardNoNetworkAndHandlerErrorAreShownInTheForm() throws Exception {
        submit(DECLINED);
        assertEquals("The card was declined.", activity.getCardEditor().getHelperText().toString());
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.card_number_sqip).isEnabled());

        // The handler rejects only cards ending in 1111, and its error message is expected to
        // appear as the form's helper text.
        CardEntry.setCardNonceBackgroundHandler(card -> card.getCard().getLastFourDigits().equals("1111") ? new n.CardNonceHandlerResult.Error("Card not accepted here") : new n.CardNonceHandlerResult.Success());
        // A fresh entry activity is started, because the previous one stays open after the
        // decline.
        start();
        submit("4111111111111111");
        assertEquals("Card not accepted here", activity.getCardEditor().getHelperText().toString());
        assertFalse(activity.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next submission fail before reaching the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        submit("5555555555554444");
        assertEquals(activity.getString(R.string.sqip_error_message_no_network), activity.getCardEditor().getHelperText().toString());
        // Two requests: the declined card and the 1111 card, which got a nonce before the handler
        // rejected it. The offline attempt adds none.
        assertEquals(2, server.requests.size());
    }
}
