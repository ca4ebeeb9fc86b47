/*
 * Runs the app as a user would and prints what it shows, with no assertions. A ScriptServer
 * serving files from stubs/server/data is started once for the class, and its address is put in
 * the app.server system property. The test then opens the launcher activity, waits for the loading
 * popup to close and walks the taps property one step at a time. The open, idle, find and print
 * helpers all work on the main looper. The screen variable holds the view tree that the next tap
 * searches: the current activity's decor view or a newly shown dialog's.
 */
package com.draranex.tvpialaaff2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draranex.tvpialaaff2018.model.Music;
import com.draranex.tvpialaaff2018.server.ScriptServer;
import com.draranex.tvpialaaff2018.support.PopupView;
import com.github.rtoshiro.view.video.FullscreenVideoView;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start (run with {@code mvn -q test -Dtest=Start}): serves the config from the server
 * stand-in, starts the app's launcher activity as a launcher does, runs the main looper until the
 * loading popup is gone, prints the screen's visible texts and writes target/screen-0.png.
 * {@code -Dtaps=Play,back} then taps the first shown view with each text (or presses back) and
 * prints each next screen: a dialog shown, an activity of the app started, or a started intent;
 * {@code detail:N} opens the detail screen for the list's item N.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {
    private static ScriptServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set in @BeforeClass so the property is in place before Robolectric creates the
        // application for the test.
        server = new ScriptServer(new File("stubs/server/data"));
        System.setProperty("app.server", server.address());
        System.out.println("Server stand-in at " + server.address());
    }

    @Test
    public void start() throws Exception {
        // Limiting the launcher intent to the app's package makes resolveActivity pick the app's
        // own launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // The resolved class is set on the intent because open loads the activity class from the
        // intent's component.
        Activity activity = open(launch.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        PopupView popup = activity.findViewById(R.id.popup);
        // Polls for at most 15 s of wall-clock time, and each idle drains the looper so replies
        // from other threads get in. On timeout the screen is printed with the popup still up.
        for (long end = System.currentTimeMillis() + 15000; popup.isShowing && System.currentTimeMillis() < end; )
            idle();
        View screen = activity.getWindow().getDecorView();
        print(screen, 0);

        String taps = System.getProperty("taps", "");
        int step = 0;
        // The empty check matters because "".split(",") yields one empty string, which would then
        // be searched for as a text.
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("\n> " + tap);
            // Remembered so that a dialog already up before this tap is not reported as the next
            // screen.
            Dialog before = ShadowDialog.getLatestDialog();
            // There are three kinds of tap: back; "detail:N", where substring(7) drops the seven
            // characters of "detail:" so "detail:2" opens item 2 of the loaded config's list; and
            // otherwise a click on the first shown view with exactly that text.
            if (tap.equals("back"))
                activity.onBackPressed();
            else if (tap.startsWith("detail:"))
                activity.startActivity(new Intent(activity, SingleActivity.class)
                        .putExtra("music", new Gson().toJson(BaseActivity.config.msc.get(Integer.parseInt(tap.substring(7))))));
            else
                find(screen, tap).performClick();
            idle();
            // Kept because activity may be replaced below, so finishing is checked on the activity
            // that was tapped.
            Activity tapped = activity;
            // getNextStartedActivity removes the intent it returns, so each started intent is
            // reported once, and a started intent wins over a dialog.
            Intent started = shadowOf(activity).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (started != null) {
                System.out.println("started: " + Uri.decode(started.toUri(0)));
                // A chooser carries its target intent in EXTRA_INTENT, which is printed as well.
                Intent chosen = started.getParcelableExtra(Intent.EXTRA_INTENT);
                if (chosen != null)
                    System.out.println("  choosing for: " + Uri.decode(chosen.toUri(0)));
                // Only intents aimed at the app's own package are opened and printed as a screen;
                // the others are only reported.
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                    activity = open(started);
                    print(screen = activity.getWindow().getDecorView(), ++step);
                }
            } else if (dialog != null && dialog != before && dialog.isShowing()) {
                print(screen = dialog.getWindow().getDecorView(), ++step);
            }
            if (tapped.isFinishing())
                System.out.println("finished: " + tapped.getClass().getSimpleName());
        }
        server.stop();
    }

    /** Opens an activity of the app; a player gets its stream registered and its surface made. */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // A music extra means a player may open, so its speed URL is registered as a 60000 ms
        // stream the shadow player can prepare.
        if (intent.hasExtra("music"))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new Gson().fromJson(intent.getStringExtra("music"), Music.class).speed),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The detail screen's image spins without end: with frames held the looper can go idle
        // (print lays the screen out).
        ShadowChoreographer.setPaused(type == SingleActivity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        SurfaceView surface = Host.find(activity.getWindow().getDecorView(), SurfaceView.class);
        if (surface != null)
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
                callback.surfaceCreated(surface.getHolder());
        FullscreenVideoView video = Host.find(activity.getWindow().getDecorView(), FullscreenVideoView.class);
        // Advances looper time 100 ms at a time while the video is still preparing, for at most
        // 100 steps, that is 10 s.
        for (int i = 0; video != null && video.getCurrentState() == FullscreenVideoView.State.PREPARING && i < 100; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idle();
        if (video != null)
            System.out.println("video: " + video.getCurrentState() + ", " + video.getDuration() + " ms of " + ((PemutarActivity) activity).link_tv);
        return activity;
    }

    /**
     * Drains the looper, sleeps 20 ms of real time so other threads can post their results, then
     * runs what they posted.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first with children in order, so the first shown TextView (buttons included)
     * with exactly that text wins. Only the call on the root view throws when nothing matches;
     * nested calls return null.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        if (view.getRootView() == view)
            throw new IllegalArgumentException("No view shows \"" + text + "\"");
        return null;
    }

    /** Lays the screen out at the display's size, prints its shown texts and writes its picture. */
    private static void print(View screen, int step) throws Exception {
        // The window is laid out by hand at the display size set by the qualifiers, so the texts
        // and the picture reflect a full screen.
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        System.out.println("--- screen " + step + " ---");
        printTexts(screen);
        // Drawn with native graphics, so the PNG holds real pixels; the path is relative to the
        // working directory.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + step + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, and empty texts are not printed.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
