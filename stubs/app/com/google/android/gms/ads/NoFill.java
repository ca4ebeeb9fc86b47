// Stand-in for Google Mobile Ads: there is no ad server here, so every load ends in no fill,
// posted to the main looper so that a listener set just after loadAd still gets it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {

    private NoFill() {
    }

    interface Target {
        AdListener listener();

        void loaded();
    }

    static void load(final Target target) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.loaded();
                if (target.listener() != null)
                    target.listener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
