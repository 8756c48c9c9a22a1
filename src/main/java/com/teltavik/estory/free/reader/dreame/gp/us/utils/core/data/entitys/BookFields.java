package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import java.util.List;

/** The fields the book API writes for every book, in lists and in the detail answer alike. */
public abstract class BookFields<T> extends BaseEntity<T> {
    public String id;
    public String name;
    public String author;
    public String cover;
    public String description;
    public List<String> tags;
    public String score;
    public boolean with_audio;
    public int finished;
    public int chapter_count;
    public int likes;
}
