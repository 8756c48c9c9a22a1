// Stand-in for the app's backend: one request being answered.
package com.teltavik.estory.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/** Request accessors and the ways to answer; remembers the user and code for the log line. */
final class Call {

    /** Answers {code, msg, data:null} at once unless the condition holds. */
    static void require(boolean condition, int code, String msg) {
        if (!condition) {
            throw new Fail(code, msg);
        }
    }

    /** Thrown by a handler to answer {code, msg, data:null} at once. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    final HttpExchange ex;
    final String method;
    final String path;
    final Matcher match;
    final Map<String, String> query = new HashMap<>();
    Store.User user;
    int code = -1;
    private JsonObject body;

    Call(HttpExchange ex, String path, Matcher match) {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.match = match;
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.putIfAbsent(decode(k), decode(v));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A path parameter: the n-th {name} of the route. */
    String seg(int n) {
        return match.group(n);
    }

    String q(String name) {
        return query.getOrDefault(name, "");
    }

    int qi(String name, int def) {
        try {
            return Integer.parseInt(q(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The last value: OkHttp's addHeader may send a header twice, and the latest one counts. */
    String header(String name) {
        List<String> values = ex.getRequestHeaders().get(name);
        return values == null || values.isEmpty() ? "" : values.get(values.size() - 1);
    }

    /** The JSON body; a missing or malformed one reads as an empty object. */
    JsonObject body() throws IOException {
        if (body == null) {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                JsonElement e = JsonParser.parseString(text);
                body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                body = new JsonObject();
            }
        }
        return body;
    }

    String str(String field) throws IOException {
        return str(body(), field);
    }

    long num(String field, long def) throws IOException {
        return num(body(), field, def);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String field, long def) {
        try {
            return str(o, field).isEmpty() ? def : (long) Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String userLabel() {
        return user == null ? "-" : user.id;
    }

    void ok(JsonElement data) throws IOException {
        reply(Wire.OK, "success", data);
    }

    /** App-level errors go out as HTTP 200, because TokenInterceptor only reads successful bodies. */
    void reply(int code, String msg, JsonElement data) throws IOException {
        send(200, "application/json; charset=utf-8", Wire.envelope(code, msg, data).getBytes(StandardCharsets.UTF_8), code);
    }

    void send(int status, String contentType, byte[] bytes, int code) throws IOException {
        this.code = code;
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
