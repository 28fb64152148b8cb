/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No ad network
 * exists here: only the members the app calls, doing nothing that needs one.
 */
package com.facebook.ads;

import android.content.Context;

/** With no ad network, every load fails: the listener hears onError and nothing is loaded. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad network"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
