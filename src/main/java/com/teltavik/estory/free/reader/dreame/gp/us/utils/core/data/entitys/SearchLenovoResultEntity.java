package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import java.util.List;

/** GET /v1/search_suggest: book names that hold the typed keyword. */
public class SearchLenovoResultEntity extends BaseEntity<SearchLenovoResultEntity> {
    public ResultBean result;

    public static class ResultBean {
        public List<String> suggestion_name;
    }
}
