package com.privador.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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

import java.util.ArrayList;
import java.util.List;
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
import threeds.spec.sdk.ui.customization.UiCustomization;

@RunWith(RobolectricTestRunner.class)
public class ChallengeFlowTest {

    static final String DS = "A000000001";

    StandInAcs acs;
    final List<String> outcome = new ArrayList<>();
    ActivityController<ChallengeFlowActivity> controller;

    @After
    public void stop() {
        if (acs != null) {
            acs.close();
        }
    }

    /** Runs the SDK's transaction as the host does, up to the started challenge screen. */
    ChallengeFlowActivity start(String uiType, String answer, UiCustomization ui, int timeoutMinutes) throws Exception {
        acs = new StandInAcs(uiType, answer);
        ConfigParameters config = new ConfigParameters();
        config.addParam(DS, "publicKey", new ECKeyGenerator(Curve.P_256).generate().toPublicJWK().toJSONString());
        config.addParam(DS, "certificate", Base64.encode(acs.directoryServerCertificate().getEncoded()).toString());
        k_2 sdk = new k_2(RuntimeEnvironment.getApplication(), config, "en-US", ui);
        sdk.a(new l_2() {
            @Override
            public void a(Exception error) {
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess() {
            }
        });
        Transaction transaction = sdk.a().createTransaction(DS, "2.1.0");
        AuthenticationRequestParameters areq = transaction.getAuthenticationRequestParameters();
        ChallengeParameters parameters = new ChallengeParameters();
        parameters.set3DSServerTransactionID(acs.threeDSServerTransId);
        parameters.setAcsTransactionID(acs.acsTransId);
        parameters.setAcsSignedContent(acs.signedContent(areq.getSDKTransactionID(), ECKey.parse(areq.getSDKEphemeralPublicKey())));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        transaction.doChallenge(host, parameters, new Recorder(), timeoutMinutes);
        Intent started = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(ChallengeFlowActivity.class, started).setup();
        return controller.get();
    }

    /** Lets the main looper run the ACS's replies until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The challenge fragment once it is on screen, after the given number of CReqs reached the ACS. */
    static <T extends ChallengeFragment> T shown(ChallengeFlowActivity activity, StandInAcs acs, int requests) throws InterruptedException {
        await(() -> acs.requests.size() == requests && activity.challengeFragment != null
                && activity.challengeFragment.getView() != null && activity.challengeFragment.isResumed()
                && activity.challengeFragment.challengeResponse.getSequenceNumber() == requests - 1);
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.challengeFragment;
        return fragment;
    }

    @Test
    public void textChallengeWrongThenRightAnswerCompletesWithY() throws Exception {
        ChallengeFlowActivity activity = start("01", "1234", new UiCustomization(), 5);

        TextChallengeFragment first = shown(activity, acs, 1);
        assertEquals("Enter the answer", first.infoText.getText().toString());
        first.input.setText("0000");
        first.submitButton.performClick();

        TextChallengeFragment second = shown(activity, acs, 2);
        assertEquals("Wrong answer, try again", second.infoText.getText().toString());
        second.input.setText("1234");
        second.submitButton.performClick();

        await(() -> !outcome.isEmpty());
        assertEquals("[completed Y]", outcome.toString());
        assertEquals("1234", acs.requests.get(2).get("challengeDataEntry").getAsString());
        assertTrue(activity.isFinishing());
        assertEquals("[]", acs.problems.toString());
        assertEquals("[]", acs.errors.toString());
    }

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
