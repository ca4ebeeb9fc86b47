package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.draranex.tvpialaaff2018.server.ScriptServer;
import com.draranex.tvpialaaff2018.support.PopupView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ScriptServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ScriptServer(new File("stubs/server/data"));
        System.setProperty("app.server", server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheConfigItems() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PopupView popup = activity.findViewById(R.id.popup);
        long end = System.currentTimeMillis() + 10000;
        while (popup.isShowing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(popup.isShowing);
        RecyclerView list = activity.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Channel 1 Live", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
