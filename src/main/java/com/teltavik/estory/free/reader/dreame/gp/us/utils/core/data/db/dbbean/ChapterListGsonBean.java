package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean;

/** A book's chapter list kept as its JSON (ChapterListGsonBeanHelper). */
public class ChapterListGsonBean {
    public String bookid;
    public String chapterbody;
}
