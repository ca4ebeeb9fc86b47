// Stand-in for Google Mobile Ads (there is no ad server here): the callbacks the app overrides.
package com.google.android.gms.ads;

/**
 * Lacks onAdOpened and onAdLeftApplication, which the Google Mobile Ads AdListener also has.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
