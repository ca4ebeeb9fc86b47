package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.draranex.tvpialaaff2018.model.Music;
import com.draranex.tvpialaaff2018.server.ScriptServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static ScriptServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void callerRequestsCarryThePackageAndNeo() throws Exception {
        List<Music> musics = App.call.musics().execute().body();
        assertEquals(2, musics.size());
        assertEquals("Anthem", musics.get(0).title);
        assertTrue(App.call.data("config").execute().body().string().contains("Channel 3 Replay"));
        assertEquals(404, App.call.data("scores").execute().code());
        App.put("neo", "0");
        assertTrue(App.call.file(server.address() + "/files/schedule.txt").execute().body().string().startsWith("Schedule"));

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
}
