// Stand-in for the app's content server (the CommonApi paths: tasks, recommend, module items, gif,
// event, vote, theme), which can't be had here: a small HTTP server on this machine that answers each
// request from the files of a data folder. GET /a/b?p=1&s=2 answers the first file of <folder>/a/b/p=1.json,
// <folder>/a/b/s=2.json, <folder>/a/b.json and <folder>/a/b itself (pictures); POST answers the same way.
// "{base}" in a JSON file stands for this server's base URL, so picture URLs can name it.
// The README's run command starts it on a free port unless painting.api.url is given.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public final class ContentServer {
    private final File folder;
    private final HttpServer server;

    /** Starts serving the folder on a free port of this machine. */
    public ContentServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "content-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** The URL the app's requests go to (its painting.api.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().substring(1);
        File json = new File(folder, path + ".json");
        String query = uri.getRawQuery() != null ? uri.getRawQuery() : "";
        for (String pair : query.split("&")) {
            File answer = new File(folder, path + "/" + pair + ".json");
            if (!pair.isEmpty() && answer.isFile()) {
                json = answer;
                break;
            }
        }
        File file = json.isFile() ? json : new File(folder, path);
        System.out.println("content server: " + exchange.getRequestMethod() + " " + uri
                + (file.isFile() ? " -> " + file.getPath() : " -> not found"));
        byte[] body = new byte[0];
        if (file == json) {
            body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        }
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
