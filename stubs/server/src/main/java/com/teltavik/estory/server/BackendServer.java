// Stand-in for the app's backend: the HTTP server on 127.0.0.1 that every client of the app reaches.
package com.teltavik.estory.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Routes requests to DramaApi (NetService, the event service) and BookApi (BookService), checks
 * the session first where a route needs one, and logs one line per answer. Settings, each read
 * from a system property or else an environment variable: {@code port} (8787) and
 * {@code token_ttl} (session token lifetime in seconds, 3600).
 */
public final class BackendServer {

    interface Handler {
        void handle(Call c) throws IOException;
    }

    /**
     * Who a route answers: NONE, nobody; OPTIONAL, the session's user if any; SESSION, a live
     * session is required (else code 10 or 20); BOOK, the book API's user (Store.bookUser).
     */
    enum Who { NONE, OPTIONAL, SESSION, BOOK }

    private record Route(String method, Pattern pattern, Who who, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    final Store store;
    final Catalog catalog = new Catalog();
    final String base;
    private final HttpServer http;

    public BackendServer(int port, long tokenTtlSeconds) throws IOException {
        store = new Store(tokenTtlSeconds);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        new DramaApi(this).register();
        new BookApi(this).register();
        route("GET", "/img/{name}.png", Who.NONE, this::cover);
        route("GET", "/media/{drama}/{file}", Who.NONE, this::media);
        route("GET", "/api/timezone/Etc/UTC", Who.NONE, this::serverTime);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newFixedThreadPool(8));
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = (int) setting("port", 8787);
        BackendServer server = new BackendServer(port, setting("token_ttl", 3600));
        server.start();
        System.out.println("backend stand-in listening on " + server.base);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The event reports the app has sent (their JSON bodies), oldest first. */
    public List<String> events() {
        return List.copyOf(store.eventLog);
    }

    private static long setting(String name, long def) {
        String v = System.getProperty(name, System.getenv(name));
        return v == null || v.isBlank() ? def : Long.parseLong(v.trim());
    }

    /** {name} in a path matches one segment; it is read back with Call.seg(n). */
    void route(String method, String path, Who who, Handler handler) {
        String regex = Pattern.quote(path).replaceAll("\\{[a-z_]+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(regex), who, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Call call = null;
        try {
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
                    call = new Call(ex, path, m);
                    synchronized (store) {
                        serve(call, r);
                    }
                    break;
                }
            }
            if (call == null) {
                call = new Call(ex, path, null);
                byte[] body = Wire.envelope(Wire.NOT_FOUND, "no such endpoint", null).getBytes(StandardCharsets.UTF_8);
                call.send(404, "application/json; charset=utf-8", body, Wire.NOT_FOUND);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            if (call != null && call.code == -1) {
                call.send(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), -1);
            }
        } finally {
            String who = call == null ? "-" : call.userLabel();
            int code = call == null ? -1 : call.code;
            System.out.printf("%s %s user=%s code=%d%n", ex.getRequestMethod(), path, who, code);
            ex.close();
        }
    }

    private void serve(Call c, Route r) throws IOException {
        String token = c.header("X-SESSION-TOKEN");
        try {
            switch (r.who) {
                case SESSION -> {
                    Store.Resolved s = store.resolve(token);
                    Call.require(s.auth() != Store.Auth.INVALID, Wire.TOKEN_INVALID, "session token missing or unknown");
                    c.user = s.user();
                    Call.require(s.auth() != Store.Auth.EXPIRED, Wire.TOKEN_EXPIRED, "session token expired");
                }
                case OPTIONAL -> c.user = store.resolve(token).user();
                case BOOK -> c.user = store.bookUser(token);
                default -> { }
            }
            r.handler.handle(c);
        } catch (Call.Fail f) {
            c.reply(f.code, f.getMessage(), null);
        }
    }

    /** A plain cover picture in a colour taken from its name, so image loaders get a real PNG. */
    private void cover(Call c) throws IOException {
        BufferedImage img = new BufferedImage(180, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((c.seg(1).hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 180, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        c.send(200, "image/png", out.toByteArray(), Wire.OK);
    }

    /**
     * The media a play_url names: a silent PCM WAV (8 kHz, mono, 16-bit) as long as the data set's
     * episode, which the app's players read with no device decoder.
     */
    private void media(Call c) throws IOException {
        Catalog.Drama d = catalog.drama(c.seg(1));
        Catalog.Episode e = d == null ? null : d.episodes.stream().filter(x -> c.path.equals(x.play)).findFirst().orElse(null);
        if (e == null) {
            c.send(404, "text/plain", ("no media " + c.path).getBytes(StandardCharsets.UTF_8), Wire.NOT_FOUND);
            return;
        }
        int rate = 8000;
        int data = rate * 2 * e.duration;
        ByteBuffer wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        c.send(200, "audio/wav", wav.array(), Wire.OK);
    }

    /** play_url as the app's players read it: a path that they put after their base URL ("media/d1001/1.mp4"). */
    String media(String path) {
        return path == null ? "" : path.replaceFirst("^/", "");
    }

    /** The time server's answer (ServerTimeFetcher checks the device clock against it): this machine's clock, in seconds. */
    private void serverTime(Call c) throws IOException {
        String body = "{\"unixtime\":" + System.currentTimeMillis() / 1000 + "}";
        c.send(200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), Wire.OK);
    }

    /** An absolute URL on this server for a data-set path such as "/img/d1001.png". */
    String url(String path) {
        return path == null || path.isEmpty() ? "" : base + path;
    }
}
