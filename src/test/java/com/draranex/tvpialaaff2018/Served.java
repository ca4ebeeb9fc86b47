package com.draranex.tvpialaaff2018;

import com.draranex.tvpialaaff2018.server.ScriptServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Base of the tests whose app talks to the server stand-in, started before App.onCreate runs. */
public abstract class Served {
    /**
     * Shared by all tests of a subclass: started once before the first and stopped after the last.
     */
    static ScriptServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Host.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
