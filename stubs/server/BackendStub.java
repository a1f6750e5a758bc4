// Stand-in for the app's shop backend (no registry serves it): answers the app's API on 127.0.0.1
// from JSON files that its user writes, one per Controller/action, and prints every request.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Usage: java stubs/server/BackendStub.java [--port 8080] [--data stubs/server/data]
 *
 * A request for /api/Controller/action (GET query or form-encoded POST) is answered with the file
 * DATA/Controller/action.json exactly as it is written, so each file holds the whole envelope its
 * client reads ({"status":"1","code":"200",...} for the Rx clients, {"status":1,"code":200,...}
 * for the coroutine ones). A path with no file gets a failure envelope that names the path and the
 * file that would answer it. Each request is printed with its method, path and fields.
 */
public class BackendStub {

    private static final String API = "/api/";

    public static void main(String[] args) throws IOException {
        int port = 8080;
        Path data = Paths.get("stubs/server/data");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) data = Paths.get(args[i + 1]);
            else throw new IllegalArgumentException("unknown option " + args[i]);
        }
        Path root = data.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, root));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + port + API + " answering from " + root);
    }

    private static void answer(HttpExchange exchange, Path root) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            List<String> fields = new ArrayList<>();
            addFields(fields, exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                addFields(fields, new String(body, StandardCharsets.UTF_8));
            }
            Path file = null;
            if (path.startsWith(API)) {
                Path candidate = root.resolve(decode(path.substring(API.length())) + ".json").normalize();
                if (candidate.startsWith(root)) file = candidate;
            }
            String json;
            String source;
            if (file != null && Files.isRegularFile(file)) {
                json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                source = root.relativize(file).toString();
            } else {
                String want = file != null ? root.relativize(file).toString() : "(no file: not under " + API + ")";
                json = "{\"status\":\"0\",\"code\":\"404\",\"msg\":\"" + escape("后端替身没有 " + path
                        + " 的数据: " + want) + "\",\"data\":null}";
                source = "NO DATA " + want;
            }
            synchronized (BackendStub.class) {
                System.out.println(exchange.getRequestMethod() + " " + path + " " + fields + " -> " + source);
            }
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private static void addFields(List<String> fields, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) fields.add(decode(pair));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
