package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import java.util.List;

/** GET user/chapters_book_progress/{bookId}: the chapters and the user's read progress. */
public class BookChapterProgressEntity extends BaseEntity<BookChapterProgressEntity> {
    public List<ChaptersEntity> chapters;
    public ReadProgressEntity read_progress;
}
