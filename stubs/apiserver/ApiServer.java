// Stand-in for the app's own API server, which can't be had: a small HTTP and HTTPS server on
// 127.0.0.1 that the app reaches as its proxy (http.proxyHost / http.proxyPort, and
// https.proxyHost / https.proxyPort, whose CONNECT tunnels lead to its HTTPS side). The HTTPS side
// shows a certificate for the API hosts that the build makes with keytool and names as the JVM's
// trust store (javax.net.ssl.trustStore), as a device trusts the real server's. It answers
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
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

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
     * load this class in several class loaders) and points the JVM's HTTP and HTTPS proxies at
     * it.
     */
    public static synchronized void start() {
        if (System.getProperty(PORT_PROPERTY) != null) {
            return;
        }
        try {
            String file = System.getProperty("apiserver.data", "stubs/api-data.json");
            JsonObject data = JsonParser.parseString(new String(
                    Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
            ApiServer api = new ApiServer(data);
            ExecutorService threads = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            });
            InetSocketAddress loopback = new InetSocketAddress("127.0.0.1", 0);
            HttpServer server = HttpServer.create(loopback, 0);
            HttpsServer httpsServer = HttpsServer.create(loopback, 0);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
            ServerSocket tunnels = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            int httpsPort = httpsServer.getAddress().getPort();
            for (HttpServer s : new HttpServer[] {server, httpsServer}) {
                s.createContext("/", api::handle);
                s.setExecutor(threads);
            }
            // Started from a daemon thread so the servers' dispatcher threads are daemons too and
            // never keep the JVM alive.
            Thread starter = new Thread(() -> {
                server.start();
                httpsServer.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            threads.execute(() -> acceptTunnels(tunnels, httpsPort, threads));
            String port = String.valueOf(server.getAddress().getPort());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
            System.setProperty(PORT_PROPERTY, port);
        } catch (Exception e) {
            throw new IllegalStateException("API server stand-in did not start", e);
        }
    }

    /**
     * Serves TLS with the key and certificate for the API hosts that the build makes with keytool
     * (target/apiserver.p12); the build also names that file as the JVM's trust store.
     */
    private static SSLContext tlsContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    /** Answers each CONNECT with a tunnel to the HTTPS side, whatever host it names. */
    private static void acceptTunnels(ServerSocket tunnels, int httpsPort, ExecutorService threads) {
        while (true) {
            try {
                Socket client = tunnels.accept();
                threads.execute(() -> tunnel(client, httpsPort, threads));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void tunnel(Socket client, int httpsPort, ExecutorService threads) {
        try {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    client.close();
                    return;
                }
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                client.getOutputStream().write(
                        "HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(
                                StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            Socket server = new Socket("127.0.0.1", httpsPort);
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(
                    StandardCharsets.US_ASCII));
            threads.execute(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] chunk = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
                // already closed
            }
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
