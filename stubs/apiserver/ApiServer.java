// Stand-in for the app's own API server, which can't be had: a small HTTP server on 127.0.0.1
// that the app reaches as its HTTP proxy (http.proxyHost / http.proxyPort). It answers
// 1/app/getAppInfo (667), 2/user/getMyMall (732) and 1/index/getDetailV2 (686) from
// stubs/api-data.json (or the file named by -Dapiserver.data): users are found by the posted
// "sign", items by the posted "itemId". Replies use the app's envelope
// {"status": 0, "msg": "ok", "data": {...}}; an unknown sign or item gets status 1 and a message.
// Any other path (including image URLs) gets 404.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {
    private static final String PORT_PROPERTY = "apiserver.port";
    private static final String API_PREFIX = "/api/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;

    private ApiServer(JsonObject data) {
        this.data = data;
    }

    /**
     * Starts the server once per JVM (the port is kept in a System property, as Robolectric may
     * load this class in several class loaders), points the JVM's HTTP proxy at it and returns
     * its port.
     */
    public static synchronized int start() {
        String running = System.getProperty(PORT_PROPERTY);
        if (running != null) {
            return Integer.parseInt(running);
        }
        try {
            String file = System.getProperty("apiserver.data", "stubs/api-data.json");
            JsonObject data = JsonParser.parseString(new String(
                    Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
            ApiServer api = new ApiServer(data);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", api::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread so the server's dispatcher thread is a daemon too and
            // never keeps the JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            String port = String.valueOf(server.getAddress().getPort());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty(PORT_PROPERTY, port);
            return Integer.parseInt(port);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("API server stand-in did not start", e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = readForm(exchange.getRequestBody());
        String api = path.startsWith(API_PREFIX) ? path.substring(API_PREFIX.length()) : "";
        String reply;
        switch (api) {
            case "1/app/getAppInfo":
                reply = userPart(form.get("sign"), "appInfo");
                break;
            case "2/user/getMyMall":
                reply = userPart(form.get("sign"), "mall");
                break;
            case "1/index/getDetailV2":
                JsonElement item = find("items", "itemId", form.get("itemId"));
                reply = item == null ? error("商品不存在或已下架") : ok(item);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String userPart(String sign, String part) {
        JsonElement user = find("users", "sign", sign);
        if (user == null) {
            return error("登录已失效，请重新登录");
        }
        JsonElement value = user.getAsJsonObject().get(part);
        return value == null ? error("暂未开通该服务") : ok(value);
    }

    private JsonElement find(String list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && value.equals(v.getAsString())) {
                return e;
            }
        }
        return null;
    }

    private static String ok(JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("msg", "ok");
        reply.add("data", value);
        return GSON.toJson(reply);
    }

    private static String error(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("msg", msg);
        return GSON.toJson(reply);
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
