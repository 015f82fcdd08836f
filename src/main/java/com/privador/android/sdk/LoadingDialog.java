package com.privador.android.sdk;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The SDK's progress view: a spinner that the user can't dismiss.
 */
class LoadingDialog extends ProgressDialog {

	LoadingDialog(Context context) {
		super(context);
		setIndeterminate(true);
		setCancelable(false);
	}
}
