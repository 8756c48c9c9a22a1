package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean;

/**
 * A card on the reader's shelf: type 1 a shelved book, 3 "add more", 4 the empty shelf; the book's
 * fields, and whether it is ticked in the shelf's edit dialog.
 */
public class LibBookBean {
    public int type;
    public String bookId;
    public String title;
    public String cover;
    public String author;
    public int chaptersCount;
    public int lastReadChapterPos;
    public boolean isRecommend;
    public boolean isUpdate;
    public boolean with_audio;
    public boolean isSelect;
}
