package com.privador.android.sdk;

import android.view.View;

/**
 * The toolbar's Cancel button cancels like the back key.
 */
class CancelClickListener implements View.OnClickListener
{

    private final ChallengeFlowActivity activity;

    CancelClickListener(ChallengeFlowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
