package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import java.util.List;

/** GET /v1/search_recommend: most read books and most searched words. */
public class SearchEntity extends BaseEntity<SearchEntity> {
    public List<BookEntity> hot_search_books;
    public List<String> hot_search_words;
}
