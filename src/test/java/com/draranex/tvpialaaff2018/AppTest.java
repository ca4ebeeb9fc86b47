/*
 * Checks two shared facilities of App under Robolectric, using the server from the Served base.
 * The first test makes four calls in a fixed order so that the recorded requests can be checked by
 * index. It then asserts that every request carried the encoded package and the package as user
 * agent. The second test writes one key of each type and reads them back. It then shows that
 * missing or differently typed keys give the caller's default, and finally clears one key and then
 * all keys.
 */
package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.draranex.tvpialaaff2018.model.Music;
import com.draranex.tvpialaaff2018.server.ScriptServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends Served {
    @Test
    public void callerRequestsCarryThePackageAndNeo() throws Exception {
        // Requests are recorded in call order, and the checks below index them: 0 musics, 1 data
        // config, 2 data scores, 3 file.
        List<Music> musics = App.call.musics().execute().body();
        assertEquals(2, musics.size());
        assertEquals("Anthem", musics.get(0).title);
        assertTrue(App.call.data("config").execute().body().string().contains("Channel 3 Replay"));
        // A name the server has no data for comes back as a 404 response rather than an exception.
        assertEquals(404, App.call.data("scores").execute().code());
        // This is set before the file call, so only request 3 carries neo 0; request 2, made
        // earlier, still sends 1.
        App.put("neo", "0");
        assertTrue(App.call.file(server.address() + "/files/schedule.txt").execute().body().string().startsWith("Schedule"));

        // pac is the package name in Base64 with no line breaks.
        String pac = Base64.encodeToString("com.draranex.tvpialaaff2018".getBytes(), Base64.NO_WRAP);
        for (ScriptServer.Request request : server.requests) {
            assertEquals(pac, request.query.get("pac"));
            assertEquals("com.draranex.tvpialaaff2018", request.userAgent);
        }
        assertEquals("POST", server.requests.get(1).method);
        assertEquals("1", server.requests.get(2).query.get("neo"));
        assertEquals("GET", server.requests.get(3).method);
        assertEquals("0", server.requests.get(3).query.get("neo"));
    }

    @Test
    public void settingsReadBackWhatWasPutOrTheDefault() {
        App.put("text", "value");
        App.put("int", 3);
        App.put("long", 4L);
        App.put("float", 1.5f);
        App.put("bool", true);
        assertEquals("value", App.getString("text", "d"));
        assertEquals(3, App.getInt("int", 0));
        assertEquals(4L, App.getLong("long", 0));
        assertEquals(1.5f, App.getFloat("float", 0), 0);
        assertTrue(App.getBoolean("bool", false));
        // Keys holding another type also give the default. For example, getInt of text returns 7,
        // and getLong of int returns 8 even though 3 is stored there.
        for (String key : new String[]{"none", "text", "int"}) {
            assertEquals(key.equals("text") ? "value" : "d", App.getString(key, "d"));
            assertEquals(key.equals("int") ? 3 : 7, App.getInt(key, 7));
            assertEquals(8L, App.getLong(key, 8));
            assertEquals(2.5f, App.getFloat(key, 2.5f), 0);
            assertFalse(App.getBoolean(key, false));
        }

        Music music = new Music();
        music.title = "Anthem";
        App.put("music", music);
        App.put("musics", Arrays.asList(music, new Music()));
        assertEquals("Anthem", ((Music) App.getObject("music", Music.class)).title);
        assertEquals("Anthem", App.getArrayList("musics", Music.class).get(0).title);
        assertNull(App.getObject("none", Music.class));
        assertTrue(App.getArrayList("none", Music.class).isEmpty());

        App.clear("text");
        assertEquals("d", App.getString("text", "d"));
        assertEquals(3, App.getInt("int", 0));
        App.clearAll();
        assertEquals(0, App.getInt("int", 0));
        assertNull(App.getObject("music", Music.class));
    }
}
