/*
 * Drives MainActivity through Robolectric against the server from the Served base. Each test
 * writes its config through Host.config before Host.home starts the screen. The tests cover the
 * config request and the list it fills, the empty and update cases, the store links, the rating
 * prompt on the seventh session, the play button's intent, and the quit dialog shown on back.
 */
package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.draranex.tvpialaaff2018.model.Config;
import com.draranex.tvpialaaff2018.model.Music;
import com.draranex.tvpialaaff2018.server.ScriptServer;
import com.draranex.tvpialaaff2018.support.PopupView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Served {
    @Before
    public void stockConfig() throws Exception {
        // Restores the unchanged config, and clearing the recorded requests makes index 0 this
        // test's first request.
        Host.config();
        server.requests.clear();
    }

    private static int star(View row, int id) {
        // Reports which drawable resource the star image was made from, which tells a filled star
        // from a border.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheConfigItemsWithStoredScores() throws Exception {
        // These values are stored under best and stars followed by the item id. The first row,
        // ch1, then shows 14 and two filled stars out of three. The second row has nothing stored,
        // so it shows 0 and a border for its first star.
        App.put("bestch1", 14);
        App.put("starsch1", 2);
        MainActivity activity = Host.home();

        ScriptServer.Request request = server.requests.get(0);
        assertEquals("/macros/s/tvpialaaff2018/exec", request.path);
        assertEquals("config", request.query.get("req"));
        assertEquals(Base64.encodeToString("com.draranex.tvpialaaff2018".getBytes(), Base64.NO_WRAP), request.query.get("pac"));
        // The first fetch carries neo 1. After it the app stores neo as 0, so the second home call
        // at the end sends 0.
        assertEquals("1", request.query.get("neo"));
        assertEquals("com.draranex.tvpialaaff2018", request.userAgent);

        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Channel 1 Live", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("Best Score: 14", ((TextView) first.findViewById(R.id.best)).getText().toString());
        assertEquals(R.drawable.ic_star_fill, star(first, R.id.star1));
        assertEquals(R.drawable.ic_star_fill, star(first, R.id.star2));
        assertEquals(R.drawable.ic_star_border, star(first, R.id.star3));
        assertEquals("Best Score: 0", ((TextView) list.getChildAt(1).findViewById(R.id.best)).getText().toString());
        assertEquals(R.drawable.ic_star_border, star(list.getChildAt(1), R.id.star1));

        assertEquals("0", App.getString("neo", "1"));
        // The fetched config is also kept in the settings, with its three list items.
        assertEquals(3, ((Config) App.getObject("config", Config.class)).msc.size());
        Host.home();
        assertEquals("0", server.requests.get(1).query.get("neo"));
    }

    @Test
    public void anEmptyListShowsItsEmptyRow() throws Exception {
        // Inserts an empty msc array and renames the original array to old, so the list has only
        // its Empty row.
        Host.config("\"msc\": [", "\"msc\": [], \"old\": [");
        RecyclerView list = Host.home().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Empty", ((TextView) list.getChildAt(0)).getText().toString());
        // A tap on the Empty row has no item to hand on.
        list.getChildAt(0).performClick();
    }

    @Test
    public void anUpdateShowsThePopupWhoseButtonOpensTheStore() throws Exception {
        // A non-empty upd names a newer package. The popup shows, the list gets no rows at all
        // (not even Empty), and the config is not stored.
        Host.config("\"upd\": \"\"", "\"upd\": \"com.draranex.tvpialaaff2019\"");
        MainActivity activity = Host.home();
        PopupView popup = activity.findViewById(R.id.popup);
        assertTrue(popup.isShowing);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        assertNull(App.getObject("config", Config.class));

        popup.findViewById(R.id.update).performClick();
        // The update button opens the market details URI for the package named in upd.
        assertEquals(Uri.parse("market://details?id=com.draranex.tvpialaaff2019"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void theStoreFallsBackToTheWebPageAndSearchesPublishers() throws Exception {
        MainActivity activity = Host.home();
        // With checkActivities on, only an intent that some registered activity resolves can
        // start. handle registers the https details page and the publisher search but not the
        // market details URI, so openStore has to fall back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handle("https://play.google.com/store/apps/details?id=com.example");
        handle("market://search?q=pub:Draranex");

        activity.openStore("com.example");
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example"), shadowOf(activity).getNextStartedActivity().getData());
        // An argument starting with pub: goes to the market search instead of an app's page.
        activity.openStore("pub:Draranex");
        assertEquals(Uri.parse("market://search?q=pub:Draranex"), shadowOf(activity).getNextStartedActivity().getData());
    }

    private static void handle(String uri) {
        // Registers a viewer activity that resolves ACTION_VIEW for exactly this URI.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void theRatingPromptShowsOnTheSeventhSession() throws Exception {
        // The test counts each setup as one session. Six launches show no RatingDialog, and the
        // seventh shows one that is open.
        for (int session = 1; session < 7; session++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRowsPlayButtonStartsThePlayerWithItsItem() throws Exception {
        MainActivity activity = Host.home();
        RecyclerView list = activity.findViewById(R.id.list);
        // The second row is ch2. Its play button starts PemutarActivity with the item as JSON in
        // the music extra.
        list.getChildAt(1).findViewById(R.id.play).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PemutarActivity.class.getName(), started.getComponent().getClassName());
        Music music = new Gson().fromJson(started.getStringExtra("music"), Music.class);
        assertEquals("ch2", music.id);
        assertEquals("https://tv.example.com/ch2/live.m3u8", music.speed);

        // Once the first item's id is replaced in the config by another value, that row's play
        // button starts nothing.
        Host.config("\"ch1\"", "\"1QgCLbxMnb5FC3Ej7DI9OH1FJk3UGidfc\"");
        activity = Host.home();
        ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.play).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backShowsTheQuitDialogWhoseButtonsPromoteRateShareAndQuit() throws Exception {
        MainActivity activity = Host.home();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title comes from the promotion in the stock config.
        assertEquals("Football Quiz", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        // Install opens the promoted app's market page, and rate opens this app's own page.
        dialog.findViewById(R.id.install).performClick();
        assertEquals(Uri.parse("market://details?id=com.draranex.quiz"), shadowOf(activity).getNextStartedActivity().getData());
        dialog.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("market://details?id=com.draranex.tvpialaaff2018"), shadowOf(activity).getNextStartedActivity().getData());
        dialog.findViewById(R.id.share).performClick();
        // Share goes through a chooser that wraps an ACTION_SEND whose text includes the app name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));

        assertFalse(activity.isFinishing());
        // Quit both finishes the activity and dismisses the dialog.
        dialog.findViewById(R.id.quit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutCpsTheQuitDialogHidesThePromotion() throws Exception {
        // Renaming the cps key to old leaves no promotion. Its four views turn INVISIBLE rather
        // than GONE, so they keep their space.
        Host.config("\"cps\"", "\"old\"");
        MainActivity activity = Host.home();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (int id : new int[]{R.id.promote, R.id.title, R.id.image, R.id.install})
            assertEquals(View.INVISIBLE, dialog.findViewById(id).getVisibility());
    }
}
