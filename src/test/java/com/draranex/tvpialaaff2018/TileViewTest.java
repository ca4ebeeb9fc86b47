/*
 * Tests the tile game board through what it draws. The game layout is laid out as four 100 px
 * columns by four 200 px rows, and the board is drawn into a bitmap. Black tiles are found by
 * pixel alpha, and ACTION_DOWN events at their positions go straight to onTouchEvent. The listener
 * logs each callback as a string, so a test can compare the whole order of reset, score, start and
 * over events.
 */
package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.draranex.tvpialaaff2018.databinding.ActivityGameBinding;
import com.draranex.tvpialaaff2018.support.TileView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the board as a player would: draws it, finds the black tiles by colour and touches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileViewTest {
    /**
     * Width of one column and height of one tile; the board is measured at four of each.
     */
    private static final int COLUMN = 100, SPAN = 200;
    private final List<String> events = new ArrayList<>();
    private TileView tiles;

    private final TileView.GameListener listener = new TileView.GameListener() {
        public void onGameUpdate(int score, int percent) {
            events.add("score " + score);
        }

        public void onGameOver(int score, int percent, boolean vibrate) {
            events.add("over " + score);
        }

        public void onGameStart() {
            events.add("start");
        }

        public void onGameReset() {
            events.add("reset");
        }
    };

    @Before
    public void inflate() {
        ActivityGameBinding binding = ActivityGameBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(4 * COLUMN, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4 * SPAN, View.MeasureSpec.EXACTLY));
        binding.getRoot().layout(0, 0, 4 * COLUMN, 4 * SPAN);
        tiles = binding.tileView;
    }

    /** Draws the board and returns the black tiles seen, bottom first, as {x, top, bottom}. */
    private List<int[]> blackTiles() {
        Bitmap bitmap = Bitmap.createBitmap(4 * COLUMN, 4 * SPAN, Bitmap.Config.ARGB_8888);
        tiles.draw(new Canvas(bitmap));
        List<int[]> found = new ArrayList<>();
        // Scans upward from y = 798, so that y + 1 stays inside the 800 px bitmap, at each
        // column's centre (x = 50, 150, 250, 350). A pixel with alpha over 100 above a pixel with
        // alpha under 100 is a tile's bottom edge, and the walk up finds its top. The list is
        // therefore bottom-first, and left to right within a row.
        for (int y = 4 * SPAN - 2; y > 0; y--)
            for (int x = COLUMN / 2; x < 4 * COLUMN; x += COLUMN)
                if (Color.alpha(bitmap.getPixel(x, y)) > 100 && Color.alpha(bitmap.getPixel(x, y + 1)) < 100) {
                    int top = y;
                    while (top > 0 && Color.alpha(bitmap.getPixel(x, top - 1)) > 100)
                        top--;
                    found.add(new int[]{x, top, y});
                }
        return found;
    }

    private void touch(float x, float y) {
        // One ACTION_DOWN at (x, y) with zero times and no meta state; no UP follows.
        tiles.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void startTileStartsBlackTilesScoreAndAWhiteTileEndsTheGame() {
        tiles.init(5, true, listener);
        List<int[]> black = blackTiles();
        // Redraws, at most 100 times, until the second tile's bottom minus top reaches SPAN, so a
        // touch 10 px below its top lands on it.
        for (int i = 0; i < 100 && black.get(1)[2] - black.get(1)[1] < SPAN; i++)
            black = blackTiles();
        int[] start = black.get(0), tall = black.get(1);
        touch(start[0], start[2] - 10);
        touch(tall[0], tall[1] + 10);
        // Touches the start tile's row in another column: x = 150 if the start tile is in the
        // first column, else x = 50. The log expects reset and score 0 before any touch, then
        // start and score 1 for the start tile, score 3 for the tall tile and over 3 here.
        touch(start[0] == COLUMN / 2 ? 3 * COLUMN / 2 : COLUMN / 2, start[2] - 10);
        assertEquals("[reset, score 0, start, score 1, score 3, over 3]", events.toString());

        events.clear();
        tiles.reset();
        // After reset, touching the old tall tile's place adds nothing beyond the reset events,
        // because no start tile was touched.
        touch(tall[0], tall[1] + 10);
        assertEquals("[reset, score 0]", events.toString());
    }

    @Test
    public void speedGrowsOncePerStepOfTheMusic() {
        Uri song = Uri.parse("file:///song.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), song), new ShadowMediaPlayer.MediaInfo(100000, 0));
        tiles.init(song, 5, false, listener);
        List<int[]> black = blackTiles();
        int[] start = black.get(0), next = black.get(1);
        touch(start[0], start[2] - 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        touch(next[0], next[1] + 10);
        // Two calls for the same step log the same speed, so the second call does not raise it
        // again.
        tiles.gainSpeedByPercent(1, 10);
        tiles.gainSpeedByPercent(1, 10);
        assertEquals("percent 10 => speed 6.0", ShadowLog.getLogsForTag("SPEED").get(0).msg);
        assertEquals("percent 10 => speed 6.0", ShadowLog.getLogsForTag("SPEED").get(1).msg);
    }

    @Test
    public void theMusicsEndEndsTheGameAndResumingALostGameStartsAfresh() {
        Uri song = Uri.parse("file:///short.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), song), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Attached to a window, so that its posts run; with frames held, the board moves only when drawn here.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowChoreographer.setPaused(true);
        // Moves the whole inflated layout into the host's window.
        host.setContentView(tiles.getRootView());
        tiles.init(song, 0, false, listener);
        List<int[]> black = blackTiles();
        touch(black.get(0)[0], black.get(0)[2] - 10);
        touch(black.get(1)[0], black.get(1)[1] + 10);
        // The music ends after 5 s and the result comes 2 s later; time goes by a second at a time.
        for (int second = 0; second < 10; second++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The game is already over, so this touch adds no event and the log ends at over 2.
        touch(black.get(2)[0], black.get(2)[1] + 10);
        assertEquals("[reset, score 0, start, score 1, score 2, over 2]", events.toString());

        events.clear();
        tiles.pause();
        // Resuming after the lost game starts afresh: reset and score 0 come again, and the new
        // start and tile touches score with no over.
        tiles.resume();
        black = blackTiles();
        touch(black.get(0)[0], black.get(0)[2] - 10);
        touch(black.get(1)[0], black.get(1)[1] + 10);
        assertEquals("[reset, score 0, start, score 1, score 2]", events.toString());
    }
}
