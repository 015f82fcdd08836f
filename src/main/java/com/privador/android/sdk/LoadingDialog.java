package com.privador.android.sdk;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shown while a challenge request is on its way to the ACS.
 */
class LoadingDialog extends ProgressDialog
{

    LoadingDialog(Context context)
    {
        super(context);
        setMessage(context.getString(R.string.loading_challenge));
    }
}
