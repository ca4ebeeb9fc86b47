// Stand-in for the script web app behind App.call (that server can't be had here): a loopback HTTP
// server answering from data files. For /macros/s/<key>/exec?req=<name> it answers <name>.json in
// the folder of the package that "pac" names (Base64); for any other GET path, the file at that path
// in that folder; 404 otherwise. It keeps each request it got, for its callers to read.
package com.draranex.tvpialaaff2018.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScriptServer {

    public static final class Request {
        public final String method, path, userAgent;
        public final Map<String, String> query;

        Request(String method, String path, Map<String, String> query, String userAgent) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.userAgent = userAgent;
        }
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final File data;
    private final HttpServer server;

    /** Serves the package folders under data on a free loopback port. */
    public ScriptServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The scheme, host and port, for the "app.server" setting. */
    public String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String method = exchange.getRequestMethod(), path = uri.getPath();
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null)
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        requests.add(new Request(method, path, query, exchange.getRequestHeaders().getFirst("User-Agent")));

        File file = null;
        if (query.containsKey("pac")) {
            File folder = new File(data, new String(Base64.getDecoder().decode(query.get("pac")), StandardCharsets.UTF_8));
            if (path.matches("/macros/s/[^/]+/exec")) {
                if (query.containsKey("req"))
                    file = new File(folder, query.get("req") + ".json");
            } else if (method.equals("GET")) {
                file = new File(folder, path);
            }
        }
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = file.getName().endsWith(".json") ? "application/json" : URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
