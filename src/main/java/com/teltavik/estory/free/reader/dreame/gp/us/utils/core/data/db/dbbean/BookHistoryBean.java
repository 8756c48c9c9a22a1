package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean;

/** A book the user has read, with where reading stopped (BookHirstoryHelper). */
public class BookHistoryBean {
    public String bookId;
    public String title;
    public String author;
    public String cover;
    public int chapterCount;
    public String chapterid;
    public int chapterIndex;
    public int pageIndex;
    public String readTime;
}
