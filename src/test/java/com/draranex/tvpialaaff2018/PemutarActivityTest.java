/*
 * Checks that the player activity plays the stream named by the "speed" field of the item JSON in
 * its "music" extra, and keeps the screen on while it does. The stream URL gets media info for the
 * shadow media player and the activity is built. Its video surface is then created by hand, and
 * the test waits for playback to start before checking the URL, the duration and the window flags.
 */
package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.github.rtoshiro.view.video.FullscreenVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PemutarActivityTest {

    @Test
    public void playsTheItemsStreamWithTheScreenKeptOn() throws Exception {
        String speed = "https://tv.example.com/ch1/live.m3u8";
        // MediaInfo takes a duration and a preparation delay: 60000 ms with no delay, which is the
        // duration read back below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(speed), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PemutarActivity.class)
                .putExtra("music", "{\"id\":\"ch1\",\"title\":\"Channel 1 Live\",\"speed\":\"" + speed + "\"}");
        PemutarActivity activity = Robolectric.buildActivity(PemutarActivity.class, intent).setup().get();
        FullscreenVideoLayout video = activity.findViewById(R.id.videoview);
        SurfaceView surface = Host.find(video, SurfaceView.class);
        // Robolectric makes no real surface, so each callback registered on the fake holder is
        // told by hand that the surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(surface.getHolder());
        Host.await(() -> video.getCurrentState() == FullscreenVideoView.State.STARTED);

        assertEquals(speed, activity.link_tv);
        assertEquals(60000, video.getDuration());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
