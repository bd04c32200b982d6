// Stands in for the app's backend: its REST API, the Aliyun OSS object store and the Hyphenate IM server, on 127.0.0.1.
package server;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One HTTP server: a table of routes (method + path with {vars}) answered from {@link State}; whatever
 * no route takes and starts with the bucket name, or reads a stored key, is object storage. Answers are wrapped as
 * {"code":200,"success":true,"message":"success","data":...} unless a handler returns a {@link Raw}.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    final State st;
    final String base;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        st = new State(base);
        Accounts.seedPasswords(st);
        Accounts.routes(this);
        Social.routes(this);
        Money.routes(this);
        ImOss.routes(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on " + port, e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(Integer.getInteger("bwsc.server.port", 8086));
        log("listening on " + s.url());
    }

    /** Base URL, ending in '/'. */
    public String url() {
        return base;
    }

    public State state() {
        return st;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    // ---- routing ----

    interface H {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> vars = new ArrayList<>();
        final H h;

        Route(String method, String path, H h) {
            this.method = method;
            this.h = h;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                vars.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(re.toString());
        }
    }

    void on(String method, String path, H h) {
        routes.add(new Route(method, path, h));
    }

    void get(String path, H h) {
        on("GET", path, h);
    }

    void post(String path, H h) {
        on("POST", path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(this, ex);
            Object out;
            Route hit = null;
            for (Route rt : routes) {
                Matcher m = rt.pattern.matcher(r.path);
                if (m.matches() && rt.method.equals(r.method)) {
                    for (int i = 0; i < rt.vars.size(); i++) r.vars.put(rt.vars.get(i), decode(m.group(i + 1)));
                    hit = rt;
                    break;
                }
            }
            try {
                if (hit != null) {
                    synchronized (st) {
                        st.passReviews();
                        out = hit.h.handle(r);
                    }
                } else if (r.path.startsWith("/" + st.bucket + "/") || ImOss.stored(r)) {
                    out = ImOss.object(r);
                } else {
                    out = new Raw(404, GSON.toJsonTree(Map.of("code", 404, "message", "no route " + r.method + " " + r.path)));
                }
            } catch (Fail f) {
                JsonObject o = new JsonObject();
                o.addProperty("code", f.code);
                o.addProperty("success", false);
                o.addProperty("message", f.getMessage());
                out = new Raw(f.code == 401 ? 401 : 200, o);
            }
            if (!(out instanceof Raw)) {
                JsonObject o = new JsonObject();
                o.addProperty("code", 200);
                o.addProperty("success", true);
                o.addProperty("message", "success");
                o.add("data", GSON.toJsonTree(out));
                out = new Raw(200, o);
            }
            ((Raw) out).send(ex);
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = ("{\"code\":500,\"success\":false,\"message\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---- requests and answers ----

    /** A business error: answered as {"code":code,"success":false,"message":...}; 401 also as HTTP 401. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it is (status, content type, bytes, headers). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, JsonElement json) {
            this(status, "application/json;charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Raw header(String k, String v) {
            headers.put(k, v);
            return this;
        }

        void send(HttpExchange ex) throws IOException {
            if (type != null) ex.getResponseHeaders().set("Content-Type", type);
            headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        }
    }

    static final class Req {
        final State st;
        final HttpExchange ex;
        final String method;
        final String path;
        final String rawPath;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> multi = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        final byte[] body;

        Req(StubServer srv, HttpExchange ex) throws IOException {
            this.st = srv.st;
            this.ex = ex;
            method = ex.getRequestMethod();
            rawPath = ex.getRequestURI().getRawPath();
            path = ex.getRequestURI().getPath();
            parse(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                in.transferTo(bo);
                body = bo.toByteArray();
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                params.put(k, v);
                multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        /** A parameter from the path, query or form; null or empty when absent. */
        String s(String name) {
            String v = vars.get(name);
            return v != null ? v : params.get(name);
        }

        /** A required parameter: missing answers code 4001. */
        String need(String name) {
            String v = s(name);
            if (v == null || v.isEmpty()) throw new Fail(4001, "缺少参数 " + name);
            return v;
        }

        int i(String name, int def) {
            String v = s(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(4001, "参数错误 " + name);
            }
        }

        int needInt(String name) {
            need(name);
            return i(name, 0);
        }

        JsonElement json() {
            if (body.length == 0) throw new Fail(4001, "缺少请求体");
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(4001, "请求体格式错误");
            return e.getAsJsonObject();
        }

        /** The user the access_token belongs to; a missing or unknown token answers 401. */
        State.User user() {
            String t = s("access_token");
            if (t == null) {
                String a = header("Authorization");
                if (a != null && a.startsWith("Bearer ")) t = a.substring(7);
            }
            State.User u = t == null ? null : st.byToken(t);
            if (u == null) throw new Fail(401, "登录已失效，请重新登录");
            u.lastOnline = System.currentTimeMillis();
            return u;
        }

        /** 0-based page, as the app counts them. */
        int page() {
            return Math.max(0, i("page", 0));
        }

        int size(int def) {
            int s = i("size", i("pageSize", def));
            return s <= 0 ? def : s;
        }
    }

    /** A JSON answer sent without the code/data wrapper. */
    static Raw raw(Object o) {
        return new Raw(200, GSON.toJsonTree(o));
    }

    /** Builds a JSON object from name/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** One page (0-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), page * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
