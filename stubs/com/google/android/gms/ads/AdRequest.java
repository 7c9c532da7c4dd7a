/*
 * Stand-in for Google Play services' AdRequest, which no registry here serves. It carries nothing:
 * the ad stand-ins reach no ad server.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Builds an empty request; the real builder also takes keywords and test devices.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
