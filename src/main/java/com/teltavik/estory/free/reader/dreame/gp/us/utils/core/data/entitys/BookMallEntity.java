package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;

import java.util.List;

/** One card of a book-mall page (v1/card_list, user/guess_by_tag): its type, title and books. */
public class BookMallEntity extends BaseEntity<BookMallEntity> {
    public int type;
    public String title;
    public String userTag;
    public List<DetailBean> detail;

    /** A book on a card. */
    public static class DetailBean {
        public String id;
        public String name;
        public String cover;
        public int read_count;
        public boolean exclusive;
        public boolean with_audio;
    }
}
