package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import java.util.List;

/** GET /v1/detail/{bookId}: the book, its first chapter and recommendations. */
public class BookDetailEntity extends BookFields<BookDetailEntity> {
    public String first_chapter_id;
    public String first_chapter_title;
    public boolean on_shelf;
    public List<RecommendationEntity> recommendation;
}
