// Stand-in for the shop's backend: a small in-memory HTTP server the app's requests are sent to.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers the app's calls from a {@link Store} seeded from standin/shop-data.json. Each request is
 * routed by its key (the "r" parameter, else "do.op", else the path) to a handler that one of the
 * area classes registered on the {@link Router}.
 */
public final class ShopServer {

    /** Answers one call: a JsonElement or any object Gson can write, or a {@link Raw} reply. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** Thrown by handlers to answer {"error":code,"message":message}. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A non-JSON reply, e.g. an image. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Route keys to handlers. Routes added with addRaw also accept a "params" that is not Base64 JSON. */
    public static final class Router {
        private final Map<String, Handler> handlers = new HashMap<>();
        private final Set<String> raw = new HashSet<>();

        public void add(String key, Handler h) {
            if (handlers.put(key, h) != null) {
                throw new IllegalStateException("route added twice: " + key);
            }
        }

        public void addRaw(String key, Handler h) {
            add(key, h);
            raw.add(key);
        }
    }

    /** One multipart part. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    /** One request: merged query, form and decoded "params" values, plus the raw body. */
    public static final class Req {
        public final String method;
        public final String path;
        public final String key;
        public final String host;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final List<Part> parts = new ArrayList<>();
        public final Store store;

        Req(String method, String path, String key, String host, String contentType, byte[] body, Store store) {
            this.method = method;
            this.path = path;
            this.key = key;
            this.host = host;
            this.contentType = contentType;
            this.body = body;
            this.store = store;
        }

        public String get(String k) {
            return p.get(k);
        }

        public String get(String k, String def) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String k, int def) {
            try {
                return Integer.parseInt(get(k, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The value, or a failure naming the missing key. */
        public String need(String k) {
            String v = get(k, "").trim();
            if (v.isEmpty()) {
                throw new Fail(1, "缺少参数 " + k);
            }
            return v;
        }

        /** The user named by "openid", or error -3 (log in again). */
        public JsonObject user() {
            JsonObject u = store.userByOpenid(get("openid"));
            if (u == null) {
                throw new Fail(-3, "请先登录");
            }
            return u;
        }
    }

    private final Store store;
    private final Router router = new Router();
    private final HttpServer http;

    private ShopServer(int port) throws IOException {
        store = Store.load();
        Routes[] areas = {new AccountRoutes(), new MallRoutes(), new ThirdPartyRoutes(), new NearbyRoutes(),
                new GroupRoutes(), new PromotionRoutes(), new MineRoutes(), new MerchantRoutes(),
                new MerchantOrderRoutes(), new StartRoutes()};
        for (Routes r : areas) {
            r.register(router);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            answer = answer(ex);
        } catch (Fail f) {
            answer = Store.fail(f.code, f.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = Store.fail(1, String.valueOf(e));
        }
        byte[] out;
        String type;
        if (answer instanceof Raw) {
            out = ((Raw) answer).bytes;
            type = ((Raw) answer).type;
        } else {
            String json = answer instanceof JsonElement ? Store.GSON.toJson((JsonElement) answer) : Store.GSON.toJson(answer);
            out = json.getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(HttpExchange ex) throws Exception {
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        List<Part> parts = new ArrayList<>();
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        } else if (ct != null && ct.startsWith("multipart/form-data")) {
            parseMultipart(body, ct, parts, p);
        }
        String path = ex.getRequestURI().getPath();
        String key = p.get("r") != null ? p.get("r")
                : p.get("do") != null ? p.get("do") + (p.get("op") != null ? "." + p.get("op") : "")
                : path.replaceFirst("^/+", "");
        Handler h = router.handlers.get(key);
        if (h == null) {
            return Store.fail(404, "unknown route " + key);
        }
        String host = ex.getRequestHeaders().getFirst("X-Original-Host");
        Req q = new Req(ex.getRequestMethod(), path, key, host, ct, body, store);
        q.p.putAll(p);
        q.parts.addAll(parts);
        String params = p.get("params");
        if (params != null) {
            JsonObject decoded = decodeParams(params);
            if (decoded != null) {
                for (Map.Entry<String, JsonElement> e : decoded.entrySet()) {
                    JsonElement v = e.getValue();
                    q.p.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (!router.raw.contains(key)) {
                return Store.fail(1, "bad params");
            }
        }
        synchronized (store) {
            return h.handle(q);
        }
    }

    /** Base64 (whitespace allowed, '+' possibly turned into ' ' by form decoding) of a JSON object, or null. */
    static JsonObject decodeParams(String s) {
        try {
            String b64 = s.replace(' ', '+').replaceAll("[\\r\\n\\t]", "");
            JsonElement e = new JsonParser().parse(new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Splits a multipart body; parts without a file name also go into the parameter map. */
    private static void parseMultipart(byte[] body, String ct, List<Part> parts, Map<String, String> p) {
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = chunk.substring(0, headEnd);
            String content = chunk.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(head, "name");
            String filename = headerValue(head, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(new Part(name, filename, data));
            if (name != null && filename == null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
