/*
 * Checks that BaseActivity's ad helpers still run their callbacks when no ad arrives under
 * Robolectric. Runs are counted in a one-element array, which the anonymous callback can change.
 */
package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.RelativeLayout;

import com.draranex.tvpialaaff2018.support.PopupView;
import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends Served {
    @Test
    public void unfilledAdsStillRunTheirCallbacks() throws Exception {
        MainActivity activity = Host.home();
        assertFalse(((PopupView) activity.findViewById(R.id.popup)).isShowing);
        assertNotNull(activity.admobBanner);
        RelativeLayout banner = activity.findViewById(R.id.banner);
        assertEquals(0, banner.getChildCount());

        final int[] runs = {0};
        BaseActivity.AdCallback callback = activity.new AdCallback() {
            @Override
            public void run() {
                super.run();
                runs[0]++;
            }
        };
        // The splash ad answers later, so the count is still 0 until the main looper runs.
        // showInterAd, by contrast, runs the callback at once, taking the count to 2.
        activity.showSplashAd(callback);
        assertEquals(0, runs[0]);
        Host.await(() -> runs[0] == 1);
        activity.showInterAd(callback);
        assertEquals(2, runs[0]);

        // With no config the splash callback runs straight away, and showBannerAd returns no view.
        BaseActivity.config = null;
        activity.showSplashAd(callback);
        assertEquals(3, runs[0]);
        assertNull(activity.showBannerAd(AdSize.SMART_BANNER, banner));
    }
}
