package sqip;

import android.app.Activity;
import android.content.Intent;

import payment.CardInfo;
import payment.CardNonce;
import sqip.internal.AndroidModule;
import sqip.internal.CardEntryActivity;
import sqip.internal.CardResult;
import sqip.internal.ConstantsModule;
import sqip.internal.SessionHolder;
import sqip.internal.verification.CardVerifier;

/**
 * What the host app calls: set its application id (and optionally a background handler for new
 * nonces), start the card entry screen, read the nonce from the activity result, and verify the
 * buyer of a nonce.
 */
public final class CardEntry {
    public static final int DEFAULT_CARD_ENTRY_REQUEST_CODE = 51789;
    public static final String EXTRA_NONCE = "sqip.nonce";
    public static final String EXTRA_CARD = "sqip.card";

    private static volatile String applicationId = "";
    private static volatile n.CardNonceBackgroundHandler cardNonceBackgroundHandler;

    private CardEntry() {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    /** Base URL of the payments API. */
    public static void setBaseUrl(String url) {
        ConstantsModule.setBaseUrl(url);
    }

    public static void setCardNonceBackgroundHandler(n.CardNonceBackgroundHandler handler) {
        cardNonceBackgroundHandler = handler;
    }

    public static n.CardNonceBackgroundHandler getCardNonceBackgroundHandler() {
        return cardNonceBackgroundHandler;
    }

    public static void startCardEntryActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CardEntryActivity.class), DEFAULT_CARD_ENTRY_REQUEST_CODE);
    }

    /** The buyer verifier of the host's session, started from the host's Activity. */
    public static CardVerifier getVerifier(Activity activity) {
        AndroidModule.setApplication(activity.getApplication());
        return SessionHolder.INSTANCE.getSession().getVerifier();
    }

    /** The nonce and card of a successful card entry, or null when it was canceled. */
    public static CardNonce handleActivityResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return new CardResult(data.getStringExtra(EXTRA_NONCE), (CardInfo) data.getSerializableExtra(EXTRA_CARD));
    }
}
