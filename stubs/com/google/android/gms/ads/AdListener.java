/*
 * Stand-in for Google Play services' AdListener, which no registry here serves, with the callbacks
 * the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    /**
     * The real AdListener also has callbacks such as onAdOpened and onAdClicked, which this stub
     * lacks.
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
