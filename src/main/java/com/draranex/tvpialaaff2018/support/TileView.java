/*
 * A game board that scrolls rows of tiles down a grid of columns, with one dark tile per row,
 * while a MediaPlayer track plays. onDraw moves six recycled rows by the current speed each frame
 * and schedules the next frame while the game runs. onTouchEvent starts play from the START tile,
 * scores dark taps and ends the game on a light tap. Callers set up the player and listener
 * through an init overload, then get score and progress through GameListener. The volatile flags
 * running and missed are shared by drawing, touch handling and the delayed completion task.
 */
package com.draranex.tvpialaaff2018.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public final class TileView extends View implements MediaPlayer.OnCompletionListener {

    public interface GameListener {

        void onGameUpdate(int score, int percent);

        void onGameOver(int score, int percent, boolean vibrate);

        void onGameStart();

        void onGameReset();
    }

    /**
     * Six rows are reused in turn: a row that passes the bottom edge is moved back above the
     * others instead of being replaced.
     */
    private final Block[] blocks = new Block[6];
    private final Paint line = new Paint();
    private MediaPlayer player;
    private GameListener listener;
    /**
     * Each Block sizes its tile array from this value when the constructor builds the rows.
     */
    private int cols = 4;
    private float speed;
    private float initSpeed = 5;
    private Random random = new Random();
    private volatile boolean running;
    private volatile boolean mixed;
    private volatile boolean missed;
    /**
     * Index of the row whose dark tile left the screen untapped; the missed branch of onDraw
     * watches it to end the slide-back animation.
     */
    private int miss;
    private int percent;
    private int score;
    private int duration;
    private int progress;

    private final class Tile {
        boolean starter;
        boolean black;
        final RectF rect = new RectF();
        final Paint paint = new Paint();

        Tile() {
            paint.setColor(Color.TRANSPARENT);
        }

        void reset(boolean isBlack) {
            black = isBlack;
            paint.setColor(black ? Color.parseColor("#cc000000") : Color.TRANSPARENT);
        }

        /**
         * A light tile that is tapped turns red; a dark tile that is tapped fades to alpha 30.
         */
        void update(boolean lost) {
            if (lost) {
                paint.setColor(Color.parseColor("#b71c1c"));
            } else {
                paint.setAlpha(30);
            }
        }

        /**
         * The rect stored here is what onTouchEvent hit-tests against, so a tile can only be
         * tapped after it has been drawn at least once.
         */
        void draw(Canvas canvas, float left, float top, float right, float bottom, boolean start) {
            starter = start;
            rect.set(left, top, right, bottom);
            canvas.drawRect(rect, paint);
            if (starter) {
                TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(toPx(26));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("START", rect.centerX(), bottom - toPx(10), textPaint);
            }
        }
    }

    private final class Block {
        final Tile[] tiles = new Tile[cols];
        boolean tall;
        boolean lost;
        float top;
        float height;
        int black;

        Block() {
            reset();
        }

        /**
         * Here lost means "not yet tapped". A row that is still untapped keeps its dark column.
         * This matters because the idle board resets every row on each draw, and the dark tiles
         * would otherwise jump between columns.
         */
        void reset() {
            if (!lost) {
                black = random.nextInt(tiles.length);
            }
            for (int i = 0, length = tiles.length; i < length; i++) {
                if (tiles[i] == null) {
                    tiles[i] = new Tile();
                }
                tiles[i].reset(i == black);
            }
            lost = true;
        }

        /**
         * With a 1080px canvas and 4 columns, width is 270, so tile 1 spans x 271 to 539. The 1px
         * insets leave gaps where the grid lines show.
         */
        void draw(Canvas canvas, boolean start) {
            int width = canvas.getWidth() / cols;
            for (int i = 0, length = tiles.length; i < length; i++) {
                tiles[i].draw(canvas, width * i + 1, top, width * i + width - 1, top + height - 1, start && tiles[i].black);
            }
        }
    }

    public TileView(Context context) {
        this(context, null, 0);
    }

    public TileView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        line.setStrokeWidth(1);
        line.setColor(Color.parseColor("#eeeeee"));
        for (int i = 0, length = blocks.length; i < length; i++) {
            blocks[i] = new Block();
        }
    }

    /**
     * Converts dp to px, plus 0.5: with density 2.75, 2dp gives 6.0.
     */
    private float toPx(float dp) {
        return (getResources().getDisplayMetrics().density * dp) + 0.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A normal row is one quarter of the view height, and a tall row is two quarters.
        final int span = canvas.getHeight() / 4;
        for (int i = 1; i < cols; i++) {
            canvas.drawLine((canvas.getWidth() / cols) * i, 0, (canvas.getWidth() / cols) * i, canvas.getHeight(), line);
        }
        // After a dark tile passes the bottom, every row slides up 2dp per frame. Once the missed
        // row's bottom is at least one span above the bottom edge, running becomes false and the
        // frame loop ends.
        if (missed) {
            for (Block block : blocks) {
                block.top -= toPx(2);
                if (blocks[miss].top + blocks[miss].height <= canvas.getHeight() - span) {
                    running = false;
                }
                block.draw(canvas, false);
            }
        } else {
            // Drawn once per frame; a row recycled in this frame becomes tall only if its index
            // matches and mixed is set.
            final int next = random.nextInt(blocks.length);
            synchronized (blocks) {
                for (int i = 0, length = blocks.length; i < length; i++) {
                    if (running) {
                        blocks[i].top += toPx(speed);
                        if (blocks[i].top > canvas.getHeight()) {
                            // The row left the screen without its dark tile being tapped, so the
                            // game is lost.
                            if (blocks[i].lost) {
                                blocks[i].tiles[blocks[i].black].update(true);
                                miss = i;
                                missed = true;
                                stop(true);
                            } else if (percent < 97) {
                                blocks[i].reset();
                                blocks[i].tall = i == next && mixed;
                                blocks[i].height = blocks[i].tall ? span * 2 : span;
                                // Each recycled row is stacked directly above the row before it in
                                // the array. Row 0 stacks on the last row, which has not yet moved
                                // this frame, so one frame's step is added to match.
                                blocks[i].top = ((i - 1) >= 0) ? blocks[i - 1].top - blocks[i].height : blocks[blocks.length - 1].top - blocks[i].height + toPx(speed);
                            }
                        }
                        blocks[i].draw(canvas, false);
                    } else {
                        blocks[i].reset();
                        blocks[i].tall = i == next && mixed;
                        blocks[i].height = blocks[i].tall ? span * 2 : span;
                        blocks[i].top = ((i == 0) ? canvas.getHeight() - span : blocks[i - 1].top) - blocks[i].height;
                        blocks[i].draw(canvas, i == 0);
                    }
                }
            }
        }
        // Keeps the frame loop going; once running is false, drawing stops until something
        // invalidates the view again.
        if (running) {
            postInvalidate();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action index picks the pointer that went down, so taps from a second finger are also
        // handled.
        final int action = event.getActionMasked(), index = event.getActionIndex();
        // Touches are consumed but ignored after a miss until reset.
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) && !missed) {
            final float x = event.getX(index);
            final float y = event.getY(index);
            for (Block block : blocks) {
                for (Tile tile : block.tiles) {
                    // The strict bounds mean the 1px gaps between tiles hit nothing.
                    if (x > tile.rect.left && x < tile.rect.right && y > tile.rect.top && y < tile.rect.bottom) {
                        // Tapping the START tile sets running, so the same tap is then scored as a
                        // dark tap below.
                        if (tile.black && tile.starter) {
                            start();
                        }
                        if (running) {
                            tile.update(!tile.black);
                            if (tile.black) {
                                // Clearing lost means the row scores only once and can later be
                                // recycled instead of ending the game.
                                if (block.lost) {
                                    block.lost = false;
                                    // Progress is the playback position as a share of the cached
                                    // duration: 45000 ms of 180000 gives 25.
                                    percent = player != null ? player.getCurrentPosition() * 100 / duration : 0;
                                    score += block.tall ? 2 : 1;
                                    if (listener != null) {
                                        listener.onGameUpdate(score, percent);
                                    }
                                }
                            } else {
                                missed = true;
                                running = false;
                                stop(true);
                            }
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Two seconds after the track ends, the first untapped row, if any, has its dark tile
        // marked red. Whether such a row exists decides whether stop vibrates.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean lost = false;
                for (Block block : blocks) {
                    if (block.lost) {
                        lost = true;
                        block.tiles[block.black].update(true);
                        break;
                    }
                }
                // A miss has already called stop, so it is not reported twice. The game ends here,
                // which also stops the frame loop.
                if (!missed) {
                    running = false;
                    stop(lost);
                }
            }
        }, 2000);
    }

    /**
     * The overloads below assign the player first; this method then caches its duration for the
     * percent calculation and lays out a fresh board.
     */
    public void init(float initSpeed, boolean mixed, GameListener listener) {
        this.initSpeed = initSpeed;
        this.mixed = mixed;
        this.listener = listener;
        if (player != null) {
            player.setOnCompletionListener(this);
            duration = player.getDuration();
        }
        reset();
    }

    public void init(@RawRes int res, float initSpeed, boolean mixed, GameListener listener) {
        // MediaPlayer.create returns null when the resource cannot be opened; the null checks
        // throughout then run the game without audio.
        player = MediaPlayer.create(getContext(), res);
        init(initSpeed, mixed, listener);
    }

    public void init(Uri uri, float initSpeed, boolean mixed, GameListener listener) {
        player = MediaPlayer.create(getContext(), uri);
        init(initSpeed, mixed, listener);
    }

    /**
     * Restores the starting state and rewinds the track. The invalidate then draws the idle board
     * through onDraw's not-running branch.
     */
    public void reset() {
        missed = false;
        running = false;
        score = 0;
        percent = 0;
        progress = 0;
        speed = initSpeed;
        if (listener != null) {
            listener.onGameReset();
            listener.onGameUpdate(score, percent);
        }
        if (player != null) {
            player.seekTo(0);
        }
        postInvalidate();
    }

    private void start() {
        running = true;
        if (listener != null) {
            listener.onGameStart();
        }
        if (player != null) {
            player.start();
        }
        postInvalidate();
    }

    /**
     * Reports game over, pauses audio and, when asked, vibrates for 500 ms; a SecurityException
     * from the vibrator is printed and ignored.
     */
    private void stop(boolean vibrate) {
        if (listener != null) {
            listener.onGameOver(score, percent, vibrate);
        }
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (vibrate) {
            try {
                Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null) {
                    // VibrationEffect exists only from API 26; older devices use the duration-only
                    // call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(500);
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only pauses the audio of a running game; running itself is left unchanged.
     */
    public void pause() {
        if (player != null && running) {
            player.pause();
        }
    }

    public void resume() {
        // Resuming an idle or lost game resets it to a fresh starting board instead of continuing.
        if (!running) {
            reset();
        }
        if (player != null && running) {
            player.start();
        }
    }

    /**
     * After this, the player cannot be used again until an init overload creates a new one.
     */
    public void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    /**
     * Speed is raised once for each multiple of gainPercent reached. Progress records the percent
     * already used, so with gainPercent 10, percent 20 adds gainSpeed once, and further calls at
     * 20 or at 25 add nothing.
     */
    public void gainSpeedByPercent(float gainSpeed, int gainPercent) {
        if (percent != progress && percent >= gainPercent && percent % gainPercent == 0) {
            progress = percent;
            speed += gainSpeed;
        }
        Log.e("SPEED", String.format("percent %s => speed %s", percent, speed));
    }
}
