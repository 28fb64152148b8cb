/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No ad network
 * exists here: only the members the app calls, doing nothing that needs one.
 */
package com.facebook.ads;

public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
