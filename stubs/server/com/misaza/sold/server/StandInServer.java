/*
 * STAND-IN for the app's backend server (originally https://mapi.service.example/sold/nativeApp/, which can't be
 * had). A small working replacement on 127.0.0.1 (JDK com.sun.net.httpserver, port 0 = any free port).
 *
 * <p>The app POSTs to {@link #baseUrl()} + the relative paths of AppApi.ActionPathMap, the form keys AppApi puts in
 * the map it hands to AppService (application/x-www-form-urlencoded, UTF-8). Every path the app sends is answered
 * with {"ret":10000,"msg":...,"result":...} in the shapes ApiResponseFactory parses, holding what the screens read
 * (no result where they read none), or refused with a ret other
 * than 10000 and a Chinese msg (10001; 10002 = not logged in). Answers are computed from the request, the data
 * file (stubs/server/data.json, see {@link Catalog}) and the state ({@link Ledger}); no "des" header is sent.
 * A login answer sets the cookie soldIdentify=&lt;member's identify&gt;; a request carrying that cookie is the
 * member's session (the requests of maintainPage, homeContent and adding a car name no member otherwise).
 * Image and page links point back at this server (GET /sold/img/..., /sold/page/...).
 *
 * <p>Payment: the real payment service would confirm a payment to the server; here only a test's own
 * {@link #confirmPayment(int)} does, so an order stays unpaid in an ordinary run.
 *
 * <p>Run alone: {@link #main(String[])} prints the base URL and keeps serving.
 */
package com.misaza.sold.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int OK = 10000;
    static final String COOKIE = "soldIdentify";
    private static final String ROOT = "/sold/", API = ROOT + "nativeApp/";
    /** A 1x1 transparent PNG: the answer to every image link. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Catalog data = Catalog.load();
    private final Ledger state = new Ledger();
    private final Actions actions = new Actions(this, data, state);

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext(ROOT, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    /** The base address the app's server setting points at: http://127.0.0.1:&lt;port&gt;/sold/nativeApp/ */
    public String baseUrl() {
        return url("nativeApp/");
    }

    /** A path of the data file ("img/...", "page/...") as an address on this server; other values unchanged. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http") || path.startsWith("[") || path.startsWith("{")) return path == null ? "" : path;
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT + path;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- test hooks ----

    /** The last code this server sent (by SMS or voice) to the phone, or null. */
    public synchronized String lastCodeSentTo(String phone) {
        return state.lastSent.get(phone);
    }

    /**
     * Plays the payment service confirming the order's payment: the order becomes paid and unused, with what was
     * chosen on the pay screen (coupon, red envelope, codes) spent. Throws when the order is unknown or not unpaid.
     */
    public synchronized Ledger.Order confirmPayment(int orderId) {
        Ledger.Order o = state.order(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        return state.confirm(o);
    }

    public synchronized List<Ledger.Member> members() {
        return new ArrayList<>(state.members);
    }

    public synchronized Ledger.Member member(String phone) {
        return state.memberByPhone(phone);
    }

    public synchronized List<Ledger.Order> orders() {
        return new ArrayList<>(state.orders);
    }

    public synchronized Ledger.Order order(int orderId) {
        return state.order(orderId);
    }

    public synchronized List<Ledger.Feedback> feedback() {
        return new ArrayList<>(state.feedback);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith(API)) {
            api(ex, path.substring(API.length()));
        } else if (path.startsWith(ROOT + "img/")) {
            send(ex, 200, "image/png", PNG);
        } else if (path.startsWith(ROOT + "page/")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path.substring(ROOT.length())
                    + "</title></head><body><p>" + path.substring(ROOT.length()) + "</p></body></html>";
            send(ex, 200, "text/html; charset=UTF-8", html.getBytes("UTF-8"));
        } else {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes("UTF-8"));
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Actions.Req r = new Actions.Req(form(new String(ex.getRequestBody().readAllBytes(), "UTF-8")));
        Map<String, Object> body = new LinkedHashMap<>();
        synchronized (this) {
            r.member = state.memberByIdentify(cookie(ex));
            try {
                Object result = actions.answer(path, r);
                if (result == Actions.NO_SUCH_PATH) {
                    send(ex, 404, "text/plain; charset=UTF-8", ("no such path: " + path).getBytes("UTF-8"));
                    return;
                }
                body.put("ret", OK);
                body.put("msg", r.msg);
                body.put("result", result);
            } catch (Actions.Refusal refusal) {
                body.put("ret", refusal.ret);
                body.put("msg", refusal.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
                return;
            }
        }
        if (r.identify != null) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.identify + "; Path=" + ROOT);
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(body).getBytes("UTF-8"));
    }

    /** The member identify in the request's soldIdentify cookie, or null. */
    private static String cookie(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1].trim();
            }
        }
        return null;
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in alone: prints its base URL and serves until killed. Optional argument: the port. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server: " + server.baseUrl());
        Thread.currentThread().join();
    }
}
