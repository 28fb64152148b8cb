/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No ad network
 * exists here: only the members the app calls, doing nothing that needs one.
 */
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
