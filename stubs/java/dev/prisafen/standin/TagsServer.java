/*
 * Stands in for the Prisafen tags service: answers GET ...?ids=<uuid>,<uuid> with the lines of the
 * users file ("<uuid> <plus 0|1> <years> <tag or ->") whose uuid was asked for, on loopback.
 */
package dev.prisafen.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public final class TagsServer {
    public static HttpServer start(int port, Path users) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            List<String> ids = Arrays.asList((query == null ? "" : query.replace("ids=", "")).split(","));
            StringBuilder answer = new StringBuilder();
            for (String line : Files.readAllLines(users, StandardCharsets.UTF_8)) {
                if (ids.contains(line.split(" ")[0])) {
                    answer.append(line).append('\n');
                }
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    private TagsServer() {
    }
}
