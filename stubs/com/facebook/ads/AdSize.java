/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No ad network
 * exists here: only the members the app calls, doing nothing that needs one.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50,
    BANNER_HEIGHT_90
}
