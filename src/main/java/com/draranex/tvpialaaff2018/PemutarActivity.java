/*
 * Plays a Music item's stream full screen and keeps the display on while this screen is open.
 * onCreate rebuilds the item from the "music" JSON extra, takes its speed field as the stream URL
 * and passes it to loadVideo, which sets it on the FullscreenVideoLayout with autoplay on.
 */
package com.draranex.tvpialaaff2018;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.google.gson.Gson;
import com.draranex.tvpialaaff2018.model.Music;

import java.io.IOException;

public class PemutarActivity extends AppCompatActivity {
    private FullscreenVideoLayout videoLayout;
    String link_tv;
    private Music music;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Remove notification bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //set content view AFTER ABOVE sequence (to avoid crash)
        setContentView(R.layout.activity_pemutar);

        this.videoLayout = findViewById(R.id.videoview);
        // Requires the "music" JSON extra that MainActivity and SingleActivity both put on their
        // intents.
        music = new Gson().fromJson(getIntent().getStringExtra("music"), Music.class);

        link_tv = music.speed;
        videoLayout.setActivity(this);
        // Autoplay is set before loadVideo, so playback starts without a tap.
        videoLayout.setShouldAutoplay(true);
        loadVideo(link_tv);
    }

    public void loadVideo(String url) {
        Uri uri = Uri.parse(url);
        try {
            // An IOException from setVideoURI is logged and the screen closes, as nothing can play.
            this.videoLayout.setVideoURI(uri);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }
}
