/*
 * Creates a new SdkHelper for the given Context on each call.
 */
package com.privador.android.sdk;

import android.content.Context;

/**
 * Creates SdkHelper instances
 */

final class SdkHelperFactory
{

    public static SdkHelper createHelper(Context context)
    {
        return new SdkHelper(context);
    }
}
