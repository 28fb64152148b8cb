/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No ad network
 * exists here: only the members the app calls, doing nothing that needs one.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: it loads nothing. */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
