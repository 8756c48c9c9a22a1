// Stand-in for the app's backend: the data set that ships beside it (resources/data/*.json).
package com.teltavik.estory.server;

import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Read-only catalogue: dramas with episodes, placements, labels and ranks, books, reward config. */
final class Catalog {

    static final class Episode {
        String chapter_id, name, play;
        int duration;
    }

    static final class SubTag {
        int id;
        String title;
    }

    static final class Drama {
        String drama_id, title, description, cover, released;
        /** "coin": the server gates locked episodes by coins; "ad": the app gates them by rewarded ads. */
        String unlock_type;
        int drama_intid, completed, base_plays, base_favs, likes, free_episodes;
        boolean dubbed, recommend;
        List<String> tags;
        List<SubTag> sub_tags;
        List<Episode> episodes;

        /** Episodes are numbered from 1; -1 when the drama has no such episode. */
        int indexOf(String chapterId) {
            for (int i = 0; i < episodes.size(); i++) {
                if (episodes.get(i).chapter_id.equals(chapterId)) {
                    return i + 1;
                }
            }
            return -1;
        }

        Episode episode(int index) {
            return index >= 1 && index <= episodes.size() ? episodes.get(index - 1) : null;
        }
    }

    static final class Placement {
        String name, type;
        List<String> drama_ids;
    }

    /** A label rule: top_plays and newest label the first count dramas, dubbed the dubbed ones. */
    static final class LabelRule {
        String type, rule;
        int count;
    }

    /** A rank list, sorted by plays, favs, released or searches. */
    static final class Rank {
        String name, type, sort;
    }

    static final class Placements {
        List<LabelRule> labels;
        List<Placement> discover, discover_iaa, onboarding;
        List<Rank> ranks;
    }

    static final class Task {
        String task_id, task_type, detail, open_url;
        /** The number TaskItem and TaskRefreshResp carry as taskType. */
        int type_id, bonus, count, sequence;
    }

    static final class Rewards {
        int signup_coins, signup_bonus, unlock_price, page_size;
        List<Task> tasks;
    }

    static final class Chapter {
        String id, name, text;
    }

    static final class Book {
        String id, name, author, cover, description, score;
        List<String> tags;
        int finished, likes;
        /** The chapters from this one (counted from 1) on are locked; 0 when none is. */
        int locked_from;
        boolean with_audio;
        List<Chapter> chapters;

        /** Index from 0 of the chapter with this id (or title); -1 when none. */
        int indexOf(String chapterId) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).id.equals(chapterId) || chapters.get(i).name.equals(chapterId)) {
                    return i;
                }
            }
            return -1;
        }
    }

    final Map<String, Drama> dramas = new LinkedHashMap<>();
    final Map<String, Book> books = new LinkedHashMap<>();
    final Placements placements;
    final Rewards rewards;

    Catalog() {
        List<Drama> dramaList = read("dramas.json", new TypeToken<List<Drama>>() { }.getType());
        dramaList.forEach(d -> dramas.put(d.drama_id, d));
        List<Book> bookList = read("books.json", new TypeToken<List<Book>>() { }.getType());
        bookList.forEach(b -> books.put(b.id, b));
        placements = read("placements.json", Placements.class);
        rewards = read("rewards.json", Rewards.class);
    }

    Drama drama(String id) {
        return id == null ? null : dramas.get(id);
    }

    Book book(String id) {
        return id == null ? null : books.get(id);
    }

    Task task(String id) {
        return rewards.tasks.stream().filter(t -> t.task_id.equals(id)).findFirst().orElse(null);
    }

    private static <T> T read(String name, Type type) {
        try (InputStream in = Catalog.class.getResourceAsStream("/data/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing data/" + name);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return Wire.GSON.fromJson(reader, type);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data/" + name, e);
        }
    }
}
