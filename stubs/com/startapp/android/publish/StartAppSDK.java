/*
 * Stand-in for the StartApp ad SDK, which no registry here serves. No ad network exists here:
 * every call does nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
