/*
 * Drives whole challenge flows under Robolectric: each launch builds a fresh local ACS and SDK,
 * creates a transaction, calls doChallenge from a host activity, and returns the intent the host
 * was asked to start, which open turns into the challenge activity. Tests then wait on the main
 * looper for screens and outcomes, act on the shown fragment, and compare the Recorder's first
 * outcome string with the CReqs and error messages the ACS collected. The acs, controller and
 * transaction fields are replaced on every launch, and the ACS is closed after each test;
 * ChallengeClient.timeoutMillis is static state that one test changes and restores.
 */
package com.privador.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;
import com.nimbusds.jose.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import acs.StandInAcs;
import threeds.spec.sdk.ConfigParameters;
import threeds.spec.sdk.transaction.AuthenticationRequestParameters;
import threeds.spec.sdk.transaction.ChallengeParameters;
import threeds.spec.sdk.transaction.ChallengeStatusReceiver;
import threeds.spec.sdk.transaction.CompletionEvent;
import threeds.spec.sdk.transaction.ProtocolErrorEvent;
import threeds.spec.sdk.transaction.RuntimeErrorEvent;
import threeds.spec.sdk.transaction.Transaction;
import threeds.spec.sdk.ui.customization.ButtonCustomization;
import threeds.spec.sdk.ui.customization.ButtonType;
import threeds.spec.sdk.ui.customization.UiCustomization;

@RunWith(RobolectricTestRunner.class)
public class ChallengeFlowTest {

    /**
     * Directory server id used both as the configuration group name and in createTransaction, so
     * the two must match.
     */
    static final String DS = "A000000001";

    StandInAcs acs;
    /**
     * Filled by Recorder, one entry per callback; tests read the first entry.
     */
    final List<String> outcome = new ArrayList<>();
    ActivityController<ChallengeFlowActivity> controller;
    Transaction transaction;

    @After
    public void stop() {
        // Null before the first launch; launch also calls this to close the previous ACS when a
        // test runs several flows.
        if (acs != null) {
            acs.close();
        }
    }

    /** Runs the SDK's transaction as the host does, up to the started challenge screen. */
    ChallengeFlowActivity start(String uiType, String answer, UiCustomization ui, int timeoutMinutes) throws Exception {
        return open(launch(uiType, answer, ui, timeoutMinutes, StandInAcs.Fault.NONE));
    }

    ChallengeFlowActivity open(Intent started) {
        // setup takes the activity through its create-to-resume lifecycle in one call.
        controller = Robolectric.buildActivity(ChallengeFlowActivity.class, started).setup();
        return controller.get();
    }

    Intent launch(String uiType, String answer, UiCustomization ui, int timeoutMinutes, StandInAcs.Fault fault) throws Exception {
        stop();
        // Cleared so finished reads this flow's result, not the previous flow's.
        outcome.clear();
        acs = new StandInAcs(uiType, answer);
        acs.fault = fault;
        ConfigParameters config = new ConfigParameters();
        // The public key is a freshly generated P-256 EC JWK, while the certificate comes from the
        // same acs object that later signs the challenge content.
        config.addParam(DS, "publicKey", new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString());
        config.addParam(DS, "certificate", Base64.encode(acs.directoryServerCertificate().getEncoded()).toString());
        PrivadorSDK sdk = new PrivadorSDK(RuntimeEnvironment.getApplication(), config, "en-US", ui);
        sdk.initialize(new InitializationCallback() {
            @Override
            public void onError(Exception error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess() {
            }
        });
        transaction = sdk.getThreeDSService().createTransaction(DS, "2.1.0");
        AuthenticationRequestParameters areq = transaction.getAuthenticationRequestParameters();
        ChallengeParameters parameters = new ChallengeParameters();
        parameters.set3DSServerTransactionID(acs.threeDSServerTransId);
        parameters.setAcsTransactionID(acs.acsTransId);
        // The signed content is built for this transaction only: from its SDK transaction id and
        // its ephemeral public key, parsed as an EC JWK.
        parameters.setAcsSignedContent(acs.signedContent(areq.getSDKTransactionID(), ECKey.parse(areq.getSDKEphemeralPublicKey())));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        transaction.doChallenge(host, parameters, new Recorder(), timeoutMinutes);
        // Returns the intent instead of opening it, so a test can act before the challenge
        // activity exists, such as sending a broadcast or setting withLogos.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Lets the main looper run the ACS's replies until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 400 times, idling the main looper and sleeping 10 ms each round, so about
        // 4 seconds of sleep pass before the final check fails with condition not reached.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The challenge fragment once it is on screen, after the given number of CReqs reached the ACS. */
    static <T extends ChallengeFragment> T shown(ChallengeFlowActivity activity, StandInAcs acs, int requests) throws InterruptedException {
        // Waits until the ACS has received exactly requests CReqs and the resumed fragment shows a
        // reply whose counter is requests - 1; for requests 2 it needs counter 1, so the previous
        // screen is never mistaken for the new one.
        await(() -> acs.requests.size() == requests && activity.challengeFragment != null
                && activity.challengeFragment.getView() != null && activity.challengeFragment.isResumed()
                && activity.challengeFragment.challengeResponse.getAcsCounterAtoSValue() == requests - 1);
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.challengeFragment;
        return fragment;
    }

    @Test
    public void textChallengeWrongThenRightAnswerCompletesWithY() throws Exception {
        ChallengeFlowActivity activity = start("01", "1234", new UiCustomization(), 5);

        TextChallengeFragment first = shown(activity, acs, 1);
        assertEquals("Enter the answer", first.infoText.getText().toString());
        // A wrong answer first: the ACS answers it with a second text screen instead of
        // completing.
        first.input.setText("0000");
        first.submitButton.performClick();

        TextChallengeFragment second = shown(activity, acs, 2);
        assertEquals("Wrong answer, try again", second.infoText.getText().toString());
        second.input.setText("1234");
        second.submitButton.performClick();

        await(() -> !outcome.isEmpty());
        assertEquals("[completed Y]", outcome.toString());
        // Index 2 is the third CReq: the first asked for the first screen and the second carried
        // 0000.
        assertEquals("1234", acs.requests.get(2).get("challengeDataEntry").getAsString());
        assertTrue(activity.isFinishing());
        assertEquals("[]", acs.problems.toString());
        assertEquals("[]", acs.errors.toString());
    }

    @Test
    public void selectOobAndHtmlChallengesSendTheirAnswers() throws Exception {
        SingleSelectFragment single = shown(start("02", "email", new UiCustomization(), 5), acs, 1);
        ((RadioButton) single.options.getChildAt(1)).setChecked(true);
        single.submitButton.performClick();
        assertEquals("completed Y", finished());

        MultiSelectFragment multi = shown(start("03", "mobile,post", new UiCustomization(), 5), acs, 1);
        ((CheckBox) multi.options.getChildAt(0)).setChecked(true);
        ((CheckBox) multi.options.getChildAt(2)).setChecked(true);
        multi.submitButton.performClick();
        assertEquals("completed Y", finished());

        OobFragment oob = shown(start("04", null, new UiCustomization(), 5), acs, 1);
        assertEquals("Continue", oob.submitButton.getText().toString());
        oob.submitButton.performClick();
        assertEquals("completed Y", finished());
        // Request 1 answers the first screen; for OOB it carries oobContinue instead of entered
        // data.
        assertTrue(acs.requests.get(1).get("oobContinue").getAsBoolean());

        HtmlChallengeFragment html = shown(start("05", "otp=42", new UiCustomization(), 5), acs, 1);
        assertTrue(shadowOf(html.webView).getLastLoadDataWithBaseURL().data.contains("https://emv3ds/challenge"));
        WebViewClient client = shadowOf(html.webView).getWebViewClient();
        // Navigating to the challenge URL with a query is intercepted, and the query otp=42 is
        // sent as challengeHTMLDataEntry.
        assertTrue(client.shouldOverrideUrlLoading(html.webView, request("https://emv3ds/challenge?otp=42")));
        assertEquals("completed Y", finished());
        assertEquals("otp=42", acs.requests.get(1).get("challengeHTMLDataEntry").getAsString());
    }

    @Test
    public void resendThenCancelByToolbarBackKeyOrTransactionClose() throws Exception {
        ChallengeFlowActivity activity = start("01", "1234", new UiCustomization(), 5);
        shown(activity, acs, 1).resendButton.performClick();
        TextChallengeFragment resent = shown(activity, acs, 2);
        // The resend is the second CReq, so the cancel that follows is the third, at index 2.
        assertEquals("Y", acs.requests.get(1).get("resendChallenge").getAsString());
        assertEquals("A new code was sent", resent.infoText.getText().toString());
        assertEquals("Cancel", activity.cancelButton.getText().toString());
        activity.cancelButton.performClick();
        assertEquals("cancelled", finished());
        assertEquals("01", acs.requests.get(2).get("challengeCancel").getAsString());
        assertTrue(activity.isFinishing());

        activity = start("01", "1234", new UiCustomization(), 5);
        shown(activity, acs, 1);
        // Back press is expected to cancel the same way as the toolbar cancel button.
        activity.onBackPressed();
        assertEquals("cancelled", finished());
        assertEquals("01", acs.requests.get(1).get("challengeCancel").getAsString());

        activity = start("01", "1234", new UiCustomization(), 5);
        shown(activity, acs, 1);
        // Closing the transaction from the host finishes the activity once the looper runs; no
        // outcome string is checked.
        transaction.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiryAndTransportTimeoutEndTheFlowAndTellTheAcs() throws Exception {
        // A timeout of 0 minutes ends the flow as timedout, and the ACS is sent one error message
        // with code 402.
        start("01", "1234", new UiCustomization(), 0);
        assertEquals("timedout", finished());
        await(() -> acs.errors.size() == 1);
        assertEquals("402", acs.errors.get(0).get("errorCode").getAsString());

        // Static and shared with every flow, so the finally block puts back 10000 even when an
        // assertion fails.
        ChallengeClient.timeoutMillis = 300;
        try {
            // With the SLOW fault and a 300 ms transport timeout, the host gets runtimeError 405
            // and the ACS an error whose errorDetail is Timeout occurred!
            open(launch("01", "1234", new UiCustomization(), 5, StandInAcs.Fault.SLOW));
            assertEquals("runtimeError 405", finished());
            await(() -> acs.errors.size() == 1);
            assertEquals("Timeout occurred!", acs.errors.get(0).get("errorDetail").getAsString());
        } finally {
            ChallengeClient.timeoutMillis = 10000;
        }
    }

    @Test
    public void protocolAndRuntimeErrorsReachHostAndAcs() throws Exception {
        // Each row holds the fault, the expected host outcome, and the error code the ACS should
        // receive, or null when it should receive no error message.
        String[][] cases = {{"PLAIN_JSON", "protocolError 302", "302"}, {"ERRO", "protocolError 305", null},
                {"BAD_COUNTER", "protocolError 302", "302"}, {"NOT_A_MESSAGE", "runtimeError 101", "101"}};
        for (String[] c : cases) {
            ChallengeFlowActivity activity = open(launch("01", "1234", new UiCustomization(), 5, StandInAcs.Fault.valueOf(c[0])));
            // The fault name is the assertion message, so a failure names its row.
            assertEquals(c[0], c[1], finished());
            assertTrue(activity.isFinishing());
            if (c[2] != null) {
                await(() -> acs.errors.size() == 1);
                assertEquals(c[0], c[2], acs.errors.get(0).get("errorCode").getAsString());
            } else {
                // With no message to wait for, a fixed 200 ms pause gives a stray error message
                // time to arrive before the empty check.
                Thread.sleep(200);
                assertEquals("[]", acs.errors.toString());
            }
        }
    }

    @Test
    public void lostAppStateShowsDialogAndTellsTheAcs() throws Exception {
        Intent started = launch("01", "1234", new UiCustomization(), 5, StandInAcs.Fault.NONE);
        // The finish broadcast goes out after doChallenge but before the challenge activity is
        // opened from its intent.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("challengesFinished").putExtra("result", "TIMEOUT"));
        shadowOf(Looper.getMainLooper()).idle();
        // Drops any outcome the broadcast produced, so the checks below see only what the opened
        // activity does.
        outcome.clear();
        ChallengeFlowActivity activity = open(started);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await(() -> acs.errors.size() == 1);
        assertEquals("403", acs.errors.get(0).get("errorCode").getAsString());
        // No CReq is sent: the activity shows the dialog and sends error 403 instead of starting
        // the challenge.
        assertEquals("[]", acs.requests.toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logosTextsAndCustomizationShownAndKeptAcrossRecreation() throws Exception {
        UiCustomization ui = new UiCustomization();
        ButtonCustomization submit = new ButtonCustomization();
        submit.setTextColor("#FF0000");
        ui.setButtonCustomization(submit, ButtonType.SUBMIT);
        Intent started = launch("01", "1234", ui, 5, StandInAcs.Fault.NONE);
        // Set before open, so it applies to the replies of the flow opened next.
        acs.withLogos = true;
        TextChallengeFragment fragment = shown(open(started), acs, 1);
        assertEquals(View.VISIBLE, fragment.issuerImage.getVisibility());
        // The first pixel of each bitmap is compared, which tells the issuer image apart from the
        // payment system image.
        assertEquals(0xff2255aa, ((BitmapDrawable) fragment.issuerImage.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(0xffaa5522, ((BitmapDrawable) fragment.paymentSystemImage.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals("Verify your payment", fragment.infoHeader.getText().toString());
        assertEquals(View.GONE, fragment.whyInfoText.getVisibility());
        fragment.whyInfoLabel.performClick();
        assertEquals(View.VISIBLE, fragment.whyInfoText.getVisibility());
        // The SUBMIT customization's #FF0000 text colour equals Color.RED.
        assertEquals(Color.RED, fragment.submitButton.getCurrentTextColor());

        // Recreation rebuilds the activity; the fragment must show the same screen again.
        controller.recreate();
        TextChallengeFragment again = shown(controller.get(), acs, 1);
        assertEquals("Enter the answer", again.infoText.getText().toString());
        again.input.setText("1234");
        again.submitButton.performClick();
        assertEquals("completed Y", finished());
        // Two CReqs, the first and the answer, so recreating did not send the request again.
        assertEquals(2, acs.requests.size());
    }

    String finished() throws InterruptedException {
        await(() -> !outcome.isEmpty());
        // Only the first outcome is returned; later callbacks are not checked here.
        return outcome.get(0);
    }

    static WebResourceRequest request(String url) {
        // A minimal main-frame GET with a user gesture, enough for shouldOverrideUrlLoading.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * Turns each ChallengeStatusReceiver callback into one string in outcome, with the status or
     * error code appended where the event has one.
     */
    class Recorder implements ChallengeStatusReceiver {
        @Override
        public void completed(CompletionEvent event) {
            outcome.add("completed " + event.getTransactionStatus());
        }

        @Override
        public void cancelled() {
            outcome.add("cancelled");
        }

        @Override
        public void timedout() {
            outcome.add("timedout");
        }

        @Override
        public void protocolError(ProtocolErrorEvent event) {
            outcome.add("protocolError " + event.getErrorMessage().getErrorCode());
        }

        @Override
        public void runtimeError(RuntimeErrorEvent event) {
            outcome.add("runtimeError " + event.getErrorCode());
        }
    }
}
