// Stand-in for the app's backend: the drama API that NetService and the event service call.
package com.teltavik.estory.server;

import static com.teltavik.estory.server.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.teltavik.estory.server.BackendServer.Who;
import com.teltavik.estory.server.Catalog.Drama;
import com.teltavik.estory.server.Catalog.Episode;
import com.teltavik.estory.server.Catalog.Placement;
import com.teltavik.estory.server.Store.User;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every answer is the {code, msg, data} wrapper of HttpResponse, with data shaped like the bean
 * its NetService method names (DramaInfoItem, PlacementInfo, DramaChapterInfo, UserResBean...).
 */
final class DramaApi {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final String APP_LINK = "https://com.teltavik.estory.free.reader.dreame.gp.us/Detail";

    private final BackendServer server;
    private final Store store;
    private final Catalog cat;

    DramaApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
        this.cat = server.catalog;
    }

    void register() {
        server.route("POST", "/login/anonymous", Who.NONE, this::login);
        server.route("POST", "/login/refresh_token", Who.NONE, this::refresh);
        server.route("GET", "/v3/all", Who.SESSION, c -> c.ok(items(page(new ArrayList<>(cat.dramas.values()), c, 20), c.user)));
        server.route("GET", "/v3/discover", Who.SESSION, c -> placements(c, cat.placements.discover));
        server.route("GET", "/v3/discover/iaa_ab", Who.SESSION, c -> placements(c, cat.placements.discover_iaa));
        server.route("GET", "/v3/onboarding", Who.SESSION, c -> placements(c, cat.placements.onboarding));
        server.route("GET", "/v3/dubbed_list", Who.SESSION, this::dubbed);
        server.route("GET", "/v3/home_list", Who.SESSION, this::homeList);
        server.route("GET", "/v3/recom_list", Who.SESSION, this::recommendList);
        server.route("GET", "/v3/play_rank", Who.SESSION, c -> c.ok(obj("list", items(top("plays", 10), c.user))));
        server.route("GET", "/v3/topn_v1_1", Who.SESSION, this::topN);
        server.route("GET", "/v3/discover/rank/all", Who.SESSION, this::ranks);
        server.route("GET", "/v1/search", Who.SESSION, this::search);
        server.route("GET", "/v1/search/hotplay", Who.SESSION, c -> c.ok(searchBeans(top("plays", 10), c.user)));
        server.route("GET", "/v1/search/hotrecomm", Who.SESSION, this::hotRecommend);
        server.route("GET", "/v1/search/trending", Who.SESSION, c -> c.ok(searchBeans(top("searches", 10), c.user)));
        server.route("GET", "/v1/drama/chapter/list", Who.SESSION, this::chapterList);
        server.route("GET", "/v1/noval/drama/chapter/detail", Who.SESSION, this::chapterDetail);
        server.route("POST", "/v1/user/update/watch_histroy", Who.SESSION, this::watchHistory);
        server.route("POST", "/user/fav", Who.SESSION, this::fav);
        server.route("POST", "/user/unfav", Who.SESSION, this::unfav);
        server.route("GET", "/user/my_fav", Who.SESSION, this::myFav);
        server.route("GET", "/user/info", Who.SESSION, c -> c.ok(userJson(c.user, store.session(c.header("X-SESSION-TOKEN")))));
        server.route("POST", "/user/update/info", Who.SESSION, this::updateInfo);
        server.route("GET", "/user/delete", Who.SESSION, this::deleteUser);
        server.route("POST", "/user/attr/report", Who.SESSION, this::attribution);
        server.route("POST", "/task/v2/independent/list", Who.SESSION, this::taskList);
        server.route("POST", "/task/v2/independent/start", Who.SESSION, this::taskStart);
        server.route("POST", "/task/v2/independent/refresh", Who.SESSION, this::taskRefresh);
        server.route("POST", "/e/common/put", Who.OPTIONAL, this::event);
    }

    // ---- login and session ----

    /** One account per device-uuid header; the ReqLogin fields are kept on it. */
    private void login(Call c) throws IOException {
        String device = c.header("device-uuid");
        Store.Session s = store.login(device.isEmpty() || device.equals("null") ? c.str("afid") : device, cat.rewards);
        User u = store.user(s.userId);
        u.ip = c.ex.getRemoteAddress().getAddress().getHostAddress();
        u.country = c.header("region");
        u.campaign = c.str("campaign");
        u.channel = c.str("source_channel");
        u.attributionId = c.str("attribution_id");
        u.attributionType = c.str("attribution_type").isEmpty() ? "adjust" : c.str("attribution_type");
        u.afid = c.str("afid");
        c.user = u;
        c.ok(userJson(u, s));
    }

    /** CommonResponse: the new session_token and its session_expired; the refresh token stays. */
    private void refresh(Call c) throws IOException {
        Store.Session s = store.refresh(c.str("refresh_token"));
        Call.require(s != null, Wire.REFRESH_FAILED, "refresh token unknown or expired");
        c.user = store.user(s.userId);
        c.ok(obj("session_token", s.token, "session_expired", time(ISO, s.expiresAt), "refresh_token", s.refresh));
    }

    /** UserResBean: the fields that ServiceLocator.getUserBean() readers use, plus the coin balance. */
    private JsonObject userJson(User u, Store.Session s) {
        Drama named = dramaNamedIn(u.campaign + " " + u.attributionId);
        JsonObject o = obj("id", u.id, "session_token", s == null ? "" : s.token,
                "refresh_token", s == null ? "" : s.refresh, "session_expired", s == null ? "" : time(ISO, s.expiresAt),
                "created_at", time(ISO, u.createdAt), "ip", u.ip, "country", u.country, "campain_id", u.campaign,
                "drama_id", named == null ? -1 : named.drama_intid, "chapter_index", named == null ? 0 : 1, "sid", -1,
                "schan", u.channel, "attribution_id", u.attributionId, "arr_platform", u.attributionType, "afid", u.afid,
                "gender", u.gender, "coins", u.coins, "bonus", u.bonus, "rearr_reason", 0, "rearr_drama_id", -1,
                "rearr_chapter_index", 0, "rearr_sid", -1);
        for (String k : List.of("rearr_regtime", "rearr_ip", "rearr_campain_id", "rearr_schan", "rearr_afid",
                "rearr_platform", "rearr_country")) {
            o.addProperty(k, "");
        }
        return o;
    }

    static String time(DateTimeFormatter f, long millis) {
        return f.format(Instant.ofEpochMilli(millis));
    }

    // ---- computed stats, labels and list items ----

    private int plays(Drama d) {
        return d.base_plays + store.plays.getOrDefault(d.drama_id, 0);
    }

    private int favs(Drama d) {
        return d.base_favs + store.favCounts.getOrDefault(d.drama_id, 0);
    }

    private int searches(Drama d) {
        return store.searchHits.getOrDefault(d.drama_id, 0);
    }

    /** Dramas ordered by one measure, best first: plays, favs, released or searches. */
    private List<Drama> sorted(String by) {
        Comparator<Drama> cmp = switch (by) {
            case "favs" -> Comparator.comparingInt(this::favs);
            case "released" -> Comparator.comparing((Drama d) -> d.released);
            case "searches" -> Comparator.comparingInt(this::searches).thenComparingInt(this::plays);
            default -> Comparator.comparingInt(this::plays);
        };
        List<Drama> list = new ArrayList<>(cat.dramas.values());
        list.sort(cmp.reversed());
        return list;
    }

    private List<Drama> top(String by, int n) {
        List<Drama> list = sorted(by);
        return list.subList(0, Math.min(n, list.size()));
    }

    private int rank(Drama d, String by) {
        return sorted(by).indexOf(d) + 1;
    }

    /** Label list (Label: value, type) from the label rules of placements.json. */
    private JsonArray labels(Drama d) {
        JsonArray a = new JsonArray();
        for (Catalog.LabelRule rule : cat.placements.labels) {
            String value = switch (rule.rule) {
                case "top_plays" -> rank(d, "plays") <= rule.count ? Integer.toString(rank(d, "plays")) : null;
                case "newest" -> rank(d, "released") <= rule.count ? d.released : null;
                case "dubbed" -> d.dubbed ? "dubbed" : null;
                default -> null;
            };
            if (value != null) {
                a.add(obj("value", value, "type", rule.type));
            }
        }
        return a;
    }

    /** HotInfo (type, value, title): a top-3 search, a top-3 new release or a top-5 play count. */
    private JsonElement hotInfo(Drama d) {
        if (searches(d) > 0 && rank(d, "searches") <= 3) {
            return obj("type", "hot_search", "value", rank(d, "searches"), "title", "Top Search");
        } else if (rank(d, "released") <= 3) {
            return obj("type", "new", "value", rank(d, "released"), "title", "New Release");
        }
        return rank(d, "plays") <= 5 ? obj("type", "trend", "value", rank(d, "plays"), "title", "Trending") : JsonNull.INSTANCE;
    }

    /** A locked episode of a "coin" drama gets no play_url in the episode list. */
    private boolean playable(Drama d, int index) {
        return index <= d.free_episodes || !"coin".equals(d.unlock_type);
    }

    /** The episode list's flag: 1 free (plays without the app's unlock), 0 locked. */
    private int isFree(Drama d, int index) {
        return index <= d.free_episodes ? 1 : 0;
    }

    private int price(Drama d, int index) {
        return index > d.free_episodes && "coin".equals(d.unlock_type) ? cat.rewards.unlock_price : 0;
    }

    /** The episode to resume: the user's last watched one, else the first. */
    private int resumeIndex(Drama d, User u) {
        Store.Watch w = u == null ? null : u.history.get(d.drama_id);
        return w == null ? 1 : Math.max(1, Math.min(w.chapterIndex, d.episodes.size()));
    }

    /** DramaInfoItem (also the shape of PopularRecommend and TopNResponse). */
    private JsonObject item(Drama d, User u) {
        int index = resumeIndex(d, u);
        Episode e = d.episode(index);
        JsonArray stats = new JsonArray();
        stats.add(obj("value", Integer.toString(plays(d)), "type", "play_total"));
        stats.add(obj("value", Integer.toString(favs(d)), "type", "fav_total"));
        return obj("drama_id", d.drama_id, "drama_intid", d.drama_intid, "drama_title", d.title,
                "description", d.description, "drama_cover", server.url(d.cover), "first_frame", server.url(d.cover),
                "chapters", d.episodes.size(), "chapter_id", e.chapter_id, "chapter_index", index, "chapter_name", e.name,
                "min_chapter_index", 1, "is_completed", d.completed,
                "play_url", playable(d, index) ? server.media(e.play) : "", "likes", d.likes, "tags", d.tags,
                "sub_tags", d.sub_tags, "sublist", new JsonArray(), "unlock_type", d.unlock_type, "label", labels(d),
                "hot_info", hotInfo(d), "stats_info", stats);
    }

    private JsonArray items(List<Drama> dramas, User u) {
        JsonArray a = new JsonArray();
        dramas.forEach(d -> a.add(item(d, u)));
        return a;
    }

    /** One page of a list; page counts from 1 and page_size falls back to def (at most 50). */
    static <T> List<T> page(List<T> all, Call c, int def) {
        int size = pageSize(c, def);
        int from = (Math.max(1, c.qi("page", 1)) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static int pageSize(Call c, int def) {
        int size = c.qi("page_size", def);
        return Math.min(50, size > 0 ? size : def);
    }

    /** Whether a page after the asked one holds anything. */
    static boolean hasMore(int total, Call c, int def) {
        return Math.max(1, c.qi("page", 1)) * pageSize(c, def) < total;
    }

    private Drama drama(String id) {
        Drama d = cat.drama(id);
        Call.require(d != null, Wire.NOT_FOUND, "no drama " + id);
        return d;
    }

    /** The first drama whose id or int id appears in the text (a campaign or install referrer). */
    private Drama dramaNamedIn(String text) {
        for (Drama d : cat.dramas.values()) {
            if (!text.isBlank() && (text.contains(d.drama_id) || text.matches(".*\\b" + d.drama_intid + "\\b.*"))) {
                return d;
            }
        }
        return null;
    }

    // ---- feeds ----

    /** PlacementInfo: pages over the placements, each with its dramas. */
    private void placements(Call c, List<Placement> all) throws IOException {
        List<Placement> page = page(all, c, 4);
        JsonArray list = new JsonArray();
        for (Placement p : page) {
            list.add(obj("name", p.name, "type", p.type, "list", items(p.drama_ids.stream().map(cat::drama).toList(), c.user)));
        }
        c.ok(obj("is_more", hasMore(all.size(), c, 4), "place_list", list));
    }

    /** DubbedInfo: the dubbed dramas, newest first. */
    private void dubbed(Call c) throws IOException {
        List<Drama> all = sorted("released").stream().filter(d -> d.dubbed).toList();
        c.ok(obj("is_more", hasMore(all.size(), c, 10), "list", items(page(all, c, 10), c.user)));
    }

    /** getHomeListData: {code, msg, result: {list, page, page_count, total}}, most played first. */
    private void homeList(Call c) throws IOException {
        List<Drama> all = sorted("plays");
        int size = pageSize(c, cat.rewards.page_size);
        JsonObject result = obj("list", items(page(all, c, size), c.user), "page", Math.max(1, c.qi("page", 1)),
                "page_count", (all.size() + size - 1) / size, "total", all.size());
        JsonObject o = obj("code", Wire.OK, "msg", "success", "result", result);
        c.send(200, "application/json; charset=utf-8", Wire.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), Wire.OK);
    }

    /**
     * RecommendListResponse. reset=1 starts over at the first page (first load, refresh, retry),
     * reset=0 gives the page after the last one this user was sent (load more); with
     * current_chapter=continue the user's unfinished dramas come first, latest watched first.
     */
    private void recommendList(Call c) throws IOException {
        List<Drama> list = new ArrayList<>();
        if ("continue".equals(c.q("current_chapter"))) {
            c.user.history.entrySet().stream()
                    .sorted(Comparator.comparingLong((Map.Entry<String, Store.Watch> e) -> e.getValue().updatedAt).reversed())
                    .map(e -> cat.drama(e.getKey()))
                    .filter(d -> d != null && c.user.history.get(d.drama_id).chapterIndex < d.episodes.size())
                    .forEach(list::add);
        }
        sorted("plays").stream().filter(d -> !list.contains(d)).forEach(list::add);
        int size = cat.rewards.page_size;
        c.user.recommendPage = c.qi("reset", 1) == 0 ? c.user.recommendPage + 1 : 1;
        // The stream never runs dry: past the end it goes on from the top of the list, so a screen's
        // next page (the Shorts feed's, Home's Recommend) has dramas whatever the other one took.
        List<Drama> page = new ArrayList<>();
        for (int i = 0; i < Math.min(size, list.size()); i++) {
            page.add(list.get(((c.user.recommendPage - 1) * size + i) % list.size()));
        }
        c.ok(obj("list", items(page, c.user)));
    }

    /** TopNResponseWrap: the ten most played, and their labels keyed by drama_intid. */
    private void topN(Call c) throws IOException {
        List<Drama> top = top("plays", 10);
        JsonArray labels = new JsonArray();
        for (Drama d : top) {
            labels.add(obj("drama_intid", Integer.toString(d.drama_intid), "labels", labels(d)));
        }
        c.ok(obj("list", items(top, c.user), "label_list", labels));
    }

    /** RankResponse: one place per rank of placements.json, ten dramas each, with favs and plays (trending). */
    private void ranks(Call c) throws IOException {
        JsonArray places = new JsonArray();
        for (Catalog.Rank r : cat.placements.ranks) {
            JsonArray list = new JsonArray();
            for (Drama d : top(r.sort, 10)) {
                JsonObject item = item(d, c.user);
                item.addProperty("fav_count", favs(d));
                item.addProperty("trending", plays(d));
                list.add(item);
            }
            places.add(obj("name", r.name, "type", r.type, "list", list));
        }
        c.ok(obj("place_list", places));
    }

    // ---- search ----

    /** SearchBean. */
    private JsonArray searchBeans(List<Drama> dramas, User u) {
        JsonArray a = new JsonArray();
        for (Drama d : dramas) {
            a.add(obj("drama_id", d.drama_id, "drama_intid", d.drama_intid, "title", d.title, "cover", server.url(d.cover),
                    "chapters_total", d.episodes.size(), "chapter_id", d.episode(resumeIndex(d, u)).chapter_id,
                    "description", d.description, "tags", d.tags, "hot_info", hotInfo(d)));
        }
        return a;
    }

    /** Title matches rank above tag matches, then description matches; ties by plays. Counts hits. */
    private void search(Call c) throws IOException {
        String word = c.q("word").trim().toLowerCase(Locale.ROOT);
        Call.require(!word.isEmpty(), Wire.BAD_REQUEST, "word is empty");
        List<Drama> found = new ArrayList<>();
        Map<Drama, Integer> score = new HashMap<>();
        for (Drama d : cat.dramas.values()) {
            int s = d.title.toLowerCase(Locale.ROOT).contains(word) ? 3
                    : d.tags.stream().anyMatch(t -> t.toLowerCase(Locale.ROOT).contains(word)) ? 2
                    : d.description.toLowerCase(Locale.ROOT).contains(word) ? 1 : 0;
            if (s > 0) {
                score.put(d, s);
                found.add(d);
            }
        }
        found.sort(Comparator.comparingInt((Drama d) -> score.get(d)).thenComparingInt(this::plays).reversed());
        found.forEach(d -> store.searchHits.merge(d.drama_id, 1, Integer::sum));
        c.ok(searchBeans(found, c.user));
    }

    /** The editors' picks (recommend in dramas.json), most searched first. */
    private void hotRecommend(Call c) throws IOException {
        c.ok(searchBeans(sorted("searches").stream().filter(d -> d.recommend).toList(), c.user));
    }

    // ---- episodes and unlocking ----

    /** DramaEpisodeInfoForB list, one page. */
    private void chapterList(Call c) throws IOException {
        Drama d = drama(c.q("drama_id"));
        Store.Watch w = c.user.history.get(d.drama_id);
        JsonArray a = new JsonArray();
        for (Episode e : page(d.episodes, c, 50)) {
            int index = d.indexOf(e.chapter_id);
            a.add(obj("drama_id", d.drama_id, "drama_intid", d.drama_intid, "chapter_id", e.chapter_id,
                    "chapter_index", index, "chapter_name", e.name, "chapters", d.episodes.size(),
                    "first_frame", server.url(d.cover), "is_free", isFree(d, index),
                    "unlock", false, "watched", w != null && w.chapters.contains(e.chapter_id),
                    "price", price(d, index), "duration", e.duration,
                    "play_url", playable(d, index) ? server.media(e.play) : "", "online", 1, "min_chapter_index", 1));
        }
        c.ok(a);
    }

    /**
     * DramaChapterInfo. An empty chapter_id means the episode to resume. auto_pay=1 buys nothing:
     * the app reads no purchase from this answer and keeps its episode list for a day, so a
     * charged episode would stay behind its unlock view. A locked episode is answered with its
     * play_url, the price and the balance; the app gates it itself (its unlock view and the
     * rewarded-ad unlock).
     */
    private void chapterDetail(Call c) throws IOException {
        Drama d = drama(c.q("drama_id"));
        User u = c.user;
        String chapterId = c.q("chapter_id");
        int index = chapterId.isEmpty() ? resumeIndex(d, u) : d.indexOf(chapterId);
        Call.require(index >= 1, Wire.NOT_FOUND, "no episode " + chapterId + " in " + d.drama_id);
        Episode e = d.episode(index);
        int price = price(d, index);
        JsonObject o = obj("drama_id", d.drama_id, "drama_title", d.title, "drama_cover", server.url(d.cover),
                "first_frame", server.url(d.cover), "chapters", d.episodes.size(), "chapter_id", e.chapter_id,
                "chapter_name", e.name, "chapter_index", index,
                "prev_chapter_id", index > 1 ? d.episode(index - 1).chapter_id : "",
                "next_chapter_id", index < d.episodes.size() ? d.episode(index + 1).chapter_id : "",
                "is_completed", d.completed, "price", price, "sublist", new JsonArray(), "coin", u.coins, "bonus", u.bonus,
                "play_url", server.media(e.play), "online", 1, "drama_sub_tags", d.sub_tags,
                "chapter_duration", e.duration, "drama_description", d.description, "drama_intid", d.drama_intid,
                "min_chapter_index", 1);
        c.ok(o);
    }

    // ---- history and favourites ----

    /** HisInfoUploadBody: keeps the latest record per drama; a first view of an episode counts a play. */
    private void watchHistory(Call c) throws IOException {
        JsonElement records = c.body().get("records");
        int saved = 0;
        if (records != null && records.isJsonArray()) {
            for (JsonElement r : records.getAsJsonArray()) {
                JsonObject rec = r.getAsJsonObject();
                Drama d = cat.drama(Call.str(rec, "drama_id"));
                if (d == null || d.indexOf(Call.str(rec, "chapter_id")) < 1) {
                    continue;
                }
                long updated = Call.num(rec, "updated_at", 0);
                updated = updated < 100_000_000_000L ? updated * 1000 : updated;
                Store.Watch w = c.user.history.computeIfAbsent(d.drama_id, k -> new Store.Watch());
                if (updated >= w.updatedAt) {
                    w.chapterId = Call.str(rec, "chapter_id");
                    w.chapterIndex = d.indexOf(w.chapterId);
                    w.progress = Call.num(rec, "progress", 0);
                    w.updatedAt = updated;
                }
                if (w.chapters.add(Call.str(rec, "chapter_id"))) {
                    store.plays.merge(d.drama_id, 1, Integer::sum);
                }
                saved++;
            }
        }
        c.ok(obj("saved", saved, "dramas", c.user.history.size()));
    }

    private void fav(Call c) throws IOException {
        Drama d = drama(c.str("drama_id"));
        Store.Fav f = c.user.favs.remove(d.drama_id);
        if (f == null) {
            f = new Store.Fav();
            store.favCounts.merge(d.drama_id, 1, Integer::sum);
        }
        f.chapterIndex = (int) c.num("chapter_index", 1);
        f.progress = (int) c.num("progress", 0);
        f.updatedAt = System.currentTimeMillis();
        c.user.favs.put(d.drama_id, f);
        c.ok(favState(d, true));
    }

    private void unfav(Call c) throws IOException {
        Drama d = drama(c.str("drama_id"));
        if (c.user.favs.remove(d.drama_id) != null) {
            store.favCounts.merge(d.drama_id, -1, Integer::sum);
        }
        c.ok(favState(d, false));
    }

    /** CommonResponse for fav and unfav. */
    private JsonObject favState(Drama d, boolean collected) {
        return obj("drama_id", d.drama_id, "collected", collected, "fav_total", favs(d));
    }

    /** DramaCollectInfoItem list, latest favourite first. */
    private void myFav(Call c) throws IOException {
        List<Map.Entry<String, Store.Fav>> all = new ArrayList<>(c.user.favs.entrySet());
        all.sort(Comparator.comparingLong((Map.Entry<String, Store.Fav> e) -> e.getValue().updatedAt).reversed());
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Store.Fav> entry : page(all, c, 20)) {
            Drama d = cat.drama(entry.getKey());
            Store.Fav f = entry.getValue();
            int index = Math.max(1, Math.min(f.chapterIndex, d.episodes.size()));
            a.add(obj("drama_id", d.drama_id, "title", d.title, "description", d.description,
                    "chapters_total", d.episodes.size(), "unlock_type", d.unlock_type, "is_completed", d.completed,
                    "cover", server.url(d.cover), "chapter_id", d.episode(index).chapter_id, "chapter_index", index,
                    "progress", f.progress, "play_url", playable(d, index) ? server.media(d.episode(index).play) : "",
                    "subtitle", new JsonArray(), "updated_at", time(PLAIN, f.updatedAt), "min_chapter_index", 1));
        }
        c.ok(a);
    }

    // ---- user ----

    private void updateInfo(Call c) throws IOException {
        c.user.gender = c.str("gender");
        c.ok(userJson(c.user, store.session(c.header("X-SESSION-TOKEN"))));
    }

    /** Answers the deleted account's id: the app acts on a deletion only when data is there. */
    private void deleteUser(Call c) throws IOException {
        store.delete(c.user);
        c.ok(obj("id", c.user.id));
    }

    /** AttrRes: a deep link to the drama that the install referrer names, else "". */
    private void attribution(Call c) throws IOException {
        User u = c.user;
        u.attributionType = c.str("attribution_type").isEmpty() ? "adjust" : c.str("attribution_type");
        u.attributionId = c.str("attribution_id");
        u.firebaseId = c.str("firebase_id");
        if (!c.str("afid").isEmpty()) {
            u.afid = c.str("afid");
        }
        Drama d = dramaNamedIn(u.attributionId);
        c.ok(obj("deeplink", d == null ? "" : APP_LINK + "?drama_id=" + d.drama_id
                + "&chapter_id=" + d.episode(1).chapter_id + "&from=attribution"));
    }

    // ---- tasks ----

    /** TaskItem list of the asked task_type (TaskListRequest's only field), unfinished ones first. */
    private void taskList(Call c) throws IOException {
        String type = c.str("task_type");
        if (type.isEmpty()) {
            type = c.body().entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
                    .map(e -> e.getValue().getAsString()).findFirst().orElse("");
        }
        String wanted = type;
        List<Catalog.Task> tasks = cat.rewards.tasks.stream()
                .filter(t -> wanted.isEmpty() || t.task_type.equals(wanted))
                .sorted(Comparator.comparing((Catalog.Task t) -> done(c.user, t) >= t.count).thenComparingInt(t -> t.sequence))
                .toList();
        JsonArray a = new JsonArray();
        tasks.forEach(t -> a.add(taskJson(t, c.user)));
        c.ok(a);
    }

    private int done(User u, Catalog.Task t) {
        Store.TaskState s = u.tasks.get(t.task_id);
        return s == null ? 0 : s.done;
    }

    /** TaskItem and TaskRefreshResp share these fields. */
    private JsonObject taskJson(Catalog.Task t, User u) {
        return obj("taskBonus", t.bonus, "taskCompleteCount", done(u, t), "taskCount", t.count, "taskDetail", t.detail,
                "taskId", t.task_id, "taskOpenUrl", server.url(t.open_url), "taskSequence", t.sequence,
                "taskType", t.type_id);
    }

    private Catalog.Task task(Call c) throws IOException {
        Catalog.Task t = cat.task(c.str("task_id"));
        Call.require(t != null, Wire.NOT_FOUND, "no task " + c.str("task_id"));
        return t;
    }

    private void taskStart(Call c) throws IOException {
        Catalog.Task t = task(c);
        Call.require(done(c.user, t) < t.count, Wire.BAD_REQUEST, "task already completed");
        Store.TaskState s = c.user.tasks.computeIfAbsent(t.task_id, k -> new Store.TaskState());
        s.startedAt = System.currentTimeMillis();
        c.ok(taskJson(t, c.user));
    }

    /** Completes one round of a started task and credits its bonus coins. */
    private void taskRefresh(Call c) throws IOException {
        Catalog.Task t = task(c);
        Store.TaskState s = c.user.tasks.get(t.task_id);
        Call.require(s != null && s.startedAt != 0, Wire.TASK_NOT_STARTED, "task not started");
        s.startedAt = 0;
        if (s.done < t.count) {
            s.done++;
            c.user.bonus += t.bonus;
        }
        c.ok(taskJson(t, c.user));
    }

    // ---- events ----

    /** EventBody: counts each eventid per user and in all. */
    private void event(Call c) throws IOException {
        long id = c.num("eventid", -1);
        Call.require(id >= 0, Wire.BAD_REQUEST, "eventid missing");
        if (c.user == null && !c.str("userid").isEmpty()) {
            c.user = store.user(c.str("userid"));
        }
        store.eventLog.add(c.body().toString());
        int total = store.eventTotals.merge((int) id, 1, Integer::sum);
        int mine = c.user == null ? 0 : c.user.events.merge((int) id, 1, Integer::sum);
        c.ok(obj("eventid", id, "count", mine, "total", total));
    }
}
