// Stand-in for Google Mobile Ads (there is no ad server here): an empty view whose loads end in
// no fill, so it is never added to its holder.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View implements NoFill.Target {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No check that unit id and size were set here; Google Mobile Ads throws IllegalStateException
     * then.
     */
    public void loadAd(AdRequest request) {
        NoFill.load(this);
    }

    @Override
    public AdListener listener() {
        return listener;
    }

    @Override
    public void loaded() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
