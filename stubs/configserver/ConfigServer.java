// Stand-in for the app's config server (its api.php is not reachable here): answers POST api.php for the posted `package` field from a JSON data file.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The data file is a JSON object with one answer per package name:
 * { "com.rennoro.gb2022": { "app_details": {...}, "more_apps": [...] }, ... }.
 * A POST to /api.php with the form field package=NAME gets that answer (200, JSON); an unknown
 * package gets 404, a request without the field 400, any other method 405. The file is read on
 * every request, so it can be edited while the server runs.
 */
public final class ConfigServer
{
    public static final int DEFAULT_PORT = 8765;

    private final HttpServer server;
    private final Path dataFile;

    private ConfigServer(HttpServer server, Path dataFile)
    {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Starts serving dataFile on 127.0.0.1:port (0 picks a free port). */
    public static ConfigServer start(int port, Path dataFile) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer configServer = new ConfigServer(server, dataFile);
        server.createContext("/api.php", configServer::handle);
        server.start();
        return configServer;
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        try
        {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "{\"message\":\"use POST\"}");
                return;
            }
            String packageName;
            try (InputStream body = exchange.getRequestBody()) {
                packageName = formField(new String(body.readAllBytes(), StandardCharsets.UTF_8), "package");
            }
            if ((packageName == null) || packageName.isEmpty()) {
                reply(exchange, 400, "{\"message\":\"missing field package\"}");
                return;
            }
            JsonObject answers = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            JsonElement answer = answers.get(packageName);
            if (answer == null) {
                reply(exchange, 404, "{\"message\":\"unknown package\"}");
                return;
            }
            reply(exchange, 200, answer.toString());
        }
        catch (RuntimeException e)
        {
            reply(exchange, 500, "{\"message\":\"bad data file\"}");
        }
    }

    /** Value of one field of an application/x-www-form-urlencoded body, or null. */
    static String formField(String body, String name)
    {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode((eq < 0) ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return (eq < 0) ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException
    {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Usage: ConfigServer [port] [data file]; defaults 8765 and stubs/configserver/config.json. */
    public static void main(String[] args) throws IOException
    {
        int port = (args.length > 0) ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataFile = Paths.get((args.length > 1) ? args[1] : "stubs/configserver/config.json");
        ConfigServer server = start(port, dataFile);
        System.out.println("Config server on http://127.0.0.1:" + server.port() + "/api.php serving " + dataFile.toAbsolutePath());
    }
}
