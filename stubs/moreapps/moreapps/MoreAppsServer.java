/*
 * Small replacement for the app maker's more-apps link server, which can't be had here. It answers
 * GET moreapp.php?app_id=<id> with {"moreapp": "<link>"} from the table in moreapps.tsv (one
 * "app id<TAB>link" per line) and with 404 for an id the table doesn't hold. Runs on 127.0.0.1.
 */
package moreapps;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MoreAppsServer {
    public static final File TABLE = new File("stubs/moreapps/moreapps.tsv");

    private final Map<String, String> links = new HashMap<>();
    private final HttpServer server;

    public MoreAppsServer(File table) throws IOException {
        for (String line : Files.readAllLines(table.toPath(), StandardCharsets.UTF_8)) {
            String[] cols = line.split("\t");
            if (cols.length == 2) links.put(cols[0], cols[1]);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/moreapp.php", this::answer);
        server.start();
    }

    /** The base URL to give the app, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String appId = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("app_id=")) appId = URLDecoder.decode(pair.substring(7), "UTF-8");
        }
        String link = links.get(appId);
        byte[] body = (link == null ? "{\"error\": \"not found\"}"
                : new Gson().toJson(Collections.singletonMap("moreapp", link))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(link == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
