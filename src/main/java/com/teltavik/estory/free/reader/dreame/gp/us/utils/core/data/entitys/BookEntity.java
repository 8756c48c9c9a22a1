package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

/** A book in lists and search results; itemType 1 marks a separator row in the search list. */
public class BookEntity extends BookFields<BookEntity> implements unnamed.MultiItemEntity {
    private int itemType;
    /** A book the search recommends below its results. */
    public boolean searchRecommend;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
