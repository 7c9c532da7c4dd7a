/*
 * Stand-in for Google Play services' AdListener, with the member names the app calls: a() when an
 * ad has loaded, c() when a shown interstitial closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }
}
