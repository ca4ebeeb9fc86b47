/*
 * Shows one Music item's title and stars over a spinning image, then hands off to PemutarActivity
 * when play is tapped. The item arrives as JSON in the "music" extra, and its stars come from App
 * storage under "stars"+id. The rotate flag ends the spin loop, and the loading flag blocks back
 * presses until the screen is filled.
 */
package com.draranex.tvpialaaff2018;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.draranex.tvpialaaff2018.databinding.ActivitySingleBinding;
import com.draranex.tvpialaaff2018.model.Music;

import java.io.File;

public class SingleActivity extends BaseActivity {
    private ActivitySingleBinding binding;
    private MediaPlayer player;
    /**
     * rotate keeps the spin animation restarting, and loading blocks onBackPressed until onCreate
     * has filled the views.
     */
    private boolean rotate = true, loading = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single);
        binding.play.setVisibility(View.INVISIBLE);

        // The Runnable restarts itself from onAnimationEnd, giving one linear 360 degree turn
        // every 5000 ms; clearing rotate lets the current turn finish and stops the next one.
        new Runnable() {
            @Override
            public void run() {
                binding.image.animate()
                        .rotationBy(360)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (rotate) run();
                            }
                        })
                        .setDuration(5000)
                        .setInterpolator(new LinearInterpolator())
                        .start();
            }
        }.run();
        final Music music = new Gson().fromJson(getIntent().getStringExtra("music"), Music.class);
        File file = new File(getFilesDir() + "/" + music.id + ".mp3");
        // The content URI for <id>.mp3 in the files directory uses the package name plus
        // ".provider" as authority, and it goes along as the intent data for PemutarActivity.
        final Uri path = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
        music.stars = App.getInt("stars" + music.id, 0);

        if (music.stars >= 1)
            binding.star1.setImageResource(R.drawable.ic_star_fill);
        if (music.stars >= 2)
            binding.star2.setImageResource(R.drawable.ic_star_fill);
        if (music.stars >= 3)
            binding.star3.setImageResource(R.drawable.ic_star_fill);
        binding.play.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.GONE);
        loading = false;
        binding.title.setText(music.title);
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spin stops before leaving, and finish removes this screen, so going back
                // from the player skips it.
                rotate = false;
                showInterAd();
                Intent intent = new Intent(SingleActivity.this, PemutarActivity.class);
                intent.setData(path).putExtra("music", new Gson().toJson(music));
                startActivity(intent);
                finish();
            }
        });

        admobBanner = showBannerAd(AdSize.SMART_BANNER, binding.banner);
    }

    @Override
    public void onBackPressed() {
        // Back presses do nothing while the loading view is up; loading is cleared once the screen
        // is filled.
        if (!loading) {
            super.onBackPressed();
            showInterAd();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        super.onDestroy();
    }
}
