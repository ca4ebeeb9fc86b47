/*
 * Supports Robolectric tests that need the server. serve copies the tree under stubs/server/data
 * into target/test-data, starts a ScriptServer over the copy and publishes its address as the
 * app.server system property. config rewrites the copied config.json. home starts MainActivity and
 * drives the main looper through await until a config has arrived. find and layout help tests
 * reach views.
 */
package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.draranex.tvpialaaff2018.server.ScriptServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/** Runs the app's screens against the server stand-in, serving a config that each test picks. */
final class Host {
    /**
     * These paths are relative to the working directory. CONFIG sits at the same relative place
     * under DATA as STOCK does under STUBS, so config overwrites the copy that serve made from
     * STOCK.
     */
    static final File DATA = new File("target/test-data");
    static final File CONFIG = new File(DATA, "com.draranex.tvpialaaff2018/config.json");
    static final File STUBS = new File("stubs/server/data");
    static final File STOCK = new File(STUBS, "com.draranex.tvpialaaff2018/config.json");

    private Host() {
    }

    /** Serves a copy of the stand-in's data, whose config tests may change; call before onCreate. */
    static ScriptServer serve() throws Exception {
        try (Stream<Path> files = Files.walk(STUBS.toPath())) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = DATA.toPath().resolve(STUBS.toPath().relativize(from));
                // The walk also lists directories, and copying one creates an empty directory. The
                // pre-order walk makes each directory before its files. An existing directory is
                // skipped because replacing a non-empty one would fail.
                if (!Files.isDirectory(to))
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        ScriptServer server = new ScriptServer(DATA);
        System.setProperty("app.server", server.address());
        return server;
    }

    /** Serves the stock config with each pair of {from, to} replaced. */
    static void config(String... replacements) throws Exception {
        // Each call starts again from STOCK, so earlier replacements are dropped. Every occurrence
        // of a from string is replaced, and an odd number of arguments throws when it reaches the
        // missing to.
        String json = new String(Files.readAllBytes(STOCK.toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2)
            json = json.replace(replacements[i], replacements[i + 1]);
        Files.write(CONFIG.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to ten seconds, running queued main-looper work and sleeping 10 ms between
        // checks. The final idle and assert fail the test with "timed out".
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the home screen and runs the main looper until its config request has been answered. */
    static MainActivity home() throws InterruptedException {
        // Cleared first, so a config left over from earlier does not end the wait at once.
        BaseActivity.config = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> BaseActivity.config != null);
        // A fixed 480 by 1600 layout gives the list its child rows, which tests read with
        // getChildAt.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that tests the view itself first and returns null when nothing
        // matches.
        if (type.isInstance(view))
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }
}
