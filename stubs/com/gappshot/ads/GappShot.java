/*
 * Stand-in for the GappShot ad SDK, which no registry here serves. No ad network exists here:
 * no interstitial is shown, and the caller hears at once that it was closed without display.
 */
package com.gappshot.ads;

import android.app.Activity;
import android.content.Context;

public class GappShot {

    public interface CallbackResponse {
        void onClose(boolean adNotDisplayed);
    }

    public static void init(Context context, String appKey, String a, String b, String c) {
    }

    public static void showInterstitial(Activity activity, CallbackResponse callback) {
        callback.onClose(true);
    }
}
