// Stand-in for the app's backend: what it remembers, in memory, per user and per catalogue item.
package com.teltavik.estory.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Users, sessions and counters. BackendServer runs one handler at a time, so nothing here locks. */
final class Store {

    static final class Session {
        String token, refresh, userId;
        long expiresAt, refreshExpiresAt;
    }

    static final class Fav {
        int chapterIndex, progress;
        long updatedAt;
    }

    static final class Watch {
        String chapterId;
        int chapterIndex;
        long progress, updatedAt;
        final Set<String> chapters = new HashSet<>();
    }

    static final class TaskState {
        int done;
        long startedAt;
    }

    /** A book's reading state; the same object is the shelf row once the book is shelved. */
    static final class Reading {
        long addedAt, readAt, readSeconds;
        String chapterId = "";
        int chapterIndex, pageIndex;
    }

    static final class User {
        final String id, deviceId;
        final long createdAt = System.currentTimeMillis();
        String ip = "", country = "", campaign = "", channel = "", attributionId = "", afid = "", firebaseId = "";
        String attributionType = "adjust", gender = "";
        int coins, bonus;
        final Map<String, Fav> favs = new LinkedHashMap<>();
        final Map<String, Watch> history = new LinkedHashMap<>();
        final Map<String, TaskState> tasks = new HashMap<>();
        final Map<String, Reading> shelf = new LinkedHashMap<>(), reading = new HashMap<>();
        final Map<Integer, Integer> events = new HashMap<>();
        /** The last page of /v3/recom_list sent to this user. */
        int recommendPage;

        User(String id, String deviceId) {
            this.id = id;
            this.deviceId = deviceId;
        }
    }

    enum Auth { OK, INVALID, EXPIRED }

    record Resolved(Auth auth, User user) {
    }

    private final SecureRandom random = new SecureRandom();
    private final long tokenTtlMillis;
    private final long refreshTtlMillis = 30L * 24 * 3600 * 1000;
    private long nextUserId = 100001;

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> bookGuests = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> refreshes = new HashMap<>();

    /** Counters over all users: plays and favourites per drama, search hits, book reads. */
    final Map<String, Integer> plays = new HashMap<>();
    final Map<String, Integer> favCounts = new HashMap<>();
    final Map<String, Integer> searchHits = new HashMap<>();
    final Map<String, Integer> bookKeywords = new LinkedHashMap<>();
    final Map<String, Integer> bookReads = new HashMap<>();
    final Map<Integer, Integer> eventTotals = new HashMap<>();
    /** Every event report as it came (POST /e/common/put), oldest first. */
    final List<String> eventLog = new java.util.concurrent.CopyOnWriteArrayList<>();

    Store(long tokenTtlSeconds) {
        this.tokenTtlMillis = tokenTtlSeconds * 1000;
    }

    /** Anonymous login: one account per device-uuid; every login opens a new session. */
    Session login(String deviceId, Catalog.Rewards rewards) {
        User user = deviceId.isEmpty() ? null : byDevice.get(deviceId);
        if (user == null) {
            user = new User(Long.toString(nextUserId++), deviceId);
            user.coins = rewards.signup_coins;
            user.bonus = rewards.signup_bonus;
            users.put(user.id, user);
            if (!deviceId.isEmpty()) {
                byDevice.put(deviceId, user);
            }
        }
        Session s = new Session();
        s.userId = user.id;
        s.refresh = newToken();
        s.refreshExpiresAt = System.currentTimeMillis() + refreshTtlMillis;
        refreshes.put(s.refresh, s);
        renew(s);
        return s;
    }

    /** A known, unexpired refresh token gets a new session token; the old one stops working. */
    Session refresh(String refreshToken) {
        Session s = refreshes.get(refreshToken);
        if (s == null || s.refreshExpiresAt < System.currentTimeMillis() || !users.containsKey(s.userId)) {
            return null;
        }
        sessions.remove(s.token);
        renew(s);
        return s;
    }

    private void renew(Session s) {
        s.token = newToken();
        s.expiresAt = System.currentTimeMillis() + tokenTtlMillis;
        sessions.put(s.token, s);
    }

    Resolved resolve(String token) {
        Session s = token == null ? null : sessions.get(token);
        User user = s == null ? null : users.get(s.userId);
        if (user == null) {
            return new Resolved(Auth.INVALID, null);
        }
        return new Resolved(s.expiresAt < System.currentTimeMillis() ? Auth.EXPIRED : Auth.OK, user);
    }

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    User user(String id) {
        return users.get(id);
    }

    /**
     * The book API's user: the drama session's user when the token names one (expired or not),
     * otherwise a guest profile kept per token text.
     */
    User bookUser(String token) {
        Resolved r = resolve(token);
        if (r.user() != null) {
            return r.user();
        }
        String key = token == null ? "" : token;
        return bookGuests.computeIfAbsent(key, k -> new User("guest-" + (bookGuests.size() + 1), ""));
    }

    void delete(User user) {
        users.remove(user.id);
        byDevice.remove(user.deviceId);
        sessions.values().removeIf(s -> s.userId.equals(user.id));
        refreshes.values().removeIf(s -> s.userId.equals(user.id));
        user.favs.keySet().forEach(d -> favCounts.merge(d, -1, Integer::sum));
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
