package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;

/** GET /v1/author/{author}: the author, the likes of all the author's books, and how many books. */
public class AuthorInfoEntity extends BaseEntity<AuthorInfoEntity> {
    public String name;
    public int total_likes;
    public int book_count;
}
