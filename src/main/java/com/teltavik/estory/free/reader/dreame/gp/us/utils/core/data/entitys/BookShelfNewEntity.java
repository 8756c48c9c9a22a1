/*
 * Books the API suggests for filling an empty shelf.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean;
import java.util.List;

/** GET /v1/card/shelf/country/{country}: books suggested for an empty shelf. */
public class BookShelfNewEntity extends BaseEntity<BookShelfNewEntity> {
    /**
     * Its elements use the stored shelf type, so they can be saved to the shelf unchanged.
     */
    public List<BookShelfDbBean> books;
}
