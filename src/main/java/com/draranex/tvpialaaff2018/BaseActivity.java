/*
 * Base for the app's full-screen activities, showing AdMob ads configured by the shared static
 * config. onCreate applies the theme and window flags, then starts loading an interstitial, and
 * the AdCallback runnable reloads it after each use. Ad unit ids come from config.ads, index 1 for
 * banners and 2 for interstitials. While config is null or the id is empty, no ad loads, and
 * showSplashAd runs its callback at once.
 */
package com.draranex.tvpialaaff2018;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.draranex.tvpialaaff2018.model.Config;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static, so a value set once is seen by every activity.
     */
    protected static Config config;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must come before content is added and the theme before views
        // inflate, hence both precede super.onCreate.
        setTheme(R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadInterAd();
    }

    protected AdView admobBanner;
    private InterstitialAd admobInter;

    /**
     * Reuses one interstitial per activity and starts a load only when none is loading or loaded,
     * so repeated calls from AdCallback do not stack requests.
     */
    private void loadInterAd(){
        if (isFinishing())
            return;

        if (config != null && !config.ads[2].equals("")) {
            if (admobInter == null) {
                admobInter = new InterstitialAd(this);
                admobInter.setAdUnitId(config.ads[2]);
            }
            if (!admobInter.isLoading() && !admobInter.isLoaded()){
                admobInter.loadAd(new AdRequest.Builder().build());
                Log.e("ADS", getClass().getSimpleName() + " admob loading");
            }

            return;
        }

    }

    /**
     * Uses a separate interstitial that shows as soon as it loads; the callback runs once, after
     * the ad closes or fails to load.
     */
    public void showSplashAd(final AdCallback callback){
        if (config != null && !config.ads[2].equals("")) {
            final InterstitialAd splashAd = new InterstitialAd(this);
            splashAd.setAdUnitId(config.ads[2]);
            splashAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    splashAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (callback != null) callback.run();
                }

                @Override
                public void onAdClosed() {
                    if (callback != null) callback.run();
                }
            });
            splashAd.loadAd(new AdRequest.Builder().build());
        } else if (callback != null) callback.run();
    }

    public void showInterAd(){
        showInterAd(new AdCallback());
    }

    public void showInterAd(final AdCallback callback){
        // The callback runs first, loading an interstitial if none is ready; when one is loaded it
        // is shown, and on close the callback runs again, loading the next one.
        callback.run();
        if (admobInter != null && admobInter.isLoaded()){
            admobInter.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    Log.e("ADS", BaseActivity.this.getClass().getSimpleName() + " admob closed");
                    callback.run();
                }
            });
            admobInter.show();
        }
    }

    /**
     * Returns the view at once, but puts it into holder, replacing its children, only after it
     * loads; holder must be a ViewGroup. The lifecycle methods below act only on admobBanner.
     */
    public AdView showBannerAd(AdSize size, final View holder){
        if (isFinishing())
            return null;

        if (config != null && !config.ads[1].equals("")) {
            final AdView adView = new AdView(this);
            adView.setAdUnitId(config.ads[1]);
            adView.setAdSize(size);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    ((ViewGroup) holder).removeAllViews();
                    ((ViewGroup) holder).addView(adView);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });

            return adView;

        }

        return null;
    }

    private static int count, freq;
    protected com.facebook.ads.AdView fAN;
    protected com.facebook.ads.InterstitialAd fANinter;

    @Override
    protected void onPause() {
        // Pausing, resuming and destroying the stored banner along with the activity keeps its
        // work tied to the activity's state.
        if (admobBanner != null)
            admobBanner.pause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (admobBanner != null)
            admobBanner.resume();
    }

    @Override
    protected void onDestroy() {
        if (admobBanner != null)
            admobBanner.destroy();

        super.onDestroy();
    }

    /**
     * An inner class, so run reloads the interstitial of the activity that created it.
     */
    public class AdCallback implements Runnable {
        @Override
        public void run() {
            loadInterAd();
        }
    }

}
