/*
 * On a click in the dialog it dismisses the dialog, then finishes the ChallengeFlowActivity,
 * ending the challenge screen without sending anything.
 */
package com.privador.android.sdk;

import android.content.DialogInterface;

/**
 * Leaves the challenge screen from the app-lost-state dialog.
 */
class BackToAppListener implements DialogInterface.OnClickListener
{

    private final ChallengeFlowActivity activity;

    BackToAppListener(ChallengeFlowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.finish();
    }
}
