/*
 * Every callback outcome, whether a reply, an I/O failure or an error, takes the same path. It
 * hides the progress dialog, broadcasts challengesFinished with result CANCELLED through
 * LocalBroadcastManager, and finishes the activity. The reply body is never read, so the host
 * learns of a cancel whatever the ACS answered.
 */
package com.privador.android.sdk;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Ends the flow after a cancel request, whatever the ACS answered: the host learns that the
 * challenge was cancelled.
 */
class CancelCallback implements ChallengeClient.ChallengeCallback
{

    static final String RESULT_CANCELLED = "CANCELLED";

    private final ChallengeFlowActivity activity;

    CancelCallback(ChallengeFlowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponseReceived(String body, String contentType)
    {
        finishCancelled();
    }

    @Override
    public void onIoFailure(Exception e)
    {
        finishCancelled();
    }

    @Override
    public void onError(Exception e)
    {
        finishCancelled();
    }

    private void finishCancelled()
    {
        activity.dismissProgressDialog();
        Intent intent = new Intent("challengesFinished");
        intent.putExtra("result", RESULT_CANCELLED);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.finish();
    }
}
