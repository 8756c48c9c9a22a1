package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import java.util.List;

/** An answer whose data is an empty list (POST user/book_shelf). */
public class EmptyListEntity extends BaseEntity<List<Object>> {
}
