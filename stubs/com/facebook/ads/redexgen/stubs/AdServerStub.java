// Stand-in for the ad server (tests and the example): serves ads and takes session events on loopback.
package com.facebook.ads.redexgen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small HTTP server on 127.0.0.1. Any path but /session is an ad request: it is answered with one
 * ad built from the request's placement_id and template, as a top-level ad in the JSON shape AdInfo
 * reads, or with 400 when the placement is missing. POSTs to /session are kept as session events.
 * Run alone: {@code java stubs/com/facebook/ads/redexgen/stubs/AdServerStub.java PORT}.
 */
public final class AdServerStub {
    private final HttpServer server;
    private final List<String> sessionEvents = new ArrayList<>();
    private final AtomicInteger servedAds = new AtomicInteger();

    private AdServerStub(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on the given loopback port, 0 for any free one. */
    public static AdServerStub start(int port) {
        AdServerStub stub;
        try {
            stub = new AdServerStub(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        stub.server.createContext("/", stub::serveAd);
        stub.server.createContext("/session", stub::takeSessionEvent);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> sessionEvents() {
        synchronized (sessionEvents) {
            return new ArrayList<>(sessionEvents);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void serveAd(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String placement = query.getOrDefault("placement_id", "");
        if (placement.isEmpty()) {
            reply(exchange, 400, "{\"error\":\"no placement_id\"}");
            return;
        }
        String content = "{\"type\":" + Integer.parseInt(query.getOrDefault("template", "0"))
                + ",\"markup\":" + quote("<html><body><h1>Ad for " + placement + "</h1></body></html>")
                + ",\"script\":" + quote("document.title=document.body.textContent") + "}";
        reply(exchange, 200, "{\"id\":" + quote(placement + "-" + servedAds.incrementAndGet())
                + ",\"placement_id\":" + quote(placement) + ",\"content\":" + content + "}");
    }

    private void takeSessionEvent(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (sessionEvents) {
            sessionEvents.add(body);
        }
        reply(exchange, 200, "{}");
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        System.out.println("ad server stand-in at " + start(Integer.parseInt(args[0])).url());
    }
}
