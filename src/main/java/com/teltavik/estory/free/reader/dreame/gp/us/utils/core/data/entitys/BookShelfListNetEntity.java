/*
 * The user's shelf as the book API lists it.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean;
import java.util.List;

/** GET user/book_shelf: the books on the user's shelf. */
public class BookShelfListNetEntity extends BaseEntity<BookShelfListNetEntity> {
    /**
     * Its elements are the stored shelf type, so they can go to CollBookHelper.saveBooks as they
     * are.
     */
    public List<BookShelfDbBean> books;
}
