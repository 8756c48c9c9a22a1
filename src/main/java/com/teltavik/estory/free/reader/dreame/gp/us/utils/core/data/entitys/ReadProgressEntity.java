/*
 * Records the book, chapter and page where reading stopped, as Gson reads it from the answer.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;

/** Where the user stopped reading a book. */
public class ReadProgressEntity extends BaseEntity<ReadProgressEntity> {
    public String book_id;
    public String chapter_id;
    /**
     * Gson leaves these at 0 when the answer omits them.
     */
    public int chapter_index;
    public int page_index;
}
