/*
 * Stands in for the Prisafen tags service: answers GET ...?ids=<uuid>,<uuid> with the users file's
 * lines ("<uuid> <plus 0|1> <years> <tag or ->") for the ids asked.
 */
package dev.prisafen.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class TagsServer {
    /** Starts it on a free loopback port; returns its URL. */
    public static String start(Path users) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            StringBuilder answer = new StringBuilder();
            for (String line : Files.readAllLines(users)) {
                if (query.contains(line.split(" ")[0])) {
                    answer.append(line).append('\n');
                }
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private TagsServer() {
    }
}
