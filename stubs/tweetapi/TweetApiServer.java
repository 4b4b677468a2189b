// Stand-in for the tweet API server that data.TwitterRepository calls: a small HTTP server on 127.0.0.1.
// GET /status/{id} answers the JSON in {dir}/{id}.json, or an error JSON with code 404 when there is none;
// GET /media/{name} answers the bytes of {dir}/{name}.
package tweetapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class TweetApiServer implements AutoCloseable {
    private final HttpServer server;
    private final Path dir;

    public TweetApiServer(int port, Path dir) throws IOException {
        this.dir = dir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/status/", exchange -> {
            Path tweet = file(exchange, "/status/", ".json");
            if (tweet != null) {
                send(exchange, 200, "application/json", Files.readAllBytes(tweet));
            } else {
                send(exchange, 404, "application/json",
                        "{\"code\":404,\"message\":\"NOT_FOUND\",\"tweet\":null}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/media/", exchange -> {
            Path media = file(exchange, "/media/", "");
            if (media != null) {
                send(exchange, 200, "video/mp4", Files.readAllBytes(media));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    /** The data file the request names, or null when it names none. */
    private Path file(HttpExchange exchange, String prefix, String suffix) {
        String name = exchange.getRequestURI().getPath().substring(prefix.length());
        Path file = dir.resolve(name + suffix).normalize();
        return !name.isEmpty() && file.startsWith(dir) && Files.isRegularFile(file) ? file : null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
