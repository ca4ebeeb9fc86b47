// Stand-in for the Facebook Audience Network interstitial: BaseActivity only declares a field of it.
package com.facebook.ads;

/**
 * Has no load or show methods here, unlike the Audience Network interstitial.
 */
public final class InterstitialAd {
}
