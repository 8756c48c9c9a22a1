// Stand-in for the app's backend: the book API that the reader's BookService calls.
package com.teltavik.estory.server;

import static com.teltavik.estory.server.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltavik.estory.server.BackendServer.Who;
import com.teltavik.estory.server.Catalog.Book;
import com.teltavik.estory.server.Catalog.Chapter;
import com.teltavik.estory.server.Store.Reading;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * JSON answers are BaseEntity's {code, msg, data} with data shaped like the entity its BookService
 * method names. POST bodies must carry SignInterceptor's sign. Chapter text is XOR-encoded.
 */
final class BookApi {
    /** The shelf's time format; LibraryFragment.trimTimeZone cuts the "+0000". */
    private static final DateTimeFormatter SHELF_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+0000'").withZone(ZoneOffset.UTC);

    private final BackendServer server;
    private final Store store;
    private final Catalog cat;

    BookApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
        this.cat = server.catalog;
    }

    void register() {
        server.route("GET", "/v1/search_recommend", Who.BOOK, this::searchRecommend);
        server.route("GET", "/v1/search_ex", Who.BOOK, this::search);
        server.route("GET", "/v1/search_suggest", Who.BOOK, this::suggest);
        server.route("POST", "/e/search_record", Who.BOOK, this::searchRecord);
        server.route("GET", "/v1/detail/{book}", Who.BOOK, this::detail);
        server.route("GET", "/user/chapters_book_progress/{book}", Who.BOOK, this::chapters);
        server.route("POST", "/user/book_progress", Who.BOOK, this::progress);
        server.route("GET", "/v1/author/{author}", Who.BOOK, this::author);
        server.route("GET", "/v1/author_book/{author}", Who.BOOK, this::authorBooks);
        server.route("GET", "/user/book_shelf", Who.BOOK, this::shelf);
        server.route("POST", "/user/book_shelf", Who.BOOK, this::addToShelf);
        server.route("POST", "/user/remove_book_shelf", Who.BOOK, this::removeFromShelf);
        server.route("GET", "/v1/card/shelf/country/{country}", Who.BOOK, this::shelfSuggestions);
        server.route("GET", "/user/guess_by_tag", Who.BOOK, this::guessByTag);
        server.route("GET", "/v1/card_groups", Who.BOOK, this::cardGroups);
        server.route("GET", "/v1/card_list/country/{country}/card_group/{group}/with_rank/{rank}", Who.BOOK,
                this::cardList);
        server.route("GET", "/content/{book}/{chapter}", Who.NONE, this::content);
    }

    // ---- shapes ----

    /** BookEntity, AuthorBookEntity.ItemsBean, BookMallEntity.DetailBean and RecommendationEntity. */
    private static JsonObject bookJson(Book b) {
        return obj("id", b.id, "name", b.name, "author", b.author, "cover", b.cover, "description", b.description,
                "tags", b.tags, "score", b.score, "with_audio", b.with_audio, "finished", b.finished,
                "chapter_count", b.chapters.size(), "likes", b.likes);
    }

    private static JsonArray books(List<Book> list) {
        JsonArray a = new JsonArray();
        list.forEach(b -> a.add(bookJson(b)));
        return a;
    }

    /** A shelf row in BookShelfDbBean's field names. */
    private static JsonObject shelfJson(Book b, Reading r, boolean recommended) {
        long time = r == null ? 0 : Math.max(r.addedAt, r.readAt);
        return obj("_id", b.id, "name", b.name, "author", b.author, "cover", b.cover, "chapter_count", b.chapters.size(),
                "chapter_index", r == null ? 0 : r.chapterIndex,
                "chapter_id", r == null || r.chapterId.isEmpty() ? b.chapters.get(0).id : r.chapterId,
                "sortlocaltime", time == 0 ? "" : DramaApi.time(SHELF_TIME, time), "isRecommend", recommended,
                "isUpdate", false, "with_audio", b.with_audio);
    }

    private Book book(String id) {
        Book b = cat.book(id);
        Call.require(b != null, Wire.NOT_FOUND, "no book " + id);
        return b;
    }

    /** Popularity: chapter downloads plus searches that named the book. */
    private List<Book> popular() {
        List<Book> list = new ArrayList<>(cat.books.values());
        list.sort(Comparator.comparingInt((Book b) -> store.bookReads.getOrDefault(b.id, 0)
                + store.bookKeywords.getOrDefault(b.name.toLowerCase(Locale.ROOT), 0)).reversed());
        return list;
    }

    private static void signed(Call c) throws IOException {
        Call.require(Wire.signOk(c.body()), Wire.BAD_SIGN, "sign mismatch");
    }

    private static boolean matches(Book b, String k) {
        return b.name.toLowerCase(Locale.ROOT).contains(k) || b.author.toLowerCase(Locale.ROOT).contains(k)
                || b.description.toLowerCase(Locale.ROOT).contains(k)
                || b.tags.stream().anyMatch(t -> t.toLowerCase(Locale.ROOT).contains(k));
    }

    // ---- search ----

    /** SearchEntity: hot_search_books (most read) and hot_search_words (most searched). */
    private void searchRecommend(Call c) throws IOException {
        List<String> words = new ArrayList<>(store.bookKeywords.keySet());
        words.sort(Comparator.comparingInt((String w) -> store.bookKeywords.get(w)).reversed());
        words = new ArrayList<>(words.subList(0, Math.min(6, words.size())));
        for (Book b : popular()) {
            if (words.size() < 3 && !words.contains(b.name.toLowerCase(Locale.ROOT))) {
                words.add(b.name);
            }
        }
        c.ok(obj("hot_search_books", books(popular()), "hot_search_words", words));
    }

    /** SearchResultEntity: result (books that match k) and recommend (the others, most read first). */
    private void search(Call c) throws IOException {
        String k = c.q("k").trim().toLowerCase(Locale.ROOT);
        Call.require(!k.isEmpty(), Wire.BAD_REQUEST, "k is empty");
        List<Book> found = popular().stream().filter(b -> matches(b, k)).toList();
        c.ok(obj("result", books(found), "recommend", books(popular().stream().filter(b -> !found.contains(b)).toList())));
    }

    /** SearchLenovoResultEntity: result.suggestion_name, the names of books whose name or author holds k. */
    private void suggest(Call c) throws IOException {
        String k = c.q("k").trim().toLowerCase(Locale.ROOT);
        JsonArray names = new JsonArray();
        for (Book b : popular()) {
            if (!k.isEmpty() && (b.name.toLowerCase(Locale.ROOT).contains(k) || b.author.toLowerCase(Locale.ROOT).contains(k))) {
                names.add(b.name);
            }
        }
        c.ok(obj("result", obj("suggestion_name", names)));
    }

    /** SearchParams {keyword}: counted for the hot words. */
    private void searchRecord(Call c) throws IOException {
        signed(c);
        String k = c.str("keyword").trim().toLowerCase(Locale.ROOT);
        Call.require(!k.isEmpty(), Wire.BAD_REQUEST, "keyword is empty");
        store.bookKeywords.merge(k, 1, Integer::sum);
        c.ok(new JsonObject());
    }

    // ---- books, chapters, reading ----

    /** BookDetailEntity, with up to six recommendations that share a tag. */
    private void detail(Call c) throws IOException {
        Book b = book(c.seg(1));
        JsonObject o = bookJson(b);
        o.addProperty("first_chapter_id", b.chapters.get(0).id);
        o.addProperty("first_chapter_title", b.chapters.get(0).name);
        o.addProperty("on_shelf", c.user.shelf.containsKey(b.id));
        List<Book> related = cat.books.values().stream()
                .filter(x -> x != b && x.tags.stream().anyMatch(b.tags::contains)).limit(6).toList();
        o.add("recommendation", books(related));
        c.ok(o);
    }

    /**
     * BookChapterProgressEntity: chapters (id, name, unlock: false from the book's locked_from on) and
     * this user's read_progress. A locked chapter's text is still answered: the app covers it until
     * its unlock ad closes.
     */
    private void chapters(Call c) throws IOException {
        Book b = book(c.seg(1));
        JsonArray list = new JsonArray();
        for (int i = 0; i < b.chapters.size(); i++) {
            boolean unlock = b.locked_from == 0 || i + 1 < b.locked_from;
            list.add(obj("id", b.chapters.get(i).id, "name", b.chapters.get(i).name, "index", i, "unlock", unlock));
        }
        Reading r = c.user.reading.get(b.id);
        JsonObject progress = obj("book_id", b.id,
                "chapter_id", r == null || r.chapterId.isEmpty() ? b.chapters.get(0).id : r.chapterId,
                "chapter_index", r == null ? 0 : r.chapterIndex, "page_index", r == null ? 0 : r.pageIndex);
        c.ok(obj("chapters", list, "read_progress", progress));
    }

    /** BookProgressParams: where the user stopped; the chapter is found by id, else by title. */
    private void progress(Call c) throws IOException {
        signed(c);
        Book b = book(c.str("book_id"));
        Reading r = c.user.reading.computeIfAbsent(b.id, k -> new Reading());
        int index = b.indexOf(c.str("chapter_id"));
        index = index >= 0 ? index : b.indexOf(c.str("chapter_title"));
        if (index >= 0) {
            r.chapterIndex = index;
            r.chapterId = b.chapters.get(index).id;
        }
        r.pageIndex = (int) c.num("page_index", 0);
        r.readSeconds += c.num("read_seconds", 0);
        r.readAt = System.currentTimeMillis();
        c.ok(new JsonObject());
    }

    /** The chapter's title and text, XOR-encoded for MultiModeFactory.apply; 404 when unknown. */
    private void content(Call c) throws IOException {
        Book b = cat.book(c.seg(1));
        int index = b == null ? -1 : b.indexOf(c.seg(2));
        if (index < 0) {
            c.send(404, "text/plain", "no such chapter".getBytes(StandardCharsets.UTF_8), Wire.NOT_FOUND);
            return;
        }
        Chapter ch = b.chapters.get(index);
        store.bookReads.merge(b.id, 1, Integer::sum);
        byte[] text = (ch.name + "\n\n" + ch.text + "\n").getBytes(StandardCharsets.UTF_8);
        c.send(200, "application/octet-stream", Wire.xor(text), Wire.OK);
    }

    // ---- authors ----

    private List<Book> byAuthor(String author) {
        List<Book> list = cat.books.values().stream().filter(b -> b.author.equalsIgnoreCase(author)).toList();
        Call.require(!list.isEmpty(), Wire.NOT_FOUND, "no author " + author);
        return list;
    }

    /** AuthorInfoEntity: name, total_likes over the author's books, book_count. */
    private void author(Call c) throws IOException {
        List<Book> list = byAuthor(c.seg(1));
        c.ok(obj("name", list.get(0).author, "total_likes", list.stream().mapToInt(b -> b.likes).sum(),
                "book_count", list.size()));
    }

    /** AuthorBookEntity: total and items. */
    private void authorBooks(Call c) throws IOException {
        List<Book> list = byAuthor(c.seg(1));
        c.ok(obj("total", list.size(), "items", books(list)));
    }

    // ---- shelf ----

    /** BookShelfListNetEntity: books, latest added or read first. */
    private void shelf(Call c) throws IOException {
        List<Map.Entry<String, Reading>> rows = new ArrayList<>(c.user.shelf.entrySet());
        rows.sort(Comparator.comparingLong((Map.Entry<String, Reading> e) -> Math.max(e.getValue().addedAt,
                e.getValue().readAt)).reversed());
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Reading> e : rows) {
            a.add(shelfJson(cat.book(e.getKey()), e.getValue(), false));
        }
        c.ok(obj("books", a));
    }

    /** AddBookParams: the shelf row shares the user's reading progress; EmptyListEntity back. */
    /** DelBookParams: takes each of book_ids off the user's shelf (its reading progress stays). */
    private void removeFromShelf(Call c) throws IOException {
        signed(c);
        JsonElement ids = c.body().get("book_ids");
        if (ids != null && ids.isJsonArray()) {
            ids.getAsJsonArray().forEach(id -> c.user.shelf.remove(id.getAsString()));
        }
        c.ok(new JsonObject());
    }

    private void addToShelf(Call c) throws IOException {
        signed(c);
        Book b = book(c.str("book_id"));
        Reading r = c.user.reading.computeIfAbsent(b.id, k -> new Reading());
        r.addedAt = System.currentTimeMillis();
        c.user.shelf.put(b.id, r);
        c.ok(new JsonArray());
    }

    /** BookShelfNewEntity: books not yet on the shelf, most read first, marked isRecommend. */
    private void shelfSuggestions(Call c) throws IOException {
        JsonArray a = new JsonArray();
        popular().stream().filter(b -> !c.user.shelf.containsKey(b.id)).forEach(b -> a.add(shelfJson(b, null, true)));
        c.ok(obj("country", c.seg(1), "books", a));
    }

    /**
     * BookMallEntity cards, one per tag of the books this user shelved or read (all tags for a new
     * user); page 2 on is empty. page_size caps the books over all cards.
     */
    private void guessByTag(Call c) throws IOException {
        Set<String> tags = new LinkedHashSet<>();
        for (String id : c.user.reading.keySet()) {
            tags.addAll(cat.book(id).tags);
        }
        if (tags.isEmpty()) {
            cat.books.values().forEach(b -> tags.addAll(b.tags));
        }
        JsonArray cards = new JsonArray();
        int budget = DramaApi.pageSize(c, 18);
        for (String tag : tags) {
            List<Book> list = popular().stream().filter(b -> b.tags.contains(tag)).limit(budget).toList();
            if (c.qi("page", 1) > 1 || list.isEmpty()) {
                continue;
            }
            budget -= list.size();
            cards.add(obj("type", 52, "title", "More " + tag, "tag", tag, "detail", books(list)));
            if (budget <= 0) {
                break;
            }
        }
        c.ok(cards);
    }

    // ---- the reader's home tabs ----

    /** HomeTabEntity list: the home tabs and the card group each lists. */
    private void cardGroups(Call c) throws IOException {
        JsonArray a = new JsonArray();
        a.add(obj("name", "Discover", "value", 50));
        a.add(obj("name", "New", "value", 52));
        c.ok(a);
    }

    /**
     * BookMallEntity cards of a card group, a page at a time: Discover (50) one card per tag, most
     * read first, four cards a page; New (52) one card of every book, latest id first, on page 1.
     * Other groups and later pages are empty.
     */
    private void cardList(Call c) throws IOException {
        int group = Integer.parseInt(c.seg(2));
        int page = Math.max(1, c.qi("page", 1));
        JsonArray cards = new JsonArray();
        if (group == 50) {
            List<String> tags = new ArrayList<>(new LinkedHashSet<>(popular().stream().flatMap(b -> b.tags.stream()).toList()));
            for (String tag : tags.subList(Math.min(tags.size(), (page - 1) * 4), Math.min(tags.size(), page * 4))) {
                cards.add(obj("type", 52, "title", tag, "detail",
                        books(popular().stream().filter(b -> b.tags.contains(tag)).toList())));
            }
        } else if (group == 52 && page == 1) {
            List<Book> list = new ArrayList<>(cat.books.values());
            list.sort(Comparator.comparing((Book b) -> b.id).reversed());
            cards.add(obj("type", 52, "title", "New", "detail", books(list)));
        }
        c.ok(cards);
    }
}
