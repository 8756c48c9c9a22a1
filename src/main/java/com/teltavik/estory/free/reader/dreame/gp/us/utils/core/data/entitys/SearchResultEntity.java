package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import java.util.List;

/** GET /v1/search_ex: books that match the keyword, and the others as recommendations. */
public class SearchResultEntity extends BaseEntity<SearchResultEntity> {
    public List<BookEntity> result;
    public List<BookEntity> recommend;
}
