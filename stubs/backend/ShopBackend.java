/*
 * Backend stand-in (test and start support, not app code). Stands in for the servers the app
 * talks to, none of which can be reached here: the shop's Magento-style REST API (MagentoService
 * and the legacy MagentoServiceOld, paths "V1/..."), the review proxy under V1/turnto, SearchSpring
 * (under "searchspring/"), Nextopia (under "nextopia/") and Loqate (under "loqate/"). It serves
 * them on a loopback port over in-memory state seeded from seed.json, shipped beside this class.
 * Start it alone with: java -cp <classes>:<moshi>:<okio>:<kotlin-stdlib> backend.ShopBackend [port]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopBackend {

    /** Nonces a test marked as approved; every other payment nonce is declined. */
    private static final Set<String> APPROVED_NONCES = Collections.synchronizedSet(new HashSet<>());

    private final HttpServer server;
    private final ExecutorService pool;
    private final Shop shop;
    private final List<Route> routes = new ArrayList<>();

    /** Marks a payment nonce as approved, so one nonce order paid with it is placed. */
    public static void approveNonce(String nonce) {
        APPROVED_NONCES.add(nonce);
    }

    /** Forgets every approved nonce (all nonces are declined again). */
    public static void resetNonces() {
        APPROVED_NONCES.clear();
    }

    /** True once for an approved nonce: like a real payment nonce, it pays for one order only. */
    static boolean takeApproved(String nonce) {
        return nonce != null && APPROVED_NONCES.remove(nonce);
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static ShopBackend start(int port) throws IOException {
        return new ShopBackend(port);
    }

    private ShopBackend(int port) throws IOException {
        shop = new Shop(Seed.load());
        CatalogApi.register(this, shop);
        CustomerApi.register(this, shop);
        CartApi.register(this, shop);
        OrderApi.register(this, shop);
        StoreApi.register(this, shop);
        RaffleApi.register(this, shop);
        SearchApi.register(this, shop);
        LoyaltyApi.register(this, shop);
        WishListApi.register(this, shop);
        ReviewApi.register(this, shop);
        AddressApi.register(this, shop);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "shop-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Sets the oldest app version the remote config (V1/config) lets the main app run as. */
    public void setMinAndroidVersion(String version) {
        Json.map(Json.at(shop.seed, "config", "versions", "main")).put("min_version_android", version);
    }

    /** Sets the search the remote config (V1/config) has the app use: "searchspring", else Nextopia's. */
    public void setSearchType(String type) {
        Json.map(Json.at(shop.seed, "config", "search")).put("search_type", type);
    }

    /** Base URL ending with '/', e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ShopBackend backend = start(port);
        System.out.println(backend.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private record Route(String method, String[] parts, Handler handler) {}

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, trim(path).split("/"), handler));
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(ex, shop);
            Object result = dispatch(req);
            if (result instanceof Raw raw) {
                out = raw.bytes;
                type = raw.type;
            } else {
                out = Json.write(result).replace("{base}", req.base()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            Map<String, Object> body = Json.obj("message", e.getMessage());
            if (e.parameters != null) body.put("parameters", e.parameters);
            // The review proxy's refusals carry an errors list, as TurnTo answers them.
            if (ex.getRequestURI().getPath().contains("V1/turnto/")) {
                body = Json.obj("errors", List.of(Json.obj("message", e.getMessage(), "code", (long) e.status)));
            }
            out = Json.write(body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = Json.write(Json.obj("message", "Internal error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Object dispatch(Req req) throws Exception {
        String path = trim(req.path);
        if (path.startsWith("rest/")) path = path.substring(5);
        String[] parts = path.split("/");
        boolean pathKnown = false;
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            if (r.parts.length != parts.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String want = r.parts[i];
                if (want.startsWith("{") && want.endsWith("}")) {
                    params.put(want.substring(1, want.length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                } else if (!want.equals(parts[i])) {
                    ok = false;
                }
            }
            if (!ok) continue;
            pathKnown = true;
            // A route with fewer placeholders is more specific ("products/filters" before "products/{sku}").
            if (r.method.equals(req.method) && (best == null || params.size() < bestParams.size())) {
                best = r;
                bestParams = params;
            }
        }
        if (best != null) {
            req.params.putAll(bestParams);
            synchronized (shop) {
                return best.handler.handle(req);
            }
        }
        if (pathKnown) throw new ApiError(405, "Request does not match any route.");
        throw new ApiError(404, "Request does not match any route.");
    }

    // ---- request, errors, raw bodies ----

    /** A Magento-style error: the body is {"message": ..., "parameters": ...} with a 4xx status. */
    static final class ApiError extends Exception {
        final int status;
        final Object parameters;

        ApiError(int status, String message) {
            this(status, message, null);
        }

        ApiError(int status, String message, Object parameters) {
            super(message);
            this.status = status;
            this.parameters = parameters;
        }
    }

    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, List<String>> queryAll = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final String bodyText;
        private final HttpExchange ex;
        private final Shop shop;
        private Object body;
        private boolean parsed;

        Req(HttpExchange ex, Shop shop) throws IOException {
            this.ex = ex;
            this.shop = shop;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.put(k, v);
                    queryAll.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                bodyText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String param(String name) {
            return params.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        int qInt(String name, int dflt) {
            return (int) Json.num(query.get(name), dflt);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** "http://host:port/" as the client addressed this server. */
        String base() {
            String host = header("Host");
            if (host == null || host.isBlank()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            return "http://" + host + "/";
        }

        /** The JSON body; a body that is not JSON is a bad request. */
        Object body() throws ApiError {
            if (!parsed) {
                parsed = true;
                try {
                    body = Json.parse(bodyText);
                } catch (Exception e) {
                    throw new ApiError(400, "Decoding error: the request body is not valid JSON.");
                }
            }
            return body;
        }

        /** The JSON body as an object; anything else is a bad request. */
        Map<String, Object> bodyObj() throws ApiError {
            Map<String, Object> m = Json.map(body());
            if (m == null) throw new ApiError(400, "An object was expected in the request body.");
            return m;
        }

        /** The signed-in customer for "Authorization: Bearer <token>", or null. */
        Map<String, Object> customerOrNull() {
            String auth = header("Authorization");
            if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            return shop.customerByToken(auth.substring(7).trim());
        }

        /** The signed-in customer; 401 without a valid token. */
        Map<String, Object> customer() throws ApiError {
            Map<String, Object> c = customerOrNull();
            if (c == null) {
                throw new ApiError(401, "The consumer isn't authorized to access self.", Json.obj("resources", "self"));
            }
            return c;
        }
    }
}
