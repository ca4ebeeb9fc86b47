// Stand-in for the Facebook Audience Network banner: BaseActivity only declares a field of it.
package com.facebook.ads;

/**
 * Not a View here, unlike the Audience Network AdView, which is a RelativeLayout.
 */
public final class AdView {
}
