/*
 * Listens on the local broadcast manager for the close action that SdkTransaction.close sends with
 * its transaction id; a matching broadcast unregisters the listener, dismisses the activity's
 * progress dialog and finishes the activity.
 */
package com.privador.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Closes the challenge screen when its transaction is closed on the SDK side.
 */
class StateListener extends BroadcastReceiver
{

    static final String ACTION_CLOSE = "closeChallenge";
    static final String EXTRA_TRANSACTION_ID = "transactionId";

    private final ChallengeFlowActivity activity;
    private final String transactionId;

    StateListener(ChallengeFlowActivity activity, String transactionId)
    {
        this.activity = activity;
        this.transactionId = transactionId;
        // Registration happens as part of construction, so each instance listens from creation
        // until a matching close arrives.
        LocalBroadcastManager.getInstance(activity).registerReceiver(this, new IntentFilter(ACTION_CLOSE));
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Broadcasts for other transactions leave the listener registered; a missing id extra
        // gives null, which never matches.
        if (transactionId.equals(intent.getStringExtra(EXTRA_TRANSACTION_ID)))
        {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
            activity.dismissProgressDialog();
            activity.finish();
        }
    }
}
