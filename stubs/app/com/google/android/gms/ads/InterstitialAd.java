// Stand-in for Google Mobile Ads (there is no ad server here): loads end in no fill, so
// isLoaded stays false and nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd implements NoFill.Target {

    private AdListener listener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No check that an ad unit id was set here; Google Mobile Ads throws IllegalStateException
     * then.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        NoFill.load(this);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    @Override
    public AdListener listener() {
        return listener;
    }

    @Override
    public void loaded() {
        loading = false;
    }
}
