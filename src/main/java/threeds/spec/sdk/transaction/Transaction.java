package threeds.spec.sdk.transaction;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One 3DS transaction of the SDK: the AReq parameters, the progress view shown while the
 * requestor talks to its server, the challenge, and close.
 */
public interface Transaction {

    AuthenticationRequestParameters getAuthenticationRequestParameters();

    void doChallenge(Activity activity, ChallengeParameters challengeParameters, ChallengeStatusReceiver receiver, int timeOut);

    ProgressDialog getProgressView(Activity activity);

    void close();
}
