package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean;

/** A keyword the reader searched for, and when. */
public class SearchHistoryBean {
    public String content;
    public long time;

    public SearchHistoryBean(String content, long time) {
        this.content = content;
        this.time = time;
    }
}
