package sqip;

import android.app.Application;
import android.content.Context;

import nonce.NonceCall;
import nonce.NonceResult;
import sqip.internal.AndroidModule;
import sqip.internal.GooglePayComponent;

/**
 * What the host app calls to turn a Google Pay payment token into a card nonce.
 */
public final class GooglePay {
    private GooglePay() {
    }

    public static NonceCall<NonceResult> requestGooglePayNonce(Context context, String googlePayToken) {
        AndroidModule.setApplication((Application) context.getApplicationContext());
        return GooglePayComponent.companion.getInstance().nonceCallFactory().create(googlePayToken);
    }
}
