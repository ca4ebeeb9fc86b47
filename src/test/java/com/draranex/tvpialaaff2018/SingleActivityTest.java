/*
 * Checks the detail screen of one item. It shows the title, fills as many star icons as the stored
 * rating and hides the loading view. Play starts the player with a content URI to the item's file
 * plus the same item JSON, then finishes the screen; back also finishes it.
 */
package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draranex.tvpialaaff2018.model.Music;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SingleActivityTest {
    private static final String MUSIC = "{\"id\":\"ch2\",\"title\":\"Channel 2 Sport\",\"speed\":\"https://tv.example.com/ch2/live.m3u8\"}";

    @Before
    public void holdFrames() {
        // The image spins without end; with frames held, the looper can go idle.
        ShadowChoreographer.setPaused(true);
    }

    private static SingleActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleActivity.class).putExtra("music", MUSIC);
        return Robolectric.buildActivity(SingleActivity.class, intent).setup().get();
    }

    /**
     * Returns the drawable resource an ImageView's image was made from, read through the
     * Robolectric shadow, so filled and empty stars can be told apart.
     */
    private static int star(SingleActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** One test: FileProvider keeps the files dir of its first use, and each test has its own. */
    @Test
    public void showsTheItemAndPlayStartsThePlayerWithItsFile() {
        // Stores rating 2 under the item's key, "stars" plus the id "ch2", so star 2 is expected
        // filled and star 3 empty.
        App.put("starsch2", 2);
        SingleActivity activity = open();
        assertEquals("Channel 2 Sport", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.ic_star_fill, star(activity, R.id.star2));
        assertEquals(R.drawable.ic_star_border, star(activity, R.id.star3));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        activity.findViewById(R.id.play).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PemutarActivity.class.getName(), started.getComponent().getClassName());
        // The file is named by the item id plus ".mp3" and is reached through the app's
        // FileProvider authority.
        assertEquals(Uri.parse("content://com.draranex.tvpialaaff2018.provider/files/ch2.mp3"), started.getData());
        assertEquals("https://tv.example.com/ch2/live.m3u8", new Gson().fromJson(started.getStringExtra("music"), Music.class).speed);
        assertTrue(activity.isFinishing());

        // A second screen is built because the first one is already finishing after Play.
        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
