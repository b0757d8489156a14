// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: this machine is no supporting device: a request reports no support and returns the SDK's
// "device not supported" code, 1008612.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
