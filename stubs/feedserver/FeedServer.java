// Stand-in for the more-apps feed server behind http://tools.example/ (it can't be reached here):
// a small HTTP server on a loopback port that serves the files of stubs/feedserver/files, the feed
// tools1.xml and its icons. The app keeps its fixed URL; the JVM reaches this server through its
// own proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so nothing leaves the machine.
// By hand: java stubs/feedserver/FeedServer.java 8099
package feedserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FeedServer {
    private FeedServer() {
    }

    /** Serves the folder on the loopback port given (0 picks a free one); stop() ends it. */
    public static HttpServer start(int port, Path folder) throws IOException {
        final Path root = folder.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type",
                    file.toString().endsWith(".xml") ? "text/xml" : "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get("stubs/feedserver/files"));
        System.out.println("Feed server on 127.0.0.1:" + server.getAddress().getPort());
    }
}
