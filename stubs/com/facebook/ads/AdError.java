// Stand-in for com.facebook.ads.AdError (Facebook Audience Network 5.x): the error a failed load
// reports through onError. The code never reads it, so it only carries a message.
package com.facebook.ads;

public class AdError {
    /**
     * The message is never exposed; the SDK's AdError offers getErrorCode() and getErrorMessage().
     */
    private final String message;

    public AdError(String message) {
        this.message = message;
    }
}
