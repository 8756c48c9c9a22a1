/*
 * Holds one shelf book as plain public fields that Gson writes and reads whole. CollBookHelper
 * stores it as a row's JSON, and the book API's shelf answers are parsed into it; the getters and
 * setters only touch those same fields.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean;

/** A book on the reader's shelf, as CollBookHelper stores it and the book API sends it. */
public class BookShelfDbBean {
    /**
     * The row key CollBookHelper saves under, so a second save with the same id replaces the
     * first.
     */
    public String _id;
    public String name;
    public String author;
    public String cover;
    public int chapter_count;
    public int chapter_index;
    /**
     * The row's sort key, which the table orders as text with the latest first, so it sorts by
     * time only where its text does.
     */
    public String sortlocaltime;
    public boolean isRecommend;
    public boolean isUpdate;
    public boolean with_audio;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public String getSortlocaltime() {
        return sortlocaltime;
    }

    public void setSortlocaltime(String sortlocaltime) {
        this.sortlocaltime = sortlocaltime;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
