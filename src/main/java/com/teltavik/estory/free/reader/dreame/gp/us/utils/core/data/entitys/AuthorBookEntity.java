package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import java.util.List;

/** GET /v1/author_book/{author}: how many books the author has, and the books. */
public class AuthorBookEntity extends BaseEntity<AuthorBookEntity> {
    public int total;
    public List<ItemsBean> items;

    /** One of the author's books. */
    public static class ItemsBean extends BookFields<ItemsBean> {
    }
}
